// Stand-in for the app's backend, which can't be had: idol tag lists by region and by keyword,
// idol tag ids by name, search terms, topics and their lists, the search of topics and video news
// by keyword, and the rankings.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Idol tags carry a region (CHINA, ENT_SHOW, KOREA, JAPAN, WEST, OTHER) and a seed follower count
 * that the follows made here add to. Rankings are seed items whose rows are worked out from the
 * store: idol tags by followers or flowers received, users by followers.
 */
final class SharedHandlers {

    private static final Charset GB2312 = Charset.forName("GB2312");
    /** Names in GB2312 byte order, which for hanzi is their pinyin order. */
    private static final Comparator<JsonObject> BY_NAME = (a, b) -> {
        byte[] x = a.get("name").getAsString().getBytes(GB2312);
        byte[] y = b.get("name").getAsString().getBytes(GB2312);
        for (int i = 0; i < Math.min(x.length, y.length); i++) {
            if (x[i] != y[i]) return (x[i] & 0xff) - (y[i] & 0xff);
        }
        return x.length - y.length;
    };

    private SharedHandlers() {
    }

    static void register(StubServer server) {
        server.route("idol_tag/get_hot_list", (store, params) -> {
            List<JsonObject> idolTags = idolTags(store, params, tag -> true);
            idolTags.sort(Comparator.comparingLong((JsonObject tag) -> tag.get("followerCount").getAsLong()).reversed());
            return list(idolTags.subList(0, Math.min(20, idolTags.size())));
        });
        for (String region : new String[] {"china", "ent_show", "korea", "japan", "west", "other"}) {
            String code = region.toUpperCase(Locale.ROOT);
            server.route("idol_tag/get_" + region + "_list", (store, params) -> {
                List<JsonObject> idolTags = idolTags(store, params, tag -> tag.has("region")
                        && code.equals(tag.get("region").getAsString()));
                idolTags.sort(BY_NAME);
                return list(idolTags);
            });
        }
        server.route("idol_tag/get_list_by_keyword", (store, params) -> {
            String keyword = params.getString("keyword").toLowerCase(Locale.ROOT);
            List<JsonObject> idolTags = idolTags(store, params,
                    tag -> tag.get("name").getAsString().toLowerCase(Locale.ROOT).contains(keyword));
            idolTags.sort(BY_NAME);
            return list(idolTags);
        });
        server.route("idol_tag/get_id_by_name", (store, params) -> {
            String name = params.getString("name");
            for (JsonObject tag : store.items("idol_tag").values()) {
                if (name.equals(tag.get("name").getAsString())) return Reply.number(tag.get("id").getAsLong());
            }
            throw new ApiError("偶像不存在");
        });
        server.route("search/get_recommend_list", (store, params) -> {
            List<JsonObject> idolTags = idolTags(store, params, tag -> true);
            idolTags.sort(Comparator.comparingLong((JsonObject tag) -> tag.get("followerCount").getAsLong()).reversed());
            List<JsonObject> terms = new ArrayList<>();
            for (JsonObject tag : idolTags.subList(0, Math.min(10, idolTags.size()))) {
                JsonObject term = new JsonObject();
                term.addProperty("term", tag.get("name").getAsString());
                terms.add(term);
            }
            return list(terms);
        });
        server.route("topic/get_model", (store, params) -> topic(store, params, findTopic(store, params.getLong("id"), null)));
        server.route("topic/get_model_by_name", (store, params) ->
                topic(store, params, findTopic(store, 0, params.getString("name"))));
        server.route("tweet/get_list_by_topic", (store, params) -> {
            JsonObject topic = findTopic(store, params.has("topic_id") ? params.getLong("topic_id") : 0,
                    params.optString("topic_name"));
            long actor = ActionHandlers.actor(store, params);
            List<JsonObject> tweets = new ArrayList<>();
            for (JsonObject tweet : topicItems(store, "tweet", topic, null)) {
                if (!TweetHandlers.isHidden(tweet)) tweets.add(TweetHandlers.tweetJson(store, tweet, actor));
            }
            return page(tweets, params);
        });
        server.route("news/get_video_list_by_topic", (store, params) -> {
            JsonObject topic = findTopic(store, params.has("topic_id") ? params.getLong("topic_id") : 0,
                    params.optString("topic_name"));
            return page(videoNews(store, topicItems(store, "news", topic, "VIDEO"), params), params);
        });
        server.route("topic/get_list_by_keyword", (store, params) -> {
            String keyword = params.getString("keyword").toLowerCase(Locale.ROOT);
            long actor = ActionHandlers.actor(store, params);
            List<JsonObject> topics = new ArrayList<>();
            for (JsonObject topic : store.items("topic").values()) {
                if (contains(topic, "name", keyword) || contains(topic, "description", keyword)) {
                    topics.add(topicJson(store, topic, actor));
                }
            }
            return list(topics);
        });
        server.route("news/get_video_list_by_keyword", (store, params) -> {
            String keyword = params.getString("keyword").toLowerCase(Locale.ROOT);
            List<JsonObject> videos = new ArrayList<>();
            for (JsonObject news : store.items("news").values()) {
                if (news.has("type") && news.get("type").getAsString().equals("VIDEO")
                        && (contains(news, "title", keyword) || contains(news, "content", keyword))) {
                    videos.add(news);
                }
            }
            return page(videoNews(store, videos, params), params);
        });
        server.route("ranking/get_list", (store, params) -> {
            List<JsonObject> cards = new ArrayList<>();
            for (JsonObject ranking : rankings(store, false)) {
                JsonObject card = ranking.deepCopy();
                List<JsonObject> rows = rows(store, ranking);
                JsonArray top = new JsonArray();
                for (JsonObject row : rows.subList(0, Math.min(3, rows.size()))) {
                    top.add(row);
                }
                card.add("rankingItems", top);
                cards.add(card);
            }
            return list(cards);
        });
        server.route("ranking/get_vote_list", (store, params) -> {
            List<JsonObject> votes = new ArrayList<>();
            for (JsonObject vote : rankings(store, true)) {
                JsonObject copy = vote.deepCopy();
                JsonObject image = copy.getAsJsonObject("image");
                if (image != null && image.get("fullSizeUrl").getAsString().startsWith("/")) {
                    image.addProperty("fullSizeUrl", "http://127.0.0.1:" + server.getPort()
                            + image.get("fullSizeUrl").getAsString());
                }
                votes.add(copy);
            }
            return list(votes);
        });
        server.route("ranking/get_item_list", (store, params) -> {
            String name = params.getString("name");
            for (JsonObject ranking : store.items("ranking").values()) {
                if (name.equals(ranking.get("name").getAsString())) {
                    Reply reply = list(rows(store, ranking));
                    reply.retObject = ranking;
                    return reply;
                }
            }
            throw new ApiError("榜单不存在");
        });
    }

    /**
     * The idol tags that pass, with their follower count (seed count plus follows made here) and
     * whether the acting user follows them (extraData1).
     */
    private static List<JsonObject> idolTags(Store store, Params params, Predicate<JsonObject> filter) {
        long actor = ActionHandlers.actor(store, params);
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject tag : store.items("idol_tag").values()) {
            if (!filter.test(tag)) continue;
            Store.ItemCounts counts = store.getItemCounts("IDOL_TAG", tag.get("id").getAsLong());
            JsonObject copy = tag.deepCopy();
            long seed = tag.has("followerCount") ? tag.get("followerCount").getAsLong() : 0;
            copy.addProperty("followerCount", seed + counts.followedBy.size());
            copy.addProperty("extraData1", counts.followedBy.contains(actor));
            result.add(copy);
        }
        return result;
    }

    /** The topic by id, else by name; an unknown one is an error. */
    private static JsonObject findTopic(Store store, long id, String name) {
        for (JsonObject topic : store.items("topic").values()) {
            if (id > 0 ? topic.get("id").getAsLong() == id : topic.get("name").getAsString().equals(name)) {
                return topic;
            }
        }
        throw new ApiError("话题不存在");
    }

    /** The items of the model that name the topic (topicId, or "#name#" in the title or content). */
    private static List<JsonObject> topicItems(Store store, String model, JsonObject topic, String type) {
        String mark = "#" + topic.get("name").getAsString() + "#";
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject item : store.items(model).values()) {
            if (type != null && !(item.has("type") && type.equals(item.get("type").getAsString()))) continue;
            boolean tagged = item.has("topicId") && item.get("topicId").getAsLong() == topic.get("id").getAsLong();
            String text = (item.has("title") ? item.get("title").getAsString() : "")
                    + (item.has("content") ? item.get("content").getAsString() : "");
            if (tagged || text.contains(mark)) result.add(item);
        }
        return result;
    }

    /** The topic page: each view counts. */
    private static Reply topic(Store store, Params params, JsonObject topic) {
        long views = (topic.has("viewCount") ? topic.get("viewCount").getAsLong() : 0) + 1;
        topic.addProperty("viewCount", views);
        return Reply.object(topicJson(store, topic, ActionHandlers.actor(store, params)));
    }

    /** The topic with its views as shown, the counts of its tweets and video news and the actor's favorite. */
    private static JsonObject topicJson(Store store, JsonObject topic, long actor) {
        JsonObject copy = topic.deepCopy();
        copy.addProperty("viewCountDisplay", topic.has("viewCount") ? topic.get("viewCount").getAsLong() : 0);
        copy.addProperty("tweetCount", topicItems(store, "tweet", topic, null).size());
        copy.addProperty("videoNewsCount", topicItems(store, "news", topic, "VIDEO").size());
        copy.addProperty("favorited", store.getItemCounts("TOPIC", topic.get("id").getAsLong()).favoritedBy
                .contains(actor));
        return copy;
    }

    private static boolean contains(JsonObject item, String key, String lowerCaseText) {
        return item.has(key) && item.get(key).getAsString().toLowerCase(Locale.ROOT).contains(lowerCaseText);
    }

    /** Video news as the news lists answer them; one whose video has not arrived yet is left out. */
    private static List<JsonObject> videoNews(Store store, List<JsonObject> news, Params params) {
        long actor = ActionHandlers.actor(store, params);
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject item : news) {
            JsonObject copy = NewsHandlers.full(store, item, actor);
            if (copy.has("video1")) shown.add(copy);
        }
        return shown;
    }

    private static List<JsonObject> rankings(Store store, boolean votes) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject ranking : store.items("ranking").values()) {
            if (ranking.has("vote") && ranking.get("vote").getAsBoolean() == votes) result.add(ranking);
        }
        return result;
    }

    /**
     * The ranking's rows, best first: {rank, id, itemType, name, avatar, certify, value}. Its
     * "source" says what is ranked: idol_tag_followers, idol_tag_flowers or user_followers.
     */
    private static List<JsonObject> rows(Store store, JsonObject ranking) {
        String source = ranking.get("source").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        if (source.startsWith("idol_tag")) {
            for (JsonObject tag : store.items("idol_tag").values()) {
                Store.ItemCounts counts = store.getItemCounts("IDOL_TAG", tag.get("id").getAsLong());
                long value = source.equals("idol_tag_flowers") ? counts.flowerReceived
                        : (tag.has("followerCount") ? tag.get("followerCount").getAsLong() : 0) + counts.followedBy.size();
                rows.add(row("IDOL_TAG", tag.get("id").getAsLong(), tag.get("name"), tag.get("avatar"), true, value));
            }
        } else {
            for (User user : store.users()) {
                rows.add(row("USER", user.id, StubServer.GSON.toJsonTree(user.nickName),
                        StubServer.GSON.toJsonTree(user.avatar == null ? "" : user.avatar), user.certify, user.followerCount));
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject row) -> row.get("value").getAsLong()).reversed());
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("rank", i + 1);
        }
        return rows.subList(0, Math.min(50, rows.size()));
    }

    private static JsonObject row(String itemType, long id, JsonElement name, JsonElement avatar, boolean certify,
            long value) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("itemType", itemType);
        row.add("name", name);
        row.add("avatar", avatar);
        row.addProperty("certify", certify);
        row.addProperty("value", value);
        return row;
    }

    /**
     * One DESC page of a list (§6.1): the items with ids below last_id, page_size of them; the
     * list reference id is the newest id when the list was first asked for.
     */
    private static Reply page(List<JsonObject> items, Params params) {
        items.sort(Comparator.comparingLong((JsonObject item) -> item.get("id").getAsLong()).reversed());
        long refId = params.has("list_ref_id") ? params.getLong("list_ref_id") : 0;
        if (refId == 0) refId = items.isEmpty() ? 0 : items.get(0).get("id").getAsLong();
        long lastId = params.has("last_id") ? params.getLong("last_id") : Long.MAX_VALUE;
        int pageSize = params.has("page_size") ? (int) params.getLong("page_size") : 20;
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject item : items) {
            long id = item.get("id").getAsLong();
            if (id <= refId && id < lastId && page.size() < pageSize) page.add(item);
        }
        Reply reply = list(page);
        reply.extraLong1 = refId;
        return reply;
    }

    private static Reply list(List<JsonObject> items) {
        Reply reply = new Reply();
        reply.retArray = items.toArray();
        return reply;
    }
}
