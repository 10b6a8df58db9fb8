// Stand-in for ShareSDK (cn.sharesdk), which isn't served: the account a platform has authorized.
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Fields by name: userId, userName, userGender ("m"/"f"), userIcon, token, and any other that the
 * stand-in account names.
 */
public class PlatformDb {
    final HashMap<String, Object> fields = new HashMap<>();

    public String get(String key) {
        Object value = fields.get(key);
        return value == null ? null : value.toString();
    }

    public String getUserId() {
        return get("userId");
    }

    public String getUserName() {
        return get("userName");
    }

    public String getUserGender() {
        return get("userGender");
    }

    public String getUserIcon() {
        return get("userIcon");
    }

    public String getToken() {
        return get("token");
    }
}
