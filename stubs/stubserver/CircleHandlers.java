// Stand-in for the app's backend, which can't be had: the paths of idol tag circles, their bans,
// check-ins and schedules, and the ads above the circle tweets.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Idol tags are "idol_tag" items ({name, avatar, male, description, headerFontColor, moderatorIds,
 * followerCount}); followers, flowers and the avatar and header images registered for them are
 * added to each answer. "ban" items ({userId, idolTagId, time, endTime}) keep users from posting
 * in a circle; "checkin" items ({userId, idolTagId, day, days}) are daily check-ins; "schedule"
 * items ({idolTagId, title, type, location, daysFromNow, timeString}) are dated from today.
 */
final class CircleHandlers {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    private CircleHandlers() {
    }

    static void register(StubServer server) {
        server.route("idol_tag/get_model", (store, params) ->
                Reply.object(idolTagJson(store, requireIdolTag(store, params.getLong("id")), ActionHandlers.actor(store, params))));
        server.route("idol_tag/update", CircleHandlers::update);
        server.route("idol_tag/get_list_by_user", (store, params) -> {
            long userId = params.getLong("user_id");
            List<JsonObject> tags = new ArrayList<>();
            for (JsonObject tag : TweetHandlers.byNewest(store.items("idol_tag").values())) {
                if (follows(store, tag, userId)) tags.add(idolTagJson(store, tag, ActionHandlers.actor(store, params)));
            }
            return TweetHandlers.page(tags, params);
        });
        server.route("idol_tag_follow/get_list_by_idol_tag", (store, params) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (long userId : store.getItemCounts("IDOL_TAG", params.getLong("idol_tag_id")).followedBy) {
                JsonObject row = new JsonObject();
                row.addProperty("id", userId);
                row.add("user", TweetHandlers.userJson(store, userId));
                rows.add(0, row);
            }
            return TweetHandlers.page(rows, params);
        });
        server.route("ban/add_idol_tag_post", CircleHandlers::ban);
        server.route("ban/get_active_model_for_idol_tag_post", (store, params) ->
                Reply.object(activeBan(store, params.getLong("idol_tag_id"), TweetHandlers.session(store, params))));
        server.route("ban/get_list_by_idol_tag", (store, params) -> {
            long idolTagId = params.getLong("idol_tag_id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject ban : TweetHandlers.byNewest(store.items("ban").values())) {
                if (ban.get("idolTagId").getAsLong() == idolTagId && ban.get("endTime").getAsLong() > System.currentTimeMillis()) {
                    JsonObject row = banJson(ban);
                    row.add("user", TweetHandlers.userJson(store, ban.get("userId").getAsLong()));
                    rows.add(row);
                }
            }
            return TweetHandlers.page(rows, params);
        });
        server.route("checkin/get_model", (store, params) ->
                Reply.object(checkinJson(lastCheckin(store, params.getLong("idol_tag_id"), TweetHandlers.session(store, params)))));
        server.route("checkin/add", CircleHandlers::checkin);
        server.route("schedule/get_latest", (store, params) -> {
            List<JsonObject> schedules = schedules(store, params.getLong("idol_tag_id"), null);
            for (JsonObject schedule : schedules) {
                if (!schedule.get("finished").getAsBoolean()) return Reply.object(schedule);
            }
            return Reply.ok();
        });
        server.route("schedule/get_monthly_list", (store, params) -> {
            Reply reply = Reply.ok();
            reply.retArray = schedules(store, params.getLong("idol_tag_id"), params.getString("month")).toArray();
            return reply;
        });
        server.route("ad/get_my_circles_tweets_top_list", (store, params) ->
                HomeHandlers.ads(server, store, "MY_CIRCLES_TWEETS_TOP"));
    }

    static boolean isModerator(Store store, long idolTagId, long userId) {
        JsonObject tag = store.items("idol_tag").get(idolTagId);
        if (userId == 0 || tag == null || !tag.has("moderatorIds")) return false;
        for (JsonElement id : tag.getAsJsonArray("moderatorIds")) {
            if (id.getAsLong() == userId) return true;
        }
        return false;
    }

    /** The user's ban in the circle that has not ended yet, as {id, time, endTime, endTimeString}, or null. */
    static JsonObject activeBan(Store store, long idolTagId, long userId) {
        for (JsonObject ban : store.items("ban").values()) {
            if (ban.get("idolTagId").getAsLong() == idolTagId && ban.get("userId").getAsLong() == userId
                    && ban.get("endTime").getAsLong() > System.currentTimeMillis()) {
                return banJson(ban);
            }
        }
        return null;
    }

    private static JsonObject banJson(JsonObject ban) {
        JsonObject json = ban.deepCopy();
        json.addProperty("endTimeString", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                .format(new Date(ban.get("endTime").getAsLong())));
        return json;
    }

    private static JsonObject requireIdolTag(Store store, long id) {
        JsonObject tag = store.items("idol_tag").get(id);
        if (tag == null) throw new ApiError("圈子不存在");
        return tag;
    }

    private static boolean follows(Store store, JsonObject tag, long userId) {
        return store.getItemCounts("IDOL_TAG", tag.get("id").getAsLong()).followedBy.contains(userId);
    }

    static JsonObject idolTagJson(Store store, JsonObject tag, long actor) {
        JsonObject json = tag.deepCopy();
        long id = tag.get("id").getAsLong();
        Store.ItemCounts counts = store.getItemCounts("IDOL_TAG", id);
        if (!json.has("male")) json.addProperty("male", false);
        if (!json.has("description")) json.addProperty("description", "");
        List<String> avatars = TweetHandlers.images(store, "IDOL_TAG_AVATAR", id);
        if (!avatars.isEmpty()) json.addProperty("avatar", avatars.get(0));
        List<String> headers = TweetHandlers.images(store, "IDOL_TAG_HEADER", id);
        if (!headers.isEmpty()) {
            JsonObject headerImage = new JsonObject();
            headerImage.addProperty("fullSizeUrlInWebp", headers.get(0));
            json.add("headerImage", headerImage);
        }
        json.addProperty("followerCount", TweetHandlers.optLong(tag, "followerCount") + counts.followedBy.size());
        json.addProperty("extraData1", counts.followedBy.contains(actor));
        json.addProperty("flowerReceived", counts.flowerReceived);
        long tweets = 0;
        for (JsonObject tweet : store.items("tweet").values()) {
            if (TweetHandlers.optLong(tweet, "idolTagCircleId") == id && !"HIDDEN".equals(
                    tweet.has("status") ? tweet.get("status").getAsString() : null)) tweets++;
        }
        json.addProperty("tweetsInCircleCount", tweets);
        int moderators = 0;
        for (JsonElement userId : tag.has("moderatorIds") ? tag.getAsJsonArray("moderatorIds") : new JsonArray()) {
            json.add("moderator" + ++moderators, TweetHandlers.userJson(store, userId.getAsLong()));
        }
        json.addProperty("moderatorCount", moderators);
        return json;
    }

    private static Reply update(Store store, Params params) {
        JsonObject tag = requireIdolTag(store, params.getLong("id"));
        if (!isModerator(store, tag.get("id").getAsLong(), TweetHandlers.session(store, params))) throw new ApiError("没有权限");
        if (params.has("description")) tag.addProperty("description", params.getString("description"));
        if (params.has("header_font_color")) tag.addProperty("headerFontColor", params.getString("header_font_color"));
        return Reply.ok();
    }

    /** A circle's moderator keeps a user from posting in it for some days. */
    private static Reply ban(Store store, Params params) {
        long idolTagId = params.getLong("idol_tag_id");
        if (!isModerator(store, idolTagId, TweetHandlers.session(store, params))) throw new ApiError("没有权限");
        long userId = UserHandlers.requireUser(store, params.getLong("user_id")).id;
        long days = params.getLong("days");
        if (days < 1) throw new ApiError("参数错误 days");
        JsonObject ban = new JsonObject();
        ban.addProperty("userId", userId);
        ban.addProperty("idolTagId", idolTagId);
        ban.addProperty("time", System.currentTimeMillis());
        ban.addProperty("endTime", System.currentTimeMillis() + days * DAY);
        store.addItem("ban", ban);
        return Reply.ok();
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    private static JsonObject lastCheckin(Store store, long idolTagId, long userId) {
        JsonObject last = null;
        for (JsonObject checkin : store.items("checkin").values()) {
            if (checkin.get("idolTagId").getAsLong() == idolTagId && checkin.get("userId").getAsLong() == userId) last = checkin;
        }
        return last;
    }

    /** checkedIn: today's check-in is done; days: the days in a row up to today or yesterday. */
    private static JsonObject checkinJson(JsonObject last) {
        JsonObject json = new JsonObject();
        String today = day(System.currentTimeMillis());
        boolean current = last != null && (last.get("day").getAsString().equals(today)
                || last.get("day").getAsString().equals(day(System.currentTimeMillis() - DAY)));
        json.addProperty("checkedIn", last != null && last.get("day").getAsString().equals(today));
        json.addProperty("days", current ? last.get("days").getAsLong() : 0);
        return json;
    }

    private static Reply checkin(Store store, Params params) {
        long userId = TweetHandlers.session(store, params);
        if (userId == 0) throw new ApiError("请先登录");
        long idolTagId = requireIdolTag(store, params.getLong("idol_tag_id")).get("id").getAsLong();
        JsonObject state = checkinJson(lastCheckin(store, idolTagId, userId));
        if (state.get("checkedIn").getAsBoolean()) throw new ApiError("今天已签到");
        JsonObject checkin = new JsonObject();
        checkin.addProperty("userId", userId);
        checkin.addProperty("idolTagId", idolTagId);
        checkin.addProperty("day", day(System.currentTimeMillis()));
        checkin.addProperty("days", state.get("days").getAsLong() + 1);
        store.addItem("checkin", checkin);
        return Reply.object(checkinJson(checkin));
    }

    /** The circle's schedules, earliest first, dated daysFromNow from today; month "yyyy-MM" or all. */
    private static List<JsonObject> schedules(Store store, long idolTagId, String month) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject schedule : store.items("schedule").values()) {
            if (schedule.get("idolTagId").getAsLong() != idolTagId) continue;
            Calendar date = (Calendar) today.clone();
            date.add(Calendar.DAY_OF_MONTH, (int) TweetHandlers.optLong(schedule, "daysFromNow"));
            if (month != null && !new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date.getTime()).equals(month)) continue;
            JsonObject json = schedule.deepCopy();
            json.addProperty("time", date.getTimeInMillis());
            json.addProperty("dateCnString", new SimpleDateFormat("M月d日", Locale.CHINA).format(date.getTime()));
            json.addProperty("dayOfMonth", date.get(Calendar.DAY_OF_MONTH));
            json.addProperty("dayOfWeek", date.get(Calendar.DAY_OF_WEEK));
            json.addProperty("finished", date.before(today));
            JsonObject idolTag = new JsonObject();
            JsonObject tag = store.items("idol_tag").get(idolTagId);
            idolTag.addProperty("avatar", tag == null || !tag.has("avatar") ? "" : tag.get("avatar").getAsString());
            json.add("idolTag", idolTag);
            list.add(json);
        }
        list.sort(Comparator.comparingLong(schedule -> schedule.get("time").getAsLong()));
        return list;
    }
}
