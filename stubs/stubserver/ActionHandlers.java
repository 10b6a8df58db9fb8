// Stand-in for the app's backend, which can't be had: the paths of the app's like, favorite, follow,
// flower, share, report and delete buttons, and the item stats they read.
package stubserver;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * Likes, favorites, follows of users and idol tags, flowers given and shares, counted per item in
 * the Store, and the /{model}/get_model_stats answers built from those counts.
 */
final class ActionHandlers {

    /** The one gift the app gives (GiveFlowerDialog sends gift_id 1). */
    private static final long FLOWER_GIFT_ID = 1;

    private ActionHandlers() {
    }

    static void register(StubServer server) {
        server.route("like/add", mark("like", item -> item.likedBy, true));
        server.route("like/delete", mark("like", item -> item.likedBy, false));
        server.route("favorite/add", mark("favorite", item -> item.favoritedBy, true));
        server.route("favorite/delete", mark("favorite", item -> item.favoritedBy, false));
        server.route("follow/add", (store, params) -> follow(store, params, true));
        server.route("follow/delete", (store, params) -> follow(store, params, false));
        server.route("idol_tag_follow/add", (store, params) -> followIdolTag(store, params, true));
        server.route("idol_tag_follow/delete", (store, params) -> followIdolTag(store, params, false));
        server.route("give_away/add", ActionHandlers::giveAway);
        server.route("share/get_custom_message", (store, params) -> {
            params.getString("platform");
            String itemType = params.getString("share_item_type");
            long itemId = params.getLong("share_item_id");
            // Tweets and news get none: null tells the app to build the text from the item it loads.
            if (itemType.equals("TWEET") || itemType.startsWith("NEWS")) return Reply.ok();
            return Reply.object(customMessage(server, store, itemType, itemId));
        });
        server.route("share/add", (store, params) -> {
            store.getItemCounts(params.getString("share_item_type"), params.getLong("share_item_id")).shareCount++;
            return Reply.ok();
        });
        server.route("report/add", ActionHandlers::report);
        for (String model : new String[] {"crowdfunding", "news", "tweet", "weibo", "idol_sale", "comment"}) {
            String itemType = model.toUpperCase(Locale.ROOT);
            server.route(model + "/get_model_stats", (store, params) -> stats(store, params, itemType));
            // The items themselves come with their own paths; deleting one here forgets its counts.
            server.route(model + "/delete", (store, params) -> {
                if (actor(store, params) == 0) throw new ApiError("请先登录");
                store.removeItemCounts(itemType, params.getLong("id"));
                return Reply.ok();
            });
        }
    }

    /**
     * The user who acts: user_id when sent, else the user whose session cookie (set at login and
     * token validation) the call carries, else 0.
     */
    static long actor(Store store, Params params) {
        if (params.has("user_id")) {
            return UserHandlers.requireUser(store, params.getLong("user_id")).id;
        }
        User user = params.session == null ? null : store.findUserByToken(params.session);
        return user == null ? 0 : user.id;
    }

    /** Stores the signed-in user's report of an item, once per user and item; answers its id. */
    private static Reply report(Store store, Params params) {
        long userId = actor(store, params);
        if (userId == 0) throw new ApiError("请先登录");
        String itemType = params.getString("report_item_type");
        long itemId = params.getLong("report_item_id");
        for (JsonObject report : store.items("report").values()) {
            if (report.get("userId").getAsLong() == userId && report.get("reportItemType").getAsString().equals(itemType)
                    && report.get("reportItemId").getAsLong() == itemId) {
                throw new ApiError("你已经举报过了");
            }
        }
        JsonObject report = new JsonObject();
        report.addProperty("userId", userId);
        report.addProperty("reportItemType", itemType);
        report.addProperty("reportItemId", itemId);
        report.addProperty("time", System.currentTimeMillis());
        return Reply.number(store.addItem("report", report).get("id").getAsLong());
    }

    /** Adds or removes the user; true when that changed the set. */
    private static boolean mark(Set<Long> users, long userId, boolean add) {
        return add ? users.add(userId) : users.remove(userId);
    }

    /**
     * Like or favorite: the item is named by "{prefix}_item_type" and "{prefix}_item_id"; a new
     * mark keeps its time.
     */
    private static StubServer.Handler mark(String prefix, Function<Store.ItemCounts, Set<Long>> users,
            boolean add) {
        return (store, params) -> {
            Store.ItemCounts item = store.getItemCounts(params.getString(prefix + "_item_type"),
                    params.getLong(prefix + "_item_id"));
            long userId = actor(store, params);
            if (mark(users.apply(item), userId, add) && add) {
                item.markedAt.put(prefix + " " + userId, System.currentTimeMillis());
            }
            return Reply.ok();
        };
    }

    private static Reply follow(Store store, Params params, boolean add) {
        User from = UserHandlers.requireUser(store, params.getLong("from_id"));
        User to = UserHandlers.requireUser(store, params.getLong("to_id"));
        if (from == to) throw new ApiError("不能关注自己");
        if (mark(store.getItemCounts("USER", to.id).followedBy, from.id, add)) {
            from.followingCount += add ? 1 : -1;
            to.followerCount += add ? 1 : -1;
        }
        return Reply.ok();
    }

    private static Reply followIdolTag(Store store, Params params, boolean add) {
        long userId = actor(store, params);
        Store.ItemCounts idolTag = store.getItemCounts("IDOL_TAG", params.getLong("idol_tag_id"));
        User user = store.getUser(userId);
        if (mark(idolTag.followedBy, userId, add) && user != null) {
            user.idolTagFollowingCount += add ? 1 : -1;
        }
        return Reply.ok();
    }

    private static Reply giveAway(Store store, Params params) {
        if (params.getLong("gift_id") != FLOWER_GIFT_ID) throw new ApiError("礼物不存在");
        long amount = params.getLong("amount");
        if (amount < 1) throw new ApiError("数量错误");
        // the flowers come out of the giver's balance
        User giver = store.getUser(actor(store, params));
        if (giver == null) throw new ApiError("请先登录");
        if (giver.flower < amount) throw new ApiError("鲜花不足，请先充值");
        giver.flower -= amount;
        Store.ItemCounts item = store.getItemCounts(params.getString("give_away_item_type"),
                params.getLong("give_away_item_id"));
        item.flowerReceived += amount;
        item.flowersByUser.merge(giver.id, amount, Long::sum);
        return Reply.ok();
    }

    /**
     * The share of any other item (a weibo post, ...): its title (or name, or its idol tag's), its
     * text cut to 60 characters, the download page as link and its first picture, if any.
     */
    private static Map<String, Object> customMessage(StubServer server, Store store, String itemType, long itemId) {
        JsonObject item = store.items(itemType.toLowerCase(Locale.ROOT)).get(itemId);
        if (item == null) throw new ApiError("内容不存在");
        JsonObject idolTag = item.has("idolTagId") ? store.items("idol_tag").get(item.get("idolTagId").getAsLong()) : null;
        String title = text(item, "title").isEmpty() ? text(item, "name") : text(item, "title");
        if (title.isEmpty() && idolTag != null) title = "「" + text(idolTag, "name") + "」的动态";
        String content = text(item, "content").isEmpty() ? text(item, "description") : text(item, "content");
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("title", title.isEmpty() ? null : title);
        message.put("text", content.length() > 60 ? content.substring(0, 60) : content);
        message.put("url", "http://127.0.0.1:" + server.getPort() + "/page/download");
        for (String key : new String[] {"imageCover", "image1", "image"}) {
            if (item.has(key) && item.get(key).isJsonObject() && !text(item.getAsJsonObject(key), "fullSizeUrl").isEmpty()) {
                message.put("imageUrl", text(item.getAsJsonObject(key), "fullSizeUrl"));
                break;
            }
        }
        return message;
    }

    private static String text(JsonObject item, String key) {
        return item.has(key) && !item.get(key).isJsonNull() ? item.get(key).getAsString() : "";
    }

    /** The item's counts and whether the acting user liked and favorited it. */
    static Reply stats(Store store, Params params, String itemType) {
        long id = params.getLong("id");
        long userId = actor(store, params);
        Store.ItemCounts item = store.getItemCounts(itemType, id);
        Map<String, Object> stats = new LinkedHashMap<>();
        stats.put("id", id);
        stats.put("likeCount", item.likedBy.size());
        stats.put("liked", item.likedBy.contains(userId));
        stats.put("favoriteCount", item.favoritedBy.size());
        stats.put("favorited", item.favoritedBy.contains(userId));
        stats.put("commentCount", item.commentCount);
        stats.put("shareCount", item.shareCount);
        stats.put("flowerReceived", item.flowerReceived);
        // Only an item's owner may delete it; items and their owners come with their own paths.
        stats.put("deletable", false);
        return Reply.object(stats);
    }
}
