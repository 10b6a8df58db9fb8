/*
 * Stores the user through UserModule.saveSession, which writes the id, the token and the user
 * object for later reads.
 */
package com.zenvano.fansclub.di;

import com.zenvano.android.infra.network.RemoteObject;

/**
 * Tells who the user is after a login or a token check; the user becomes the stored session
 * that the next start reads.
 */
public class AnalyticsModule {

    /**
     * loginMethod is null when an existing session was confirmed rather than a new login made.
     */
    public static void login(String loginMethod, RemoteObject user) {
        UserModule.saveSession(user);
    }
}
