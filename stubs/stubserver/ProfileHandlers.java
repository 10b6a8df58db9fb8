// Stand-in for the app's backend, which can't be had: the paths of the profile screens (followers,
// followings, favorites, points, phone binding, certification, feedback, fans column) and of the
// wallet (top-ups, withdrawals).
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Lists of one user's items, paged newest first, and the wallet: flowers are topped up with money
 * (an unpaid top-up, for the payment screen) or with gold; tickets buy gold; gold is withdrawn.
 */
final class ProfileHandlers {

    private ProfileHandlers() {
    }

    static void register(StubServer server) {
        server.route("user/get_id_by_nick_name", (store, params) -> {
            User user = store.findUserByNickName(params.getString("nick_name"));
            if (user == null) throw new ApiError("用户不存在");
            return Reply.number(user.id);
        });
        server.route("verify_code/request_verify_code_by_sms_for_connect", (store, params) -> {
            store.newVerifyCode(params.getString("cell_phone"), "connect");
            return Reply.ok();
        });
        server.route("user/connect_cell_phone", ProfileHandlers::connectCellPhone);
        server.route("user/unconnect_cell_phone", (store, params) -> {
            UserHandlers.requireUser(store, params.getLong("user_id")).cellPhone = null;
            return Reply.ok();
        });
        server.route("user/get_followers", (store, params) -> users(store, params, true));
        server.route("user/get_followings", (store, params) -> users(store, params, false));
        server.route("favorite/get_list_by_user", ProfileHandlers::favorites);
        server.route("user_point/get_list", (store, params) -> page(store, ofUser(store, "user_point", params), params));
        server.route("certify/add", (store, params) -> {
            JsonObject certify = record(store, params);
            for (String field : new String[] {"certify_type", "contact_method", "contact_number"}) {
                certify.addProperty(field, params.getString(field));
            }
            certify.addProperty("notes", params.optString("notes"));
            store.addItem("certify", certify);
            return Reply.ok();
        });
        server.route("feedback/add", (store, params) -> {
            JsonObject feedback = record(store, params);
            feedback.addProperty("title", params.optString("title"));
            feedback.addProperty("content", params.getString("content"));
            return Reply.number(store.addItem("feedback", feedback).get("id").getAsLong());
        });
        server.route("other/open_fans_column", (store, params) -> {
            User user = signedIn(store, params);
            boolean open = Boolean.parseBoolean(params.getString("open_or_close"));
            if (!params.getString("type").equals("VIDEO")) throw new ApiError("文章专栏仅限邀请开通");
            user.canPostVideoNews = open;
            return Reply.ok();
        });
        server.route("top_up/get_prices", (store, params) -> list(store.items("top_up_price").values()));
        server.route("top_up/get_by_gold_prices", (store, params) -> list(store.items("top_up_by_gold_price").values()));
        server.route("top_up/get_by_ticket_prices", (store, params) -> list(store.items("top_up_by_ticket_price").values()));
        server.route("top_up/add", ProfileHandlers::topUp);
        server.route("top_up/add_by_gold", ProfileHandlers::topUpByGold);
        server.route("top_up/add_by_ticket", ProfileHandlers::topUpByTicket);
        server.route("top_up/get_list_by_user", (store, params) -> page(store, ofUser(store, "top_up", params), params));
        server.route("withdraw/add", ProfileHandlers::withdraw);
        server.route("withdraw/cancel", ProfileHandlers::cancelWithdraw);
        server.route("withdraw/get_list_by_user", (store, params) -> page(store, ofUser(store, "withdraw", params), params));
    }

    /** The user of the session cookie, who must be signed in. */
    private static User signedIn(Store store, Params params) {
        User user = params.session == null ? null : store.findUserByToken(params.session);
        if (user == null) throw new ApiError("请先登录");
        return user;
    }

    /** A new item of the signed-in user, made now. */
    private static JsonObject record(Store store, Params params) {
        JsonObject item = new JsonObject();
        item.addProperty("userId", signedIn(store, params).id);
        item.addProperty("time", System.currentTimeMillis());
        return item;
    }

    /** The items of the model that belong to the user_id sent. */
    private static List<JsonObject> ofUser(Store store, String model, Params params) {
        long userId = UserHandlers.requireUser(store, params.getLong("user_id")).id;
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : store.items(model).values()) {
            if (item.get("userId").getAsLong() == userId) items.add(item);
        }
        return items;
    }

    private static Reply list(Iterable<JsonObject> items) {
        Reply reply = Reply.ok();
        List<JsonObject> list = new ArrayList<>();
        items.forEach(list::add);
        reply.retArray = list.toArray();
        return reply;
    }

    /**
     * One page, highest id first: the page_size items below last_id, each with its user embedded;
     * extraLong1 is the list's ref id (kept from list_ref_id when sent, else the newest id).
     */
    private static Reply page(Store store, List<JsonObject> items, Params params) {
        long lastId = params.has("last_id") ? params.getLong("last_id") : Long.MAX_VALUE;
        long size = params.has("page_size") ? params.getLong("page_size") : 20;
        items.sort(Comparator.comparingLong((JsonObject item) -> item.get("id").getAsLong()).reversed());
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject item : items) {
            if (item.get("id").getAsLong() < lastId && page.size() < size) {
                JsonObject copy = item.deepCopy();
                if (item.has("userId")) {
                    User user = store.getUser(item.get("userId").getAsLong());
                    if (user != null) copy.add("user", user.toJson(false));
                }
                page.add(copy);
            }
        }
        Reply reply = list(page);
        long refId = params.has("list_ref_id") ? params.getLong("list_ref_id") : 0;
        reply.extraLong1 = refId != 0 || items.isEmpty() ? refId : items.get(0).get("id").getAsLong();
        return reply;
    }

    /** The code must be the latest sent to the phone for binding; a phone binds to one user. */
    private static Reply connectCellPhone(Store store, Params params) {
        User user = UserHandlers.requireUser(store, params.getLong("user_id"));
        String cellPhone = params.getString("cell_phone");
        if (!params.getString("verify_code").equals(store.getVerifyCode(cellPhone, "connect"))) {
            throw new ApiError("验证码错误");
        }
        User bound = store.findUserByCellPhone(cellPhone);
        if (bound != null && bound != user) throw new ApiError("该手机号已绑定其他用户");
        user.cellPhone = cellPhone;
        user.password = params.getString("password");
        return Reply.ok();
    }

    /** Followers of user_id, or the users it follows; each with "following" for the signed-in viewer. */
    private static Reply users(Store store, Params params, boolean followers) {
        long userId = UserHandlers.requireUser(store, params.getLong("user_id")).id;
        User viewer = params.session == null ? null : store.findUserByToken(params.session);
        List<JsonObject> users = new ArrayList<>();
        for (Map.Entry<String, Store.ItemCounts> entry : store.allItemCounts().entrySet()) {
            if (!entry.getKey().startsWith("USER ")) continue;
            long id = Long.parseLong(entry.getKey().substring(5));
            for (long follower : entry.getValue().followedBy) {
                long listed = followers ? follower : id;
                if ((followers ? id : follower) == userId && store.getUser(listed) != null) {
                    JsonObject json = store.getUser(listed).toJson(false);
                    json.addProperty("following", viewer != null
                            && store.getItemCounts("USER", listed).followedBy.contains(viewer.id));
                    users.add(json);
                }
            }
        }
        return page(store, users, params);
    }

    /**
     * What user_id has favorited: records {id, time, favoriteItemType, favoriteItemId, favoriteItem},
     * the item as its model keeps it (news by its own type, e.g. NEWS_VIDEO), numbered in the
     * order they were made.
     */
    private static Reply favorites(Store store, Params params) {
        long userId = UserHandlers.requireUser(store, params.getLong("user_id")).id;
        List<JsonObject> favorites = new ArrayList<>();
        for (Map.Entry<String, Store.ItemCounts> entry : store.allItemCounts().entrySet()) {
            if (!entry.getValue().favoritedBy.contains(userId)) continue;
            String key = entry.getKey();
            String type = key.substring(0, key.indexOf(' '));
            long itemId = Long.parseLong(key.substring(key.indexOf(' ') + 1));
            JsonObject item = store.items(type.toLowerCase(Locale.ROOT)).get(itemId);
            JsonObject favorite = new JsonObject();
            favorite.addProperty("time", entry.getValue().markedAt.getOrDefault("favorite " + userId, 0L));
            favorite.addProperty("favoriteItemType",
                    type.equals("NEWS") && item != null && item.has("type") ? "NEWS_" + item.get("type").getAsString() : type);
            favorite.addProperty("favoriteItemId", itemId);
            if (item != null) favorite.add("favoriteItem", item);
            favorites.add(favorite);
        }
        favorites.sort(Comparator.comparingLong((JsonObject favorite) -> favorite.get("time").getAsLong()));
        for (int i = 0; i < favorites.size(); i++) {
            favorites.get(i).addProperty("id", i + 1);
        }
        return page(store, favorites, params);
    }

    private static JsonObject price(Store store, String model, Params params) {
        JsonObject price = store.items(model).get(params.getLong("top_up_price_id"));
        if (price == null) throw new ApiError("套餐不存在");
        return price;
    }

    /** An unpaid top-up of the package, to be paid on the payment screen. */
    private static Reply topUp(Store store, Params params) {
        JsonObject price = price(store, "top_up_price", params);
        JsonObject topUp = record(store, params);
        topUp.addProperty("flower", price.get("flower").getAsLong());
        topUp.addProperty("amountInCent", price.get("priceInCent").getAsLong());
        topUp.addProperty("status", "UNPAID");
        return Reply.object(store.addItem("top_up", topUp));
    }

    /** Paid at once with gold. */
    private static Reply topUpByGold(Store store, Params params) {
        User user = signedIn(store, params);
        JsonObject price = price(store, "top_up_by_gold_price", params);
        long gold = price.get("goldInCent").getAsLong();
        if (user.goldInCent < gold) throw new ApiError("金币不足");
        user.goldInCent -= gold;
        user.flower += price.get("flower").getAsLong();
        JsonObject topUp = record(store, params);
        topUp.addProperty("flower", price.get("flower").getAsLong());
        topUp.addProperty("goldInCent", gold);
        topUp.addProperty("status", "PAID");
        store.addItem("top_up", topUp);
        return Reply.ok();
    }

    /** Tickets buy the package's gold plus its reward. */
    private static Reply topUpByTicket(Store store, Params params) {
        User user = signedIn(store, params);
        JsonObject price = price(store, "top_up_by_ticket_price", params);
        long tickets = price.get("ticketPrice").getAsLong();
        if (user.ticket < tickets) throw new ApiError("饭票不足");
        user.ticket -= tickets;
        user.goldInCent += (price.get("goldGain").getAsLong() + price.get("goldReward").getAsLong()) * 100;
        return Reply.ok();
    }

    /** The gold leaves the balance at once and stays processing until paid out (or cancelled). */
    private static Reply withdraw(Store store, Params params) {
        User user = signedIn(store, params);
        long gold = params.getLong("gold_in_cent");
        if (gold <= 0) throw new ApiError("金额错误");
        if (user.goldInCent < gold) throw new ApiError("金币不足");
        user.goldInCent -= gold;
        JsonObject withdraw = record(store, params);
        withdraw.addProperty("account", params.getString("account"));
        withdraw.addProperty("goldInCent", gold);
        withdraw.addProperty("processing", true);
        withdraw.addProperty("status", "PROCESSING");
        store.addItem("withdraw", withdraw);
        return Reply.ok();
    }

    /** Only the owner cancels, only while processing; the gold goes back. */
    private static Reply cancelWithdraw(Store store, Params params) {
        User user = signedIn(store, params);
        JsonObject withdraw = store.items("withdraw").get(params.getLong("id"));
        if (withdraw == null || withdraw.get("userId").getAsLong() != user.id) throw new ApiError("提现不存在");
        if (!withdraw.get("processing").getAsBoolean()) throw new ApiError("该提现已处理");
        user.goldInCent += withdraw.get("goldInCent").getAsLong();
        withdraw.addProperty("processing", false);
        withdraw.addProperty("status", "CANCELED");
        return Reply.ok();
    }
}
