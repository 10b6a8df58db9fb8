// Stand-in for the app's backend, which can't be had: its data, kept in memory.
package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Users with ids from 1, the SMS verify codes sent, per phone and purpose, and the counts of items
 * (tweets, news, comments, idol tags, users, ...) by item type and id.
 */
public final class Store {
    private final Map<Long, User> users = new LinkedHashMap<>();
    private long nextUserId = 1;
    private final Map<String, String> codesByPurpose = new HashMap<>();
    private final Map<String, String> latestCodes = new HashMap<>();
    private final Random random = new SecureRandom();
    private final Map<String, ItemCounts> itemCounts = new HashMap<>();
    private final Map<String, Map<Long, JsonObject>> items = new HashMap<>();
    private long nextItemId = 1;
    /** Image URLs and videos registered for items, by item type and id. */
    private final Map<String, List<String>> images = new HashMap<>();
    private final Map<String, Map<String, Object>> videos = new HashMap<>();

    /** What the like, favorite, follow, give_away and share paths keep for one item. */
    static final class ItemCounts {
        final Set<Long> likedBy = new LinkedHashSet<>();
        final Set<Long> favoritedBy = new LinkedHashSet<>();
        /** Followers of a USER or IDOL_TAG item. */
        final Set<Long> followedBy = new LinkedHashSet<>();
        long commentCount;
        long shareCount;
        long flowerReceived;
        /** When each like or favorite was made, by action and user ("favorite 5": user 5's favorite). */
        final Map<String, Long> markedAt = new HashMap<>();
        /** Flowers given to the item, by giver. */
        final Map<Long, Long> flowersByUser = new LinkedHashMap<>();
    }

    synchronized User addUser(User user) {
        if (user.id == 0) user.id = nextUserId;
        nextUserId = Math.max(nextUserId, user.id + 1);
        users.put(user.id, user);
        return user;
    }

    /** The items of one model ("tweet", "news", "idol_tag", "ad", ...) by id, in the order added. */
    public synchronized Map<Long, JsonObject> items(String model) {
        Map<Long, JsonObject> list = items.get(model);
        if (list == null) {
            list = new LinkedHashMap<>();
            items.put(model, list);
        }
        return list;
    }

    /** Adds an item, giving it the next free id when it has none. */
    synchronized JsonObject addItem(String model, JsonObject item) {
        if (!item.has("id")) item.addProperty("id", nextItemId);
        long id = item.get("id").getAsLong();
        nextItemId = Math.max(nextItemId, id + 1);
        items(model).put(id, item);
        return item;
    }

    synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    synchronized User getUser(long id) {
        return users.get(id);
    }

    synchronized User findUserByToken(String token) {
        for (User user : users.values()) {
            if (token.equals(user.token)) return user;
        }
        return null;
    }

    synchronized User findUserByCellPhone(String cellPhone) {
        for (User user : users.values()) {
            if (cellPhone.equals(user.cellPhone)) return user;
        }
        return null;
    }

    synchronized User findUserByOauth(String type, String uid) {
        for (User user : users.values()) {
            if (uid.equals(user.getOauth(type))) return user;
        }
        return null;
    }

    /** The counts of every item counted so far, by "TYPE id" (NEWS_* counted as NEWS). */
    synchronized Map<String, ItemCounts> allItemCounts() {
        return new HashMap<>(itemCounts);
    }

    /** Forgets a deleted item's counts. */
    synchronized void removeItemCounts(String itemType, long itemId) {
        itemCounts.remove(itemKey(itemType, itemId));
    }

    private static String itemKey(String itemType, long itemId) {
        return (itemType.startsWith("NEWS") ? "NEWS" : itemType) + " " + itemId;
    }

    synchronized User findUserByNickName(String nickName) {
        for (User user : users.values()) {
            if (nickName.equals(user.nickName)) return user;
        }
        return null;
    }

    /**
     * The item's counts, zero for an item not counted yet. NEWS_ARTICLE, NEWS_GALLERY and
     * NEWS_VIDEO are counted as NEWS, the type that /news/get_model_stats answers for.
     */
    synchronized ItemCounts getItemCounts(String itemType, long itemId) {
        return itemCounts.computeIfAbsent(itemKey(itemType, itemId), key -> new ItemCounts());
    }

    /** Makes a 6-digit code for the phone and purpose and logs it in place of sending an SMS. */
    synchronized String newVerifyCode(String cellPhone, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        codesByPurpose.put(cellPhone + " " + purpose, code);
        latestCodes.put(cellPhone, code);
        System.out.println("SMS code for " + cellPhone + " (" + purpose + "): " + code);
        return code;
    }

    /** The latest code sent to the phone for any purpose, or null. */
    public synchronized String getVerifyCode(String cellPhone) {
        return latestCodes.get(cellPhone);
    }

    synchronized String getVerifyCode(String cellPhone, String purpose) {
        return codesByPurpose.get(cellPhone + " " + purpose);
    }

    synchronized void setImages(String itemType, long itemId, List<String> urls) {
        images.put(itemType + " " + itemId, urls);
    }

    /** The image URLs registered for the item, or null. */
    synchronized List<String> getImages(String itemType, long itemId) {
        return images.get(itemType + " " + itemId);
    }

    /**
     * Marks a payment paid, as a payment provider would report it; only tests call this (the
     * server itself takes no money, so it makes every payment UNPAID). A paid top-up adds its
     * flowers to the user's balance.
     */
    public synchronized void markPaymentPaid(long paymentId) {
        JsonObject payment = items("payment").get(paymentId);
        payment.addProperty("status", "PAID");
        payment.addProperty("payTime", System.currentTimeMillis());
        if (payment.get("payItemType").getAsString().equals("TOP_UP")) {
            JsonObject topUp = items("top_up").get(payment.get("payItemId").getAsLong());
            topUp.addProperty("status", "PAID");
            getUser(topUp.get("userId").getAsLong()).flower += topUp.get("flower").getAsLong();
        }
    }

    synchronized void setVideo(String itemType, long itemId, Map<String, Object> video) {
        videos.put(itemType + " " + itemId, video);
    }

    synchronized Map<String, Object> getVideo(String itemType, long itemId) {
        return videos.get(itemType + " " + itemId);
    }
}
