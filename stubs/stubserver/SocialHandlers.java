// Stand-in for the app's backend, which can't be had: comments, likes lists, chats and the messages
// screens (mentions, followings' posts, replies, system messages).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Comments (model "comment", with a reply's toCommentId; adding one counts it on its item and on
 * the comment it answers), mentions ("at", made when a comment names a user as "@nickName"), chat
 * messages ("chat"), system messages ("sys_message", read per user) and the read times of the
 * messages screens ("read_status"). A message quotes the item it is about with the item's
 * className (Comment, Tweet, News, Crowdfunding, IdolSale, Weibo), or not at all once it is gone.
 * Lists are paged newest first: ids below last_id, page_size of them, list_ref_id echoed back.
 */
final class SocialHandlers {

    private static final Pattern MENTION = Pattern.compile("@([^\\s@:：,，]+)");

    private SocialHandlers() {
    }

    static void register(StubServer server) {
        // the seeded comments count on their items as added ones do
        for (JsonObject comment : server.getStore().items("comment").values()) {
            countComment(server.getStore(), comment, 1);
        }
        server.route("comment/add", SocialHandlers::addComment);
        server.route("comment/delete", (store, params) -> {
            JsonObject comment = requireItem(store, "comment", params.getLong("id"));
            if (comment.get("userId").getAsLong() != requireActor(store, params)) throw new ApiError("只能删除自己的评论");
            store.items("comment").remove(comment.get("id").getAsLong());
            countComment(store, comment, -1);
            store.removeItemCounts("COMMENT", comment.get("id").getAsLong());
            return Reply.ok();
        });
        server.route("comment/get_model", (store, params) ->
                Reply.object(comment(store, requireItem(store, "comment", params.getLong("id")), actor(store, params), true)));
        server.route("comment/get_list", SocialHandlers::comments);
        server.route("comment/get_list_of_responses", SocialHandlers::responses);
        server.route("like/get_list", SocialHandlers::likes);
        server.route("at/get_list_to_user", SocialHandlers::ats);
        server.route("history/get_list_of_followings", SocialHandlers::followingsPosts);
        server.route("chat/add", SocialHandlers::addChat);
        server.route("chat/get_list_between_two_users", SocialHandlers::chatPage);
        server.route("chat/get_new_list_between_two_users", (store, params) -> {
            List<JsonObject> newer = chats(store, params, params.getLong("last_id"));
            Collections.reverse(newer);
            return array(withSenders(store, newer));
        });
        server.route("sys_message/get_list", (store, params) -> {
            long userId = actor(store, params);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject message : newestFirst(store, "sys_message")) {
                rows.add(sysMessage(message, userId));
            }
            return page(rows, params);
        });
        server.route("sys_message/get_model", (store, params) ->
                Reply.object(sysMessage(requireItem(store, "sys_message", params.getLong("id")), actor(store, params))));
        server.route("sys_message/mark_read", (store, params) -> {
            JsonObject message = requireItem(store, "sys_message", params.getLong("id"));
            if (!message.has("readBy")) message.add("readBy", new JsonArray());
            message.getAsJsonArray("readBy").add(requireActor(store, params));
            return Reply.ok();
        });
        for (String screen : new String[] {"ats", "actions", "responses"}) {
            server.route("read_status/set_read_new_" + screen + "_time", (store, params) -> {
                long userId = requireActor(store, params);
                JsonObject status = store.items("read_status").get(userId);
                if (status == null) {
                    status = new JsonObject();
                    status.addProperty("id", userId);
                    store.items("read_status").put(userId, status);
                }
                status.addProperty("readNew" + Character.toUpperCase(screen.charAt(0)) + screen.substring(1) + "Time",
                        System.currentTimeMillis());
                return Reply.ok();
            });
        }
    }

    private static long actor(Store store, Params params) {
        return ActionHandlers.actor(store, params);
    }

    private static long requireActor(Store store, Params params) {
        long userId = actor(store, params);
        if (userId == 0) throw new ApiError("请先登录");
        return userId;
    }

    private static JsonObject requireItem(Store store, String model, long id) {
        JsonObject item = store.items(model).get(id);
        if (item == null) throw new ApiError("内容不存在或已被删除");
        return item;
    }

    /** The model an item type is kept under: TWEET tweet, NEWS_ARTICLE news, IDOL_SALE idol_sale. */
    private static String model(String itemType) {
        return itemType.startsWith("NEWS") ? "news" : itemType.toLowerCase(Locale.ROOT);
    }

    private static List<JsonObject> newestFirst(Store store, String model) {
        List<JsonObject> items = new ArrayList<>(store.items(model).values());
        Collections.reverse(items);
        return items;
    }

    /** The page of rows (newest first) below last_id, with list_ref_id as the list's reference id. */
    static Reply page(List<JsonObject> rows, Params params) {
        long lastId = params.has("last_id") ? params.getLong("last_id") : Long.MAX_VALUE;
        long size = params.has("page_size") ? params.getLong("page_size") : 20;
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject row : rows) {
            if (page.size() >= size) break;
            if (row.get("id").getAsLong() < lastId) page.add(row);
        }
        Reply reply = array(page);
        reply.extraLong1 = params.has("list_ref_id") ? params.getLong("list_ref_id") : 0L;
        return reply;
    }

    private static Reply array(List<JsonObject> rows) {
        Reply reply = Reply.ok();
        reply.retArray = rows.toArray();
        return reply;
    }

    /** The public fields of a user, as items embed their author. */
    private static JsonObject user(Store store, long id) {
        User user = store.getUser(id);
        if (user == null) return null;
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("nickName", user.nickName);
        json.addProperty("male", user.male);
        json.addProperty("avatar", user.avatar == null ? "" : user.avatar);
        json.addProperty("certify", user.certify);
        json.addProperty("signature", user.signature);
        return json;
    }

    /** A copy of the item as a message quotes it: its className and its author; null once it is gone. */
    private static JsonObject quoted(Store store, String itemType, long itemId) {
        JsonObject item = store.items(model(itemType)).get(itemId);
        if (item == null) return null;
        if (itemType.equals("COMMENT")) return comment(store, item, 0, true);
        JsonObject copy = item.deepCopy();
        String model = model(itemType);
        StringBuilder className = new StringBuilder();
        for (String part : model.split("_")) {
            className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        copy.addProperty("className", className.toString());
        if (!copy.has("user") && copy.has("userId")) copy.add("user", user(store, copy.get("userId").getAsLong()));
        return copy;
    }

    /**
     * A comment as the app reads it: author, counts and whether the user liked it, its first image,
     * the item it is on and (withQuotes) the comment it answers.
     */
    private static JsonObject comment(Store store, JsonObject stored, long userId, boolean withQuotes) {
        JsonObject json = stored.deepCopy();
        long id = json.get("id").getAsLong();
        Store.ItemCounts counts = store.getItemCounts("COMMENT", id);
        json.addProperty("className", "Comment");
        json.add("user", user(store, json.get("userId").getAsLong()));
        json.addProperty("commentCount", counts.commentCount);
        json.addProperty("likeCount", counts.likedBy.size());
        json.addProperty("liked", counts.likedBy.contains(userId));
        json.addProperty("deletable", json.get("userId").getAsLong() == userId);
        List<String> images = store.getImages("COMMENT", id);
        if (images != null && !images.isEmpty()) {
            JsonObject image = new JsonObject();
            image.addProperty("thumbnailUrl", images.get(0));
            image.addProperty("fullSizeUrl", images.get(0));
            image.addProperty("originalUrl", images.get(0));
            image.addProperty("format", images.get(0).replaceAll(".*\\.", ""));
            json.add("image1", image);
        }
        json.add("commentItem", quoted(store, json.get("commentItemType").getAsString(),
                json.get("commentItemId").getAsLong()));
        long toCommentId = json.get("toCommentId").getAsLong();
        JsonObject toComment = withQuotes && toCommentId > 0 ? store.items("comment").get(toCommentId) : null;
        if (toComment != null) json.add("toComment", comment(store, toComment, userId, false));
        return json;
    }

    private static Reply addComment(Store store, Params params) {
        long userId = requireActor(store, params);
        String content = params.getString("content");
        String itemType = params.getString("comment_item_type");
        long itemId = params.getLong("comment_item_id");
        long toCommentId = params.has("to_comment_id") ? params.getLong("to_comment_id") : 0;
        JsonObject comment = new JsonObject();
        comment.addProperty("userId", userId);
        comment.addProperty("commentItemType", itemType);
        comment.addProperty("commentItemId", itemId);
        comment.addProperty("content", content);
        comment.addProperty("imageCount", params.has("image_count") ? params.getLong("image_count") : 0);
        comment.addProperty("toCommentId", toCommentId);
        comment.addProperty("time", System.currentTimeMillis());
        long id = store.addItem("comment", comment).get("id").getAsLong();
        countComment(store, comment, 1);
        Matcher mention = MENTION.matcher(content);
        while (mention.find()) {
            User named = store.findUserByNickName(mention.group(1));
            if (named == null || named.id == userId) continue;
            JsonObject at = new JsonObject();
            at.addProperty("toUserId", named.id);
            at.addProperty("fromUserId", userId);
            at.addProperty("atItemType", "COMMENT");
            at.addProperty("atItemId", id);
            at.addProperty("time", System.currentTimeMillis());
            store.addItem("at", at);
        }
        return Reply.number(id);
    }

    /** Adds delta to the comment counts of the comment's item and of the comment it answers. */
    private static void countComment(Store store, JsonObject comment, int delta) {
        store.getItemCounts(comment.get("commentItemType").getAsString(),
                comment.get("commentItemId").getAsLong()).commentCount += delta;
        long toCommentId = comment.get("toCommentId").getAsLong();
        if (toCommentId > 0) store.getItemCounts("COMMENT", toCommentId).commentCount += delta;
    }

    /** The comments on an item; for a COMMENT, the replies to that comment. */
    private static Reply comments(Store store, Params params) {
        String itemType = params.getString("comment_item_type");
        long itemId = params.getLong("comment_item_id");
        long userId = actor(store, params);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject stored : newestFirst(store, "comment")) {
            boolean onItem = itemType.equals("COMMENT")
                    ? stored.get("toCommentId").getAsLong() == itemId
                    : stored.get("commentItemType").getAsString().equals(itemType)
                            && stored.get("commentItemId").getAsLong() == itemId;
            if (onItem) rows.add(comment(store, stored, userId, true));
        }
        return page(rows, params);
    }

    /** The replies others wrote to the user's comments. */
    private static Reply responses(Store store, Params params) {
        long userId = requireActor(store, params);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject stored : newestFirst(store, "comment")) {
            JsonObject toComment = store.items("comment").get(stored.get("toCommentId").getAsLong());
            if (toComment != null && toComment.get("userId").getAsLong() == userId
                    && stored.get("userId").getAsLong() != userId) {
                rows.add(comment(store, stored, userId, true));
            }
        }
        return page(rows, params);
    }

    /** The users who liked the item, the latest first; a row's id is the like's place in order. */
    private static Reply likes(Store store, Params params) {
        List<Long> likedBy = new ArrayList<>(store.getItemCounts(params.getString("like_item_type"),
                params.getLong("like_item_id")).likedBy);
        List<JsonObject> rows = new ArrayList<>();
        for (int i = likedBy.size() - 1; i >= 0; i--) {
            JsonObject row = new JsonObject();
            row.addProperty("id", i + 1);
            row.add("user", user(store, likedBy.get(i)));
            rows.add(row);
        }
        return page(rows, params);
    }

    private static Reply ats(Store store, Params params) {
        long userId = requireActor(store, params);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject at : newestFirst(store, "at")) {
            if (at.get("toUserId").getAsLong() != userId) continue;
            JsonObject row = at.deepCopy();
            row.add("fromUser", user(store, at.get("fromUserId").getAsLong()));
            row.add("atItem", quoted(store, at.get("atItemType").getAsString(), at.get("atItemId").getAsLong()));
            rows.add(row);
        }
        return page(rows, params);
    }

    /**
     * What the users the user follows have posted: their tweets, news, crowdfundings and idol sales,
     * as ADD_TWEET, ADD_NEWS_ARTICLE (_GALLERY, _VIDEO), ADD_CROWDFUNDING and ADD_IDOL_SALE.
     */
    private static Reply followingsPosts(Store store, Params params) {
        long userId = requireActor(store, params);
        List<JsonObject> rows = new ArrayList<>();
        for (String itemType : new String[] {"TWEET", "NEWS", "CROWDFUNDING", "IDOL_SALE"}) {
            for (JsonObject item : store.items(model(itemType)).values()) {
                if (!item.has("userId")
                        || !store.getItemCounts("USER", item.get("userId").getAsLong()).followedBy.contains(userId)) {
                    continue;
                }
                String type = itemType.equals("NEWS") ? "NEWS_" + item.get("type").getAsString() : itemType;
                JsonObject row = new JsonObject();
                row.add("id", item.get("id"));
                row.addProperty("historyItemType", "ADD_" + type);
                row.add("user", user(store, item.get("userId").getAsLong()));
                row.add("time", item.get("time"));
                row.add("historyItem", quoted(store, type, item.get("id").getAsLong()));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        return page(rows, params);
    }

    private static Reply addChat(Store store, Params params) {
        long userId = requireActor(store, params);
        UserHandlers.requireUser(store, params.getLong("to_id"));
        JsonObject message = new JsonObject();
        message.addProperty("fromId", userId);
        message.addProperty("toId", params.getLong("to_id"));
        message.addProperty("content", params.getString("content"));
        message.addProperty("time", System.currentTimeMillis());
        return Reply.object(withSender(store, store.addItem("chat", message)));
    }

    /** The messages between user_id1 and user_id2 with ids above afterId, newest first. */
    private static List<JsonObject> chats(Store store, Params params, long afterId) {
        long user1 = params.getLong("user_id1");
        long user2 = params.getLong("user_id2");
        List<JsonObject> messages = new ArrayList<>();
        for (JsonObject message : newestFirst(store, "chat")) {
            long from = message.get("fromId").getAsLong();
            long to = message.get("toId").getAsLong();
            if (message.get("id").getAsLong() > afterId
                    && (from == user1 && to == user2 || from == user2 && to == user1)) {
                messages.add(message);
            }
        }
        return messages;
    }

    /** A page of older messages, sent oldest first: the chat puts it in front of those it shows. */
    private static Reply chatPage(Store store, Params params) {
        Reply reply = page(chats(store, params, 0), params);
        List<JsonObject> messages = new ArrayList<>();
        for (Object message : reply.retArray) messages.add((JsonObject) message);
        Collections.reverse(messages);
        reply.retArray = withSenders(store, messages).toArray();
        return reply;
    }

    private static JsonObject withSender(Store store, JsonObject message) {
        JsonObject json = message.deepCopy();
        json.add("fromUser", user(store, message.get("fromId").getAsLong()));
        return json;
    }

    private static List<JsonObject> withSenders(Store store, List<JsonObject> messages) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject message : messages) result.add(withSender(store, message));
        return result;
    }

    private static JsonObject sysMessage(JsonObject stored, long userId) {
        JsonObject json = stored.deepCopy();
        boolean read = false;
        if (json.has("readBy")) {
            for (JsonElement reader : json.remove("readBy").getAsJsonArray()) {
                read |= reader.getAsLong() == userId;
            }
        }
        json.addProperty("read", read);
        return json;
    }
}
