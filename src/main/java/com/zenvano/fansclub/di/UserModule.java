/*
 * Reads and writes the session keys userId, token and user in Prefs.DEFAULT. Nothing is cached in
 * the object, so every UserModule sees the latest write, and saveSession can be static.
 */
package com.zenvano.fansclub.di;

import android.app.Application;

import com.google.gson.Gson;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.utils.Prefs;

import java.util.HashMap;

/**
 * The signed-in user: id, token and the user object, kept in Prefs.DEFAULT so the session outlives
 * the process. Id 0 and a null token mean nobody is signed in.
 */
public class UserModule {

    private static final Gson GSON = new Gson();

    public UserModule(Application application) {
    }

    static void saveSession(RemoteObject user) {
        Prefs.putLong(Prefs.DEFAULT, "userId", user.getLongValue("id"));
        // a user object without a token (a profile) keeps the token of the session
        if (user.getString("token") != null) {
            Prefs.putString(Prefs.DEFAULT, "token", user.getString("token"));
        }
        // The whole object is stored as JSON, and getSession rebuilds it from that JSON.
        Prefs.putString(Prefs.DEFAULT, "user", GSON.toJson(user));
    }

    public long getUserId() {
        // 0 when no id has been stored, or after logout.
        return Prefs.getLong(Prefs.DEFAULT, "userId", 0L);
    }

    public String getToken() {
        return Prefs.getString(Prefs.DEFAULT, "token", null);
    }

    /** Forgets the session (log out): afterwards nobody is signed in. */
    public void logout() {
        Prefs.putLong(Prefs.DEFAULT, "userId", 0L);
        Prefs.putString(Prefs.DEFAULT, "token", null);
        Prefs.putString(Prefs.DEFAULT, "user", null);
    }

    /** The signed-in user's object (avatar, certify, userType, ...); empty when nobody is. */
    public RemoteObject getSession() {
        // Parsed anew on each call, so changes to the returned object are not written back. With
        // no stored user, the result is an empty object.
        String json = Prefs.getString(Prefs.DEFAULT, "user", null);
        return json != null ? GSON.fromJson(json, RemoteObject.class) : new RemoteObject(new HashMap<String, Object>());
    }
}
