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
    /** Whether the user may start crowdfundings (the app also asks for certify). */
    boolean canPostCrowdfunding;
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

    /** Balances: flowers to give, gold (in cents) received and withdrawable, points, tickets (an older currency). */
    long flower;
    long goldInCent;
    long point;
    long ticket;
    /** Whether the user may post article or video news (a fans column). */
    boolean canPostArticleNews;
    boolean canPostVideoNews;

    transient String password;
    transient String token;

    /** Counts for /user/get_stats, kept up by the paths that add follows and idol tag follows. */
    transient long followerCount;
    transient long followingCount;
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

    private static final String[] ZODIAC = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
    /** The first day of each month's second sign (水瓶座 from January 20, ...). */
    private static final int[] ZODIAC_START = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    static String zodiac(int month, int day) {
        return ZODIAC[day >= ZODIAC_START[month - 1] ? month % 12 : month - 1];
    }

    /** The user's JSON; the token only for the user's own login answers. */
    JsonObject toJson(boolean withToken) {
        JsonObject json = StubServer.GSON.toJsonTree(this).getAsJsonObject();
        if (withToken && token != null) json.addProperty("token", token);
        json.addProperty("gold", goldInCent / 100);
        json.addProperty("hometown", ((province == null ? "" : province) + " " + (city == null ? "" : city)).trim());
        if (birthString != null && birthString.matches("\\d{4}-\\d{2}-\\d{2}")) {
            json.addProperty("zodiac", zodiac(Integer.parseInt(birthString.substring(5, 7)), Integer.parseInt(birthString.substring(8))));
        }
        return json;
    }
}
