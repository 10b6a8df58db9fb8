// Stand-in for the app's backend, which can't be had: a user as it keeps and sends one.
package stubserver;

import com.google.gson.JsonObject;

/**
 * Sent with the app's camelCase field names; transient fields are never sent.
 */
final class User {
    long id;
    String nickName;
    String avatar;
    boolean certify;
    boolean male;
    String signature;
    String cellPhone;
    String refCode;
    String birthString;
    String loveState;
    String occupation;
    String country;
    String province;
    String city;
    /** The uid of the bound Weibo, WeChat and QQ accounts; the app reads a non-empty one as bound. */
    String weibo;
    String weixin;
    String qq;

    transient String password;
    transient String token;

    /** Counts for /user/get_stats, kept up by the paths that add follows, tweets and idol tag follows. */
    transient long followerCount;
    transient long followingCount;
    transient long tweetCount;
    transient long idolTagFollowingCount;

    /** The uid bound for an oauth_type (weibo, weixin or qq). */
    String getOauth(String type) {
        switch (type) {
            case "weibo": return weibo;
            case "weixin": return weixin;
            case "qq": return qq;
            default: throw new ApiError("参数错误 oauth_type");
        }
    }

    void setOauth(String type, String uid) {
        switch (type) {
            case "weibo": weibo = uid; break;
            case "weixin": weixin = uid; break;
            case "qq": qq = uid; break;
            default: throw new ApiError("参数错误 oauth_type");
        }
    }

    /** The user's JSON; the token only for the user's own login answers. */
    JsonObject toJson(boolean withToken) {
        JsonObject json = StubServer.GSON.toJsonTree(this).getAsJsonObject();
        if (withToken && token != null) json.addProperty("token", token);
        return json;
    }
}
