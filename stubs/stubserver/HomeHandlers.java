// Stand-in for the app's backend, which can't be had: the paths of the main screen's home tab (its
// ads and recommendations), the followed idol tags and the campaigns.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Ads by their "position" (HOME_TOP, HOME_FOCUS), recommendations picked at random from the stored
 * news, tweets, idol tags and users (page_size of them, another set on each call), the idol tags a
 * user follows, and the campaigns.
 */
final class HomeHandlers {

    private static final Random RANDOM = new Random();

    private HomeHandlers() {
    }

    static void register(StubServer server) {
        server.route("ad/get_home_top_list", (store, params) -> ads(server, store, "HOME_TOP"));
        server.route("ad/get_home_focus_list", (store, params) -> ads(server, store, "HOME_FOCUS"));
        server.route("news/get_recommend_list", (store, params) -> {
            String type = params.optString("type");
            List<JsonObject> news = new ArrayList<>();
            for (JsonObject item : store.items("news").values()) {
                if (type == null || type.equals(item.get("type").getAsString())) {
                    news.add(withStats(store, "NEWS", item, ActionHandlers.actor(store, params)));
                }
            }
            return pick(news, params);
        });
        server.route("tweet/get_recommend_list", (store, params) -> {
            List<JsonObject> tweets = new ArrayList<>();
            for (JsonObject item : store.items("tweet").values()) {
                tweets.add(TweetHandlers.tweetJson(store, item, ActionHandlers.actor(store, params)));
            }
            return pick(tweets, params);
        });
        server.route("idol_tag/get_recommend_list", (store, params) ->
                pick(new ArrayList<>(store.items("idol_tag").values()), params));
        server.route("user/get_recommend_list", (store, params) -> {
            long userId = ActionHandlers.actor(store, params);
            List<JsonObject> users = new ArrayList<>();
            for (User user : store.users()) {
                // not the user, nor the users already followed
                if (user.id != userId && !store.getItemCounts("USER", user.id).followedBy.contains(userId)) {
                    users.add(user.toJson(false));
                }
            }
            return pick(users, params);
        });
        server.route("idol_tag/get_following_idol_tags", (store, params) -> {
            long userId = ActionHandlers.actor(store, params);
            List<JsonObject> idolTags = new ArrayList<>();
            for (JsonObject idolTag : store.items("idol_tag").values()) {
                if (store.getItemCounts("IDOL_TAG", idolTag.get("id").getAsLong()).followedBy.contains(userId)) {
                    idolTags.add(idolTag);
                }
            }
            return list(idolTags);
        });
        server.route("campaign/get_list", (store, params) -> {
            List<JsonObject> campaigns = new ArrayList<>();
            for (JsonObject campaign : store.items("campaign").values()) {
                JsonObject copy = campaign.deepCopy();
                JsonObject image = copy.getAsJsonObject("image");
                image.addProperty("fullSizeUrl", absolute(server, image.get("fullSizeUrl").getAsString()));
                copy.addProperty("url", absolute(server, copy.get("url").getAsString()));
                campaigns.add(copy);
            }
            return list(campaigns);
        });
    }

    static Reply ads(StubServer server, Store store, String position) {
        List<JsonObject> ads = new ArrayList<>();
        for (JsonObject ad : store.items("ad").values()) {
            if (position.equals(ad.get("position").getAsString())) {
                JsonObject copy = ad.deepCopy();
                copy.addProperty("imageCoverInWebp", absolute(server, copy.get("imageCoverInWebp").getAsString()));
                ads.add(copy);
            }
        }
        return list(ads);
    }

    /** A picture or page given as a path of this server ("/oss/...") is answered with its full URL. */
    private static String absolute(StubServer server, String url) {
        return url.startsWith("/") ? "http://127.0.0.1:" + server.getPort() + url : url;
    }

    /**
     * The item with its author (from userId) and the counts and marks the lists show for the
     * acting user.
     */
    static JsonObject withStats(Store store, String itemType, JsonObject item, long actorId) {
        JsonObject copy = item.deepCopy();
        long authorId = item.has("userId") ? item.get("userId").getAsLong() : 0;
        User author = store.getUser(authorId);
        if (author != null && !copy.has("user")) {
            copy.add("user", author.toJson(false));
        }
        Store.ItemCounts counts = store.getItemCounts(itemType, item.get("id").getAsLong());
        copy.addProperty("likeCount", counts.likedBy.size());
        copy.addProperty("liked", counts.likedBy.contains(actorId));
        copy.addProperty("favoriteCount", counts.favoritedBy.size());
        copy.addProperty("favorited", counts.favoritedBy.contains(actorId));
        copy.addProperty("commentCount", counts.commentCount);
        copy.addProperty("deletable", actorId != 0 && authorId == actorId);
        return copy;
    }

    /** page_size items (20 when not sent) in random order. */
    private static Reply pick(List<JsonObject> items, Params params) {
        int pageSize = params.has("page_size") ? (int) params.getLong("page_size") : 20;
        Collections.shuffle(items, RANDOM);
        return list(items.subList(0, Math.min(pageSize, items.size())));
    }

    private static Reply list(List<JsonObject> items) {
        Reply reply = new Reply();
        reply.retArray = items.toArray();
        return reply;
    }
}
