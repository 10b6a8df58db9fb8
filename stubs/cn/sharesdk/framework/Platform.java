// Stand-in for ShareSDK (cn.sharesdk), which isn't served: a sign-in and share platform. No
// platform app or server is on this machine, so authorizing takes a stand-in account from a setting
// and a share completes at once; the listener hears the outcome before the call returns.
package cn.sharesdk.framework;

import android.content.Context;

import com.mob.MobSDK;

import java.util.HashMap;
import java.util.Locale;

/**
 * The account of platform NAME is the system property {@code sharesdk.NAME}, else the string
 * resource {@code sharesdk_name} (lower case), written {@code userId=...;userName=...;token=...}
 * (also userGender, userIcon or any other field). A platform without one fails to authorize.
 */
public abstract class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public boolean isAuthValid() {
        return db.getToken() != null;
    }

    /**
     * removeCookie is ignored here and only the stored fields are cleared; ShareSDK also clears
     * the platform's web sign-in cookies when it is true.
     */
    public void removeAccount(boolean removeCookie) {
        db.fields.clear();
    }

    public void authorize() {
        if (signIn(ACTION_AUTHORIZING) && listener != null) {
            listener.onComplete(this, ACTION_AUTHORIZING, new HashMap<String, Object>());
        }
    }

    /** The signed-in user's profile; signs in first when needed. */
    public void showUser(String account) {
        if ((isAuthValid() || signIn(ACTION_USER_INFOR)) && listener != null) {
            listener.onComplete(this, ACTION_USER_INFOR, new HashMap<String, Object>(db.fields));
        }
    }

    /** Completes with the shared fields. */
    public void share(ShareParams params) {
        if (listener != null) listener.onComplete(this, ACTION_SHARE, new HashMap<>(params.fields));
    }

    private boolean signIn(int action) {
        String account = System.getProperty("sharesdk." + name);
        Context context = MobSDK.getContext();
        if (account == null && context != null) {
            int id = context.getResources().getIdentifier(
                    "sharesdk_" + name.toLowerCase(Locale.ROOT), "string", context.getPackageName());
            if (id != 0) account = context.getString(id);
        }
        if (account == null) {
            if (listener != null) {
                listener.onError(this, action,
                        new IllegalStateException("no stand-in account for " + name));
            }
            return false;
        }
        db.fields.clear();
        for (String field : account.split(";")) {
            int equals = field.indexOf('=');
            if (equals > 0) {
                db.fields.put(field.substring(0, equals).trim(), field.substring(equals + 1).trim());
            }
        }
        return true;
    }

    public static class ShareParams {
        final HashMap<String, Object> fields = new HashMap<>();

        public void setTitle(String title) {
            fields.put("title", title);
        }

        public void setText(String text) {
            fields.put("text", text);
        }

        public void setUrl(String url) {
            fields.put("url", url);
        }

        public void setImageUrl(String imageUrl) {
            fields.put("imageUrl", imageUrl);
        }
    }
}
