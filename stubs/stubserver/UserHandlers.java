// Stand-in for the app's backend, which can't be had: the user and verify_code paths.
package stubserver;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Login, sign-up, password and profile paths, and the SMS codes that sign-up and reset use.
 */
final class UserHandlers {

    private UserHandlers() {
    }

    static void register(StubServer server) {
        server.route("user/login_by_cell_phone", UserHandlers::loginByCellPhone);
        server.route("user/validate_token", UserHandlers::validateToken);
        server.route("user/register_by_cell_phone", UserHandlers::registerByCellPhone);
        server.route("user/check_user_exists_by_cell_phone", (store, params) ->
                Reply.bool(store.findUserByCellPhone(params.getString("cell_phone")) != null));
        server.route("user/reset_password", UserHandlers::resetPassword);
        server.route("user/change_password", UserHandlers::changePassword);
        server.route("user/get_model", (store, params) -> {
            User user = requireUser(store, params.getLong("id"));
            JsonObject json = user.toJson(false);
            json.addProperty("following",
                    store.getItemCounts("USER", user.id).followedBy.contains(ActionHandlers.actor(store, params)));
            return Reply.object(json);
        });
        server.route("user/login_by_oauth", UserHandlers::loginByOauth);
        server.route("user/connect_oauth", UserHandlers::connectOauth);
        server.route("user/unconnect_oauth", (store, params) -> {
            requireUser(store, params.getLong("user_id")).setOauth(params.getString("oauth_type"), null);
            return Reply.ok();
        });
        server.route("user/get_stats", UserHandlers::getStats);
        server.route("user/update", UserHandlers::update);
        server.route("verify_code/request_verify_code_by_sms_for_register", (store, params) -> {
            store.newVerifyCode(params.getString("cell_phone"), "register");
            return Reply.ok();
        });
        server.route("verify_code/request_verify_code_by_sms_for_reset", (store, params) -> {
            store.newVerifyCode(params.getString("cell_phone"), "reset");
            return Reply.ok();
        });
        server.route("verify_code/check_verify_code", (store, params) -> Reply.bool(
                params.getString("code").equals(store.getVerifyCode(params.getString("cell_phone")))));
    }

    static User requireUser(Store store, long id) {
        User user = store.getUser(id);
        if (user == null) throw new ApiError("用户不存在");
        return user;
    }

    /** retArray carries the user and the login method, as the app's login handlers read them. */
    private static Reply loginByCellPhone(Store store, Params params) {
        User user = store.findUserByCellPhone(params.getString("cell_phone"));
        if (user == null || !user.password.equals(params.getString("password"))) {
            throw new ApiError("手机号或密码错误");
        }
        return login(user, "cellPhone");
    }

    /** A new session token for the user, also sent as the session cookie. */
    private static Reply login(User user, String method) {
        user.token = UUID.randomUUID().toString().replace("-", "");
        Reply reply = Reply.object(user.toJson(true));
        reply.retArray = new Object[] {reply.retObject, method};
        reply.session = user.token;
        return reply;
    }

    /**
     * Logs in the user bound to the platform account (oauth_type weibo, weixin or qq, and its uid),
     * made with the account's profile on its first login. The login method is the oauth_type.
     */
    private static Reply loginByOauth(Store store, Params params) {
        String type = params.getString("oauth_type");
        String uid = params.getString("uid");
        params.getString("token");
        User user = store.findUserByOauth(type, uid);
        if (user == null) {
            user = new User();
            user.setOauth(type, uid);
            String nickName = params.has("nick_name") ? params.getString("nick_name") : type + uid;
            user.nickName = nickName;
            for (int n = 2; store.findUserByNickName(user.nickName) != null; n++) {
                user.nickName = nickName + n;
            }
            user.male = !"女".equals(params.optString("gender"));
            user.avatar = params.optString("avatar");
            store.addUser(user);
        }
        return login(user, type);
    }

    /** Binds the platform account to the user; an account binds to one user only. */
    private static Reply connectOauth(Store store, Params params) {
        User user = requireUser(store, params.getLong("user_id"));
        String type = params.getString("oauth_type");
        String uid = params.getString("uid");
        params.getString("token");
        User bound = store.findUserByOauth(type, uid);
        if (bound != null && bound != user) throw new ApiError("该账号已绑定其他用户");
        user.setOauth(type, uid);
        return Reply.ok();
    }

    private static Reply validateToken(Store store, Params params) {
        User user = store.getUser(params.getLong("user_id"));
        if (user == null || !params.getString("token").equals(user.token)) {
            throw new ApiError("登录已失效，请重新登录");
        }
        Reply reply = Reply.object(user.toJson(true));
        reply.session = user.token;
        return reply;
    }

    private static Reply registerByCellPhone(Store store, Params params) {
        String cellPhone = params.getString("cell_phone");
        if (store.findUserByCellPhone(cellPhone) != null) throw new ApiError("该手机号已注册");
        User user = new User();
        user.cellPhone = cellPhone;
        user.password = params.getString("password");
        user.nickName = checkNickName(store, params.getString("nick_name"));
        user.male = "男".equals(params.getString("gender"));
        user.birthString = params.optString("birth");
        user.refCode = params.optString("ref_code");
        return Reply.object(store.addUser(user).toJson(false));
    }

    /** The code must be the latest one sent to the phone for a reset. */
    private static Reply resetPassword(Store store, Params params) {
        String cellPhone = params.getString("cell_phone");
        if (!params.getString("verify_code").equals(store.getVerifyCode(cellPhone, "reset"))) {
            throw new ApiError("验证码错误");
        }
        User user = store.findUserByCellPhone(cellPhone);
        if (user == null) throw new ApiError("该手机号未注册");
        user.password = params.getString("password");
        return Reply.ok();
    }

    private static Reply changePassword(Store store, Params params) {
        User user = requireUser(store, params.getLong("id"));
        if (!user.password.equals(params.getString("old_password"))) throw new ApiError("原密码错误");
        user.password = params.getString("new_password");
        return Reply.ok();
    }

    /** The tweets are those the store holds (seeded or added) that are not deleted. */
    private static Reply getStats(Store store, Params params) {
        User user = requireUser(store, params.getLong("id"));
        Map<String, Long> stats = new LinkedHashMap<>();
        stats.put("followerCount", user.followerCount);
        stats.put("followingCount", user.followingCount);
        stats.put("tweetCount", store.items("tweet").values().stream()
                .filter(tweet -> TweetHandlers.optLong(tweet, "userId") == user.id && !TweetHandlers.isHidden(tweet))
                .count());
        stats.put("idolTagFollowingCount", user.idolTagFollowingCount);
        return Reply.object(stats);
    }

    /** Changes only the fields sent. */
    private static Reply update(Store store, Params params) {
        User user = requireUser(store, params.getLong("id"));
        if (params.has("nick_name") && !params.getString("nick_name").equals(user.nickName)) {
            user.nickName = checkNickName(store, params.getString("nick_name"));
        }
        if (params.has("gender")) user.male = "男".equals(params.optString("gender"));
        if (params.has("ref_code")) user.refCode = params.optString("ref_code");
        if (params.has("birth")) user.birthString = params.optString("birth");
        if (params.has("love_state")) user.loveState = params.optString("love_state");
        if (params.has("occupation")) user.occupation = params.optString("occupation");
        if (params.has("signature")) user.signature = params.optString("signature");
        if (params.has("country")) user.country = params.optString("country");
        if (params.has("province")) user.province = params.optString("province");
        if (params.has("city")) user.city = params.optString("city");
        return Reply.object(user.toJson(false));
    }

    /** Nicknames name users in @mentions (/user/get_id_by_nick_name), so each is held by one user. */
    private static String checkNickName(Store store, String nickName) {
        if (store.findUserByNickName(nickName) != null) throw new ApiError("昵称已被使用");
        return nickName;
    }
}
