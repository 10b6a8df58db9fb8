// Stand-in for the app's backend, which can't be had: the paths of the news, video news and weibo
// screens (their lists, pages, publishing, reading history, flower rankings) and the article page.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * News ("news" items: ARTICLE, GALLERY or VIDEO, with userId, categoryId or a video category,
 * image1..30 and video1) by category, by user and as read by a user; their categories
 * ("news_category", one with "all" lists every article and gallery); video news added by the app
 * (its video comes from /video/add); weibo posts ("weibo" items with idolTagId); the flower
 * ranking of an item; and /page/article_news?id=, the article as a web page whose pictures open in
 * the app's viewer through its "Android" bridge.
 */
final class NewsHandlers {

    private NewsHandlers() {
    }

    static void register(StubServer server) {
        server.route("news_category/get_list", (store, params) ->
                list(new ArrayList<>(store.items("news_category").values())));
        server.route("news/get_model", (store, params) -> {
            JsonObject news = requireNews(store, params.getLong("id"));
            long actor = ActionHandlers.actor(store, params);
            news.addProperty("viewCount", longOf(news, "viewCount") + 1);
            read(store, actor, news);
            return Reply.object(full(store, news, actor));
        });
        server.route("news/get_model_stats", (store, params) -> {
            JsonObject news = requireNews(store, params.getLong("id"));
            long actor = ActionHandlers.actor(store, params);
            read(store, actor, news);
            Reply reply = ActionHandlers.stats(store, params, "NEWS");
            @SuppressWarnings("unchecked")
            Map<String, Object> stats = (Map<String, Object>) reply.retObject;
            stats.put("userId", longOf(news, "userId"));
            stats.put("status", news.has("status") ? news.get("status").getAsString() : "ACTIVE");
            stats.put("deletable", actor != 0 && actor == longOf(news, "userId"));
            return reply;
        });
        server.route("news/get_list_by_category", (store, params) -> {
            long categoryId = params.getLong("category_id");
            JsonObject category = store.items("news_category").get(categoryId);
            boolean all = category != null && category.has("all") && category.get("all").getAsBoolean();
            List<JsonObject> news = new ArrayList<>();
            for (JsonObject item : newest(store)) {
                if (!isType(item, "VIDEO") && (all || longOf(item, "categoryId") == categoryId)) {
                    news.add(item);
                }
            }
            return page(store, news, params);
        });
        server.route("news/get_video_list_by_category", (store, params) -> {
            String category = params.getString("category");
            List<JsonObject> videos = new ArrayList<>();
            for (JsonObject item : newest(store)) {
                if (isType(item, "VIDEO") && (category.equals("RECOMMEND")
                        || item.has("category") && category.equals(item.get("category").getAsString()))) {
                    videos.add(item);
                }
            }
            return page(store, videos, params);
        });
        server.route("news/get_article_list_by_user", (store, params) -> byUser(store, params, "ARTICLE"));
        server.route("news/get_gallery_list_by_user", (store, params) -> byUser(store, params, "GALLERY"));
        server.route("news/get_video_list_by_user", (store, params) -> byUser(store, params, "VIDEO"));
        server.route("news/get_read_list_by_user", (store, params) -> {
            long userId = UserHandlers.requireUser(store, params.getLong("user_id")).id;
            List<JsonObject> news = new ArrayList<>();
            List<JsonObject> reads = new ArrayList<>(store.items("news_read").values());
            Collections.reverse(reads);
            for (JsonObject read : reads) {
                JsonObject item = store.items("news").get(longOf(read, "newsId"));
                if (longOf(read, "userId") == userId && item != null) news.add(item);
            }
            return page(store, news, params);
        });
        server.route("news/add_video", (store, params) -> {
            long userId = ActionHandlers.actor(store, params);
            if (userId == 0) throw new ApiError("请先登录");
            JsonObject news = new JsonObject();
            news.addProperty("type", "VIDEO");
            news.addProperty("userId", userId);
            news.addProperty("title", params.getString("title"));
            news.addProperty("content", params.optString("content"));
            news.addProperty("category", params.getString("category"));
            JsonArray idolTagIds = new JsonArray();
            String ids = params.optString("idol_tag_ids");
            for (String id : ids == null || ids.isEmpty() ? new String[0] : ids.split(",")) {
                idolTagIds.add(Long.parseLong(id.trim()));
            }
            news.add("idolTagIds", idolTagIds);
            news.addProperty("time", System.currentTimeMillis());
            news.addProperty("viewCount", 0);
            return Reply.number(longOf(store.addItem("news", news), "id"));
        });
        server.route("weibo/get_model", (store, params) -> {
            JsonObject weibo = store.items("weibo").get(params.getLong("id"));
            if (weibo == null) throw new ApiError("微博不存在");
            weibo.addProperty("viewCount", longOf(weibo, "viewCount") + 1);
            return Reply.object(weibo(store, weibo, ActionHandlers.actor(store, params)));
        });
        server.route("weibo/get_list_by_idol_tag", (store, params) -> {
            long idolTagId = params.getLong("idol_tag_id");
            long actor = ActionHandlers.actor(store, params);
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject weibo : store.items("weibo").values()) {
                if (idolTagId == 0 || longOf(weibo, "idolTagId") == idolTagId) {
                    posts.add(0, weibo(store, weibo, actor));
                }
            }
            return pageOf(posts, params);
        });
        server.page("/page/article_news", exchange -> articlePage(server.getStore(), exchange));
    }

    private static JsonObject requireNews(Store store, long id) {
        JsonObject news = store.items("news").get(id);
        if (news == null) throw new ApiError("新闻不存在");
        return news;
    }

    private static long longOf(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsLong();
    }

    private static boolean isType(JsonObject news, String type) {
        return news.has("type") && type.equals(news.get("type").getAsString());
    }

    /** The stored news, newest (highest id) first. */
    private static List<JsonObject> newest(Store store) {
        List<JsonObject> news = new ArrayList<>(store.items("news").values());
        news.sort((a, b) -> Long.compare(longOf(b, "id"), longOf(a, "id")));
        return news;
    }

    private static Reply byUser(Store store, Params params, String type) {
        long userId = UserHandlers.requireUser(store, params.getLong("user_id")).id;
        List<JsonObject> news = new ArrayList<>();
        for (JsonObject item : newest(store)) {
            if (isType(item, type) && longOf(item, "userId") == userId) news.add(item);
        }
        return page(store, news, params);
    }

    /** The user's reading of the news goes to the top of the user's reading history. */
    private static void read(Store store, long userId, JsonObject news) {
        if (userId == 0) return;
        long newsId = longOf(news, "id");
        for (Iterator<JsonObject> it = store.items("news_read").values().iterator(); it.hasNext(); ) {
            JsonObject read = it.next();
            if (longOf(read, "userId") == userId && longOf(read, "newsId") == newsId) it.remove();
        }
        JsonObject read = new JsonObject();
        read.addProperty("userId", userId);
        read.addProperty("newsId", newsId);
        store.addItem("news_read", read);
    }

    /**
     * The news with its author, the names of its idol tags, counts and the acting user's marks, its
     * video (once registered) and its view count as shown.
     */
    static JsonObject full(Store store, JsonObject news, long actor) {
        JsonObject copy = news.deepCopy();
        long id = longOf(news, "id");
        long authorId = longOf(news, "userId");
        User author = store.getUser(authorId);
        if (author != null) copy.add("user", author.toJson(false));
        JsonArray idolTags = new JsonArray();
        for (JsonElement idolTagId : news.has("idolTagIds") ? news.getAsJsonArray("idolTagIds") : new JsonArray()) {
            JsonObject idolTag = store.items("idol_tag").get(idolTagId.getAsLong());
            idolTags.add(idolTag == null ? "" : idolTag.get("name").getAsString());
        }
        copy.add("idolTags", idolTags);
        Store.ItemCounts counts = store.getItemCounts("NEWS", id);
        copy.addProperty("likeCount", counts.likedBy.size());
        copy.addProperty("liked", counts.likedBy.contains(actor));
        copy.addProperty("favoriteCount", counts.favoritedBy.size());
        copy.addProperty("favorited", counts.favoritedBy.contains(actor));
        copy.addProperty("commentCount", counts.commentCount);
        copy.addProperty("flowerReceived", counts.flowerReceived);
        copy.addProperty("deletable", actor != 0 && actor == authorId);
        copy.addProperty("viewCountDisplay", longOf(news, "viewCount"));
        Map<String, Object> video = store.getVideo("NEWS_VIDEO", id);
        if (!copy.has("video1") && video != null) {
            long seconds = ((Number) video.get("durationInSeconds")).longValue();
            JsonObject video1 = new JsonObject();
            video1.addProperty("thumbnailUrl", (String) video.get("thumbnailUrl"));
            video1.addProperty("durationInSeconds", seconds);
            video1.addProperty("durationString", String.format("%02d:%02d", seconds / 60, seconds % 60));
            video1.addProperty("title", news.get("title").getAsString());
            video1.addProperty("720pUrl", (String) video.get("url"));
            video1.addProperty("480pUrl", (String) video.get("url"));
            copy.add("video1", video1);
        }
        return copy;
    }

    private static JsonObject weibo(Store store, JsonObject weibo, long actor) {
        JsonObject copy = weibo.deepCopy();
        JsonObject idolTag = store.items("idol_tag").get(longOf(weibo, "idolTagId"));
        if (idolTag != null) copy.add("idolTag", idolTag.deepCopy());
        Store.ItemCounts counts = store.getItemCounts("WEIBO", longOf(weibo, "id"));
        copy.addProperty("likeCount", counts.likedBy.size());
        copy.addProperty("liked", counts.likedBy.contains(actor));
        copy.addProperty("favoriteCount", counts.favoritedBy.size());
        copy.addProperty("favorited", counts.favoritedBy.contains(actor));
        copy.addProperty("commentCount", counts.commentCount);
        return copy;
    }

    /** One page of the news, made full; a video news whose video has not arrived yet is left out. */
    private static Reply page(Store store, List<JsonObject> news, Params params) {
        long actor = ActionHandlers.actor(store, params);
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject item : news) {
            JsonObject copy = full(store, item, actor);
            if (!isType(item, "VIDEO") || copy.has("video1")) shown.add(copy);
        }
        return pageOf(shown, params);
    }

    /**
     * The page_size items (20 when not sent) after the one whose id is last_id (from the first
     * when last_id is Long.MAX_VALUE or not sent); extraLong1 is the list's ref id.
     */
    private static Reply pageOf(List<JsonObject> items, Params params) {
        long lastId = params.has("last_id") ? params.getLong("last_id") : Long.MAX_VALUE;
        int pageSize = params.has("page_size") ? (int) params.getLong("page_size") : 20;
        int start = 0;
        if (lastId != Long.MAX_VALUE) {
            start = items.size();
            for (int i = 0; i < items.size(); i++) {
                if (longOf(items.get(i), "id") == lastId) {
                    start = i + 1;
                    break;
                }
            }
        }
        Reply reply = list(items.subList(start, Math.min(items.size(), start + pageSize)));
        long refId = params.has("list_ref_id") ? params.getLong("list_ref_id") : 0;
        reply.extraLong1 = refId != 0 ? refId : 1L;
        return reply;
    }

    private static Reply list(List<JsonObject> items) {
        Reply reply = new Reply();
        reply.retArray = items.toArray();
        return reply;
    }

    /** The article's title, author, time, text and pictures; a tapped picture calls Android.openImage. */
    private static void articlePage(Store store, HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        JsonObject news = null;
        String author = "";
        synchronized (store) {
            if (query != null && query.matches("(.*&)?id=\\d+(&.*)?")) {
                news = store.items("news").get(Long.parseLong(query.replaceAll("(.*&)?id=(\\d+).*", "$2")));
            }
            User user = news == null ? null : store.getUser(longOf(news, "userId"));
            if (user != null) author = user.nickName;
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><style>body{font-size:16px;margin:12px}"
                + "img{width:100%}.meta{color:#999;font-size:12px}</style></head><body>");
        if (news == null) {
            html.append("<p>文章不存在</p>");
        } else {
            html.append("<h2>").append(escape(text(news, "title"))).append("</h2><p class=\"meta\">")
                    .append(escape(author)).append(" ").append(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm")
                            .format(new java.util.Date(longOf(news, "time")))).append("</p>");
            for (String paragraph : text(news, "content").split("\n")) {
                html.append("<p>").append(escape(paragraph)).append("</p>");
            }
            for (int i = 1; i <= 30; i++) {
                JsonElement image = news.get("image" + i);
                if (image != null && image.isJsonObject() && !text(image.getAsJsonObject(), "fullSizeUrl").isEmpty()) {
                    html.append("<img src=\"").append(escape(text(image.getAsJsonObject(), "fullSizeUrl")))
                            .append("\" onclick=\"Android.openImage(this.src)\">");
                }
            }
        }
        byte[] bytes = html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(news == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String text(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
