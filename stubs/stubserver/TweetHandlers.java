// Stand-in for the app's backend, which can't be had: the tweet paths and the paged lists of tweets.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Tweets are "tweet" items ({userId, time, title, content, idolTagIds, idolTagCircleId, status,
 * pinTop, announcement, feature}); each answer adds the author, the names of its idol tags and
 * circle, its images and video, its counts and what the caller may do with it. A hidden
 * (status HIDDEN) tweet is left out of the lists (the app shows it to its author alone); a
 * circle's moderators list its hidden tweets to recover them. Also the give-away (flower)
 * ranking of an item.
 */
final class TweetHandlers {

    private TweetHandlers() {
    }

    static void register(StubServer server) {
        server.route("tweet/get_model", (store, params) -> {
            JsonObject tweet = requireTweet(store, params.getLong("id"));
            tweet.addProperty("viewCount", optLong(tweet, "viewCount") + 1);
            return Reply.object(tweetJson(store, tweet, ActionHandlers.actor(store, params)));
        });
        server.route("tweet/add", TweetHandlers::add);
        server.route("tweet/delete", (store, params) -> setHidden(store, params, true));
        server.route("tweet/recover", (store, params) -> setHidden(store, params, false));
        server.route("tweet/get_list_in_circles_by_post_time", (store, params) ->
                list(store, params, inCircles(params.getString("idol_tag_circle_ids")), false));
        server.route("tweet/get_list_in_circles_by_comment_time", (store, params) ->
                list(store, params, inCircles(params.getString("idol_tag_circle_ids")), true));
        server.route("tweet/get_list_in_my_circles_by_post_time", (store, params) ->
                list(store, params, inMyCircles(store, params), false));
        server.route("tweet/get_list_in_my_circles_by_comment_time", (store, params) ->
                list(store, params, inMyCircles(store, params), true));
        server.route("tweet/get_list_by_user", (store, params) -> {
            long userId = params.getLong("user_id");
            return list(store, params, tweet -> optLong(tweet, "userId") == userId, false);
        });
        server.route("tweet/get_hidden_list_in_circles", (store, params) -> {
            Predicate<JsonObject> inCircles = inCircles(params.getString("idol_tag_circle_ids"));
            long actor = session(store, params);
            List<JsonObject> tweets = new ArrayList<>();
            for (JsonObject tweet : byNewest(store.items("tweet").values())) {
                if (isHidden(tweet) && inCircles.test(tweet)
                        && CircleHandlers.isModerator(store, optLong(tweet, "idolTagCircleId"), actor)) {
                    tweets.add(tweetJson(store, tweet, actor));
                }
            }
            return page(tweets, params);
        });
        server.route("give_away/get_ranking", (store, params) -> {
            // the top givers: their rows, and for the quick view {rankingItems: [{id, avatar}]}
            JsonObject ranking = new JsonObject();
            JsonArray items = new JsonArray();
            List<JsonObject> rows = ranking(store, params);
            if (params.has("page_size")) rows = rows.subList(0, Math.min(rows.size(), (int) params.getLong("page_size")));
            for (JsonObject row : rows) {
                JsonObject item = new JsonObject();
                item.add("id", row.get("id"));
                item.add("avatar", row.get("avatar"));
                items.add(item);
            }
            ranking.add("rankingItems", items);
            Reply reply = Reply.object(ranking);
            reply.retArray = rows.toArray();
            return reply;
        });
        server.route("give_away/get_total_users", (store, params) -> Reply.number(giveAway(store, params).flowersByUser.size()));
        server.route("give_away/get_total_amount", (store, params) -> Reply.number(
                giveAway(store, params).flowersByUser.getOrDefault(params.getLong("user_id"), 0L)));
        server.route("tweet/get_pin_top_list", (store, params) -> {
            long circleId = params.getLong("idol_tag_circle_id");
            List<Object> tweets = new ArrayList<>();
            for (JsonObject tweet : byNewest(store.items("tweet").values())) {
                if (!isHidden(tweet) && optLong(tweet, "idolTagCircleId") == circleId && isTrue(tweet, "pinTop")) {
                    tweets.add(tweetJson(store, tweet, ActionHandlers.actor(store, params)));
                }
            }
            Reply reply = Reply.ok();
            reply.retArray = tweets.toArray();
            return reply;
        });
    }

    /** The signed-in user of the call (its session cookie), 0 when none. */
    static long session(Store store, Params params) {
        User user = params.session == null ? null : store.findUserByToken(params.session);
        return user == null ? 0 : user.id;
    }

    static long optLong(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsLong();
    }

    static boolean isTrue(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    /** What a content item carries of its author. */
    static JsonObject userJson(Store store, long userId) {
        User user = store.getUser(userId);
        JsonObject json = new JsonObject();
        if (user == null) return json;
        json.addProperty("id", user.id);
        json.addProperty("nickName", user.nickName);
        json.addProperty("male", user.male);
        json.addProperty("avatar", user.avatar == null ? "" : user.avatar);
        json.addProperty("certify", user.certify);
        json.addProperty("signature", user.signature);
        return json;
    }

    /** The image URLs registered for the item, empty when none. */
    static List<String> images(Store store, String itemType, long itemId) {
        List<String> urls = store.getImages(itemType, itemId);
        return urls == null ? new ArrayList<>() : urls;
    }

    /** An image as the app reads it; the stand-in keeps one file a picture, so every size is it. */
    static JsonObject imageJson(String url) {
        JsonObject image = new JsonObject();
        for (String key : new String[] {"fullSizeUrl", "fullSizeUrlInWebp", "originalUrl", "thumbnailUrl",
                "thumbnailUrlInWebp", "thumbnailAspectUrlInWebp", "thumbnailSquareUrlInWebp"}) {
            image.addProperty(key, url);
        }
        int dot = url.lastIndexOf('.');
        image.addProperty("format", dot > url.lastIndexOf('/') ? url.substring(dot + 1) : "jpg");
        image.addProperty("ratio", 1.0);
        image.addProperty("fitForCover", true);
        return image;
    }

    /**
     * One page of a list in its order: after the item whose id is last_id (the first page when
     * last_id is absent or Long.MAX_VALUE), page_size items (20 by default); extraLong1 is the ref id.
     */
    static Reply page(List<JsonObject> items, Params params) {
        long lastId = params.has("last_id") ? params.getLong("last_id") : Long.MAX_VALUE;
        int pageSize = params.has("page_size") ? (int) params.getLong("page_size") : 20;
        int start = 0;
        for (int i = 0; lastId != Long.MAX_VALUE && i < items.size(); i++) {
            if (optLong(items.get(i), "id") == lastId) {
                start = i + 1;
                break;
            }
        }
        Reply reply = Reply.ok();
        reply.retArray = items.subList(Math.min(start, items.size()), Math.min(start + pageSize, items.size())).toArray();
        long refId = params.has("list_ref_id") ? params.getLong("list_ref_id") : 0;
        reply.extraLong1 = refId != 0 ? refId : items.isEmpty() ? 0 : optLong(items.get(0), "id");
        return reply;
    }

    static List<JsonObject> byNewest(Iterable<JsonObject> items) {
        List<JsonObject> list = new ArrayList<>();
        items.forEach(list::add);
        list.sort(Comparator.comparingLong((JsonObject item) -> optLong(item, "id")).reversed());
        return list;
    }

    private static Store.ItemCounts giveAway(Store store, Params params) {
        return store.getItemCounts(params.getString("give_away_item_type"), params.getLong("give_away_item_id"));
    }

    /** The givers of an item, most flowers first: {rank, id, itemType USER, name, avatar, certify, value}. */
    private static List<JsonObject> ranking(Store store, Params params) {
        List<Map.Entry<Long, Long>> givers = new ArrayList<>(giveAway(store, params).flowersByUser.entrySet());
        givers.sort(Map.Entry.<Long, Long>comparingByValue().reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Long, Long> giver : givers) {
            JsonObject user = userJson(store, giver.getKey());
            JsonObject row = new JsonObject();
            row.addProperty("rank", rows.size() + 1);
            row.addProperty("id", giver.getKey());
            row.addProperty("itemType", "USER");
            row.add("name", user.get("nickName"));
            row.add("avatar", user.get("avatar"));
            row.add("certify", user.get("certify"));
            row.addProperty("value", giver.getValue());
            rows.add(row);
        }
        return rows;
    }

    static JsonObject requireTweet(Store store, long id) {
        JsonObject tweet = store.items("tweet").get(id);
        if (tweet == null) throw new ApiError("帖子不存在");
        return tweet;
    }

    static boolean isHidden(JsonObject tweet) {
        return "HIDDEN".equals(tweet.has("status") ? tweet.get("status").getAsString() : null);
    }

    private static Predicate<JsonObject> inCircles(String ids) {
        List<Long> circles = new ArrayList<>();
        for (String id : ids.split(",")) {
            circles.add(Long.parseLong(id.trim()));
        }
        return tweet -> circles.contains(optLong(tweet, "idolTagCircleId"));
    }

    /** The circles whose idol tag the user (user_id, else the caller) follows. */
    private static Predicate<JsonObject> inMyCircles(Store store, Params params) {
        long userId = ActionHandlers.actor(store, params);
        return tweet -> store.getItemCounts("IDOL_TAG", optLong(tweet, "idolTagCircleId")).followedBy.contains(userId);
    }

    /** The visible tweets that pass the filter, newest posts first or latest commented first. */
    private static Reply list(Store store, Params params, Predicate<JsonObject> filter, boolean byCommentTime) {
        long actor = ActionHandlers.actor(store, params);
        List<JsonObject> tweets = new ArrayList<>();
        for (JsonObject tweet : byNewest(store.items("tweet").values())) {
            if (!isHidden(tweet) && filter.test(tweet)) {
                tweets.add(tweetJson(store, tweet, actor));
            }
        }
        if (byCommentTime) {
            tweets.sort(Comparator.comparingLong((JsonObject tweet) -> optLong(tweet, "commentCount")).reversed());
        }
        return page(tweets, params);
    }

    static JsonObject tweetJson(Store store, JsonObject tweet, long actor) {
        JsonObject json = tweet.deepCopy();
        long id = optLong(tweet, "id");
        long userId = optLong(tweet, "userId");
        long circleId = optLong(tweet, "idolTagCircleId");
        json.add("user", userJson(store, userId));
        JsonArray names = new JsonArray();
        for (JsonElement tagId : tweet.has("idolTagIds") ? tweet.getAsJsonArray("idolTagIds") : new JsonArray()) {
            JsonObject tag = store.items("idol_tag").get(tagId.getAsLong());
            names.add(tag == null ? "" : tag.get("name").getAsString());
        }
        json.add("idolTags", names);
        JsonObject circle = store.items("idol_tag").get(circleId);
        json.addProperty("idolTagCircle", circle == null ? "" : circle.get("name").getAsString());
        List<String> images = images(store, "TWEET", id);
        for (int i = 0; i < images.size() && i < 9; i++) {
            json.add("image" + (i + 1), imageJson(images.get(i)));
        }
        json.addProperty("imageCount", Math.min(images.size(), 9));
        Map<String, Object> video = store.getVideo("TWEET", id);
        if (video != null) {
            JsonObject video1 = StubServer.GSON.toJsonTree(video).getAsJsonObject();
            video1.addProperty("720pUrl", String.valueOf(video.get("url")));
            video1.addProperty("480pUrl", String.valueOf(video.get("url")));
            json.add("video1", video1);
        }
        Store.ItemCounts counts = store.getItemCounts("TWEET", id);
        json.addProperty("likeCount", counts.likedBy.size());
        json.addProperty("liked", counts.likedBy.contains(actor));
        json.addProperty("favoriteCount", counts.favoritedBy.size());
        json.addProperty("favorited", counts.favoritedBy.contains(actor));
        json.addProperty("commentCount", counts.commentCount);
        if (!tweet.has("viewCountDisplay")) json.addProperty("viewCountDisplay", optLong(tweet, "viewCount"));
        json.addProperty("deletable", actor != 0 && (userId == actor || CircleHandlers.isModerator(store, circleId, actor)));
        if (!json.has("status")) json.addProperty("status", "ACTIVE");
        return json;
    }

    /** A signed-in user's tweet in the circle given, else in the first of its idol tags. */
    private static Reply add(Store store, Params params) {
        User user = store.getUser(session(store, params));
        if (user == null) throw new ApiError("请先登录");
        String content = params.getString("content");
        JsonArray idolTagIds = new JsonArray();
        String ids = params.optString("idol_tag_ids");
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            if (!id.trim().isEmpty()) idolTagIds.add(Long.parseLong(id.trim()));
        }
        long circleId = params.has("idol_tag_circle_id") ? params.getLong("idol_tag_circle_id") : 0;
        if (circleId <= 0 && idolTagIds.size() > 0) circleId = idolTagIds.get(0).getAsLong();
        if (circleId > 0 && CircleHandlers.activeBan(store, circleId, user.id) != null) {
            throw new ApiError("你已被禁言");
        }
        JsonObject tweet = new JsonObject();
        tweet.addProperty("userId", user.id);
        tweet.addProperty("time", System.currentTimeMillis());
        tweet.addProperty("title", params.optString("title"));
        tweet.addProperty("content", content);
        tweet.add("idolTagIds", idolTagIds);
        tweet.addProperty("idolTagCircleId", circleId);
        tweet.addProperty("status", "ACTIVE");
        store.addItem("tweet", tweet);
        user.tweetCount++;
        return Reply.number(tweet.get("id").getAsLong());
    }

    /** Hiding is deleting for everyone but the author; the author or a moderator may do either. */
    private static Reply setHidden(Store store, Params params, boolean hidden) {
        JsonObject tweet = requireTweet(store, params.getLong("id"));
        long actor = session(store, params);
        if (actor == 0 || (optLong(tweet, "userId") != actor
                && !CircleHandlers.isModerator(store, optLong(tweet, "idolTagCircleId"), actor))) {
            throw new ApiError("没有权限");
        }
        tweet.addProperty("status", hidden ? "HIDDEN" : "ACTIVE");
        return Reply.ok();
    }
}
