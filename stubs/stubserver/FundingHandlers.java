// Stand-in for the app's backend, which can't be had: the crowdfunding, payment, idol sale, order
// and supply paths, and the supplies page's ads.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Crowdfundings and idol sales run from their start to their end time (ACTIVE, then ENDED; a
 * SUSPENDED one stays so). A payment is made UNPAID: this server takes no money, and only a test
 * marks one paid (Store.markPaymentPaid). What a crowdfunding has raised, its ranking and its payers
 * come from its paid payments. An order is UNPAID until a paid payment of its total is set on it.
 * Paged lists (list_ref_id, last_id, page_size, newest first) answer retArray and the list's
 * reference id in extraLong1.
 */
final class FundingHandlers {

    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final List<String> ENDED_ORDER_STATUSES = Arrays.asList("FINISHED", "CANCELED");

    private FundingHandlers() {
    }

    static void register(StubServer server) {
        server.route("crowdfunding/add", (store, params) -> Reply.number(
                addSale(store, params, "crowdfunding", "goalInCent").get("id").getAsLong()));
        server.route("crowdfunding/update", FundingHandlers::updateCrowdfunding);
        server.route("crowdfunding/get_model", (store, params) -> {
            JsonObject crowdfunding = requireItem(store, "crowdfunding", params.getLong("id"));
            crowdfunding.addProperty("viewCount", crowdfunding.has("viewCount") ? crowdfunding.get("viewCount").getAsLong() + 1 : 1);
            return Reply.object(crowdfunding(store, params, crowdfunding));
        });
        server.route("crowdfunding/get_active_list", (store, params) -> page(store, params, "crowdfunding",
                item -> status(item).equals("ACTIVE"), item -> crowdfunding(store, params, item)));
        server.route("crowdfunding/get_ended_list", (store, params) -> page(store, params, "crowdfunding",
                item -> status(item).equals("ENDED"), item -> crowdfunding(store, params, item)));
        server.route("crowdfunding/get_list_by_user", (store, params) -> page(store, params, "crowdfunding",
                ofUser(params.getLong("user_id")), item -> crowdfunding(store, params, item)));

        server.route("payment/add", FundingHandlers::addPayment);
        server.route("payment/get_model", (store, params) -> {
            JsonObject payment = requireItem(store, "payment", params.getLong("id"));
            if (payment.get("userId").getAsLong() != requireActor(store, params)) throw new ApiError("支付不存在");
            return Reply.object(payment);
        });
        server.route("payment/get_list", (store, params) -> page(store, params, "payment",
                paidFor(params), item -> withUser(store, item)));
        server.route("payment/get_ranking", FundingHandlers::ranking);
        server.route("payment/get_total_users_paid", (store, params) -> Reply.number(totalsByUser(store, params).size()));
        server.route("payment/get_total_amount_paid", (store, params) -> {
            long userId = params.has("user_id") ? params.getLong("user_id") : 0;
            long total = 0;
            for (Map.Entry<Long, Long> entry : totalsByUser(store, params).entrySet()) {
                if (userId == 0 || entry.getKey() == userId) total += entry.getValue();
            }
            return Reply.number(total);
        });
        server.route("payment/get_random_users", (store, params) -> {
            List<Long> userIds = new ArrayList<>(totalsByUser(store, params).keySet());
            Collections.shuffle(userIds);
            List<Object> users = new ArrayList<>();
            for (Long userId : userIds.subList(0, Math.min(userIds.size(), pageSize(params)))) {
                users.add(publicUser(store.getUser(userId)));
            }
            Reply reply = Reply.ok();
            reply.retArray = users.toArray();
            return reply;
        });

        server.route("idol_sale/add", (store, params) -> Reply.number(
                addSale(store, params, "idol_sale", "priceInCent").get("id").getAsLong()));
        server.route("idol_sale/get_model", (store, params) ->
                Reply.object(idolSale(store, params, requireItem(store, "idol_sale", params.getLong("id")))));
        server.route("idol_sale/get_list", (store, params) -> page(store, params, "idol_sale",
                item -> !status(item).equals("SUSPENDED"), item -> idolSale(store, params, item)));
        server.route("idol_sale/get_list_by_user", (store, params) -> page(store, params, "idol_sale",
                ofUser(params.getLong("user_id")), item -> idolSale(store, params, item)));

        server.route("order/add", FundingHandlers::addOrder);
        server.route("order/set_payment", FundingHandlers::setOrderPayment);
        server.route("order/get_processing_list_by_user", (store, params) -> page(store, params, "order",
                ofUser(params.getLong("user_id")).and(item -> !ENDED_ORDER_STATUSES.contains(item.get("status").getAsString())),
                item -> withUser(store, item)));
        server.route("order/get_ended_list_by_user", (store, params) -> page(store, params, "order",
                ofUser(params.getLong("user_id")).and(item -> ENDED_ORDER_STATUSES.contains(item.get("status").getAsString())),
                item -> withUser(store, item)));
        server.route("order/get_list_by_idol_sale", (store, params) -> {
            JsonObject sale = requireItem(store, "idol_sale", params.getLong("idol_sale_id"));
            if (sale.get("userId").getAsLong() != requireActor(store, params)) throw new ApiError("只有发起人可以查看订单");
            return page(store, params, "order", item -> item.get("orderItemId").getAsLong() == sale.get("id").getAsLong(),
                    item -> withUser(store, item));
        });

        String keyword = "keyword";
        server.route("supply/get_list", (store, params) -> page(store, params, "supply",
                withKeyword(params.optString(keyword)), FundingHandlers::supply));
        server.route("supply/get_active_list", (store, params) -> page(store, params, "supply",
                withKeyword(params.optString(keyword)).and(item -> status(item).equals("ACTIVE")), FundingHandlers::supply));
        server.route("supply/get_ended_list", (store, params) -> page(store, params, "supply",
                withKeyword(params.optString(keyword)).and(item -> status(item).equals("ENDED")), FundingHandlers::supply));
        // the ads of the supplies page are the ads at the position SUPPLIES_TOP; a picture given as
        // a path of this server is answered with its full URL
        server.route("ad/get_supplies_top_list", (store, params) -> {
            List<Object> ads = new ArrayList<>();
            for (JsonObject ad : store.items("ad").values()) {
                if (ad.get("position").getAsString().equals("SUPPLIES_TOP")) {
                    JsonObject copy = ad.deepCopy();
                    String image = copy.get("imageCoverInWebp").getAsString();
                    copy.addProperty("imageCoverInWebp", image.startsWith("/") ? "http://127.0.0.1:" + server.getPort() + image : image);
                    ads.add(copy);
                }
            }
            Reply reply = Reply.ok();
            reply.retArray = ads.toArray();
            return reply;
        });
    }

    /** The acting user (the session's), who must be signed in. */
    private static long requireActor(Store store, Params params) {
        User user = params.session == null ? null : store.findUserByToken(params.session);
        if (user == null) throw new ApiError("请先登录");
        return user.id;
    }

    private static JsonObject requireItem(Store store, String model, long id) {
        JsonObject item = store.items(model).get(id);
        if (item == null) throw new ApiError("内容不存在");
        return item;
    }

    private static long parseTime(String text) {
        try {
            return new SimpleDateFormat(TIME_PATTERN, Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            throw new ApiError("时间格式错误");
        }
    }

    /** SUSPENDED when set so, else ENDED after the end time, else ACTIVE. */
    private static String status(JsonObject item) {
        if (item.has("status") && item.get("status").getAsString().equals("SUSPENDED")) return "SUSPENDED";
        return item.has("endTime") && item.get("endTime").getAsLong() < System.currentTimeMillis() ? "ENDED" : "ACTIVE";
    }

    /** Title, content, times and idol tags of a crowdfunding or idol sale, and its amount field. */
    private static void putSaleFields(Params params, JsonObject item, String amountField) {
        String title = params.getString("title");
        String content = params.getString("content");
        if (title.length() < 6 || title.length() > 30 || content.length() < 8 || content.length() > 1000) {
            throw new ApiError("标题或内容长度不符合要求");
        }
        long startTime = parseTime(params.getString("start_time"));
        long endTime = parseTime(params.getString("end_time"));
        if (endTime <= startTime) throw new ApiError("结束时间须晚于开始时间");
        JsonArray idolTagIds = new JsonArray();
        for (String id : params.getString("idol_tag_ids").split(",")) {
            idolTagIds.add(Long.parseLong(id.trim()));
        }
        item.addProperty("title", title);
        item.addProperty("content", content);
        item.addProperty(amountField, params.getLong(amountField.replace("InCent", "_in_cent")));
        item.addProperty("startTime", startTime);
        item.addProperty("endTime", endTime);
        item.addProperty("startTimeString", params.getString("start_time"));
        item.addProperty("endTimeString", params.getString("end_time"));
        item.add("idolTagIds", idolTagIds);
    }

    private static JsonObject addSale(Store store, Params params, String model, String amountField) {
        JsonObject item = new JsonObject();
        item.addProperty("userId", requireActor(store, params));
        item.addProperty("time", System.currentTimeMillis());
        putSaleFields(params, item, amountField);
        return store.addItem(model, item);
    }

    /** Only the owner changes a crowdfunding. */
    private static Reply updateCrowdfunding(Store store, Params params) {
        JsonObject crowdfunding = requireItem(store, "crowdfunding", params.getLong("id"));
        if (crowdfunding.get("userId").getAsLong() != requireActor(store, params)) throw new ApiError("无权修改");
        putSaleFields(params, crowdfunding, "goalInCent");
        return Reply.ok();
    }

    /** A copy of the item with its user, images, idol tag names, status and counts for the actor. */
    private static JsonObject view(Store store, Params params, String itemType, JsonObject item) {
        JsonObject view = withUser(store, item);
        long id = item.get("id").getAsLong();
        List<String> urls = store.getImages(itemType, id);
        for (int i = 0; urls != null && i < urls.size() && i < 9; i++) {
            JsonObject image = new JsonObject();
            image.addProperty("fullSizeUrl", urls.get(i));
            image.addProperty("originalUrl", urls.get(i));
            image.addProperty("thumbnailUrl", urls.get(i));
            image.addProperty("fitForCover", true);
            view.add("image" + (i + 1), image);
        }
        JsonArray idolTags = new JsonArray();
        for (JsonElement idolTagId : item.getAsJsonArray("idolTagIds")) {
            JsonObject idolTag = store.items("idol_tag").get(idolTagId.getAsLong());
            idolTags.add(idolTag == null ? "" : idolTag.get("name").getAsString());
        }
        view.add("idolTags", idolTags);
        view.addProperty("status", status(item));
        User actor = params.session == null ? null : store.findUserByToken(params.session);
        long actorId = actor == null ? 0 : actor.id;
        Store.ItemCounts counts = store.getItemCounts(itemType, id);
        view.addProperty("likeCount", counts.likedBy.size());
        view.addProperty("liked", counts.likedBy.contains(actorId));
        view.addProperty("favorited", counts.favoritedBy.contains(actorId));
        view.addProperty("commentCount", counts.commentCount);
        return view;
    }

    private static JsonObject crowdfunding(Store store, Params params, JsonObject item) {
        JsonObject view = view(store, params, "CROWDFUNDING", item);
        long raised = 0;
        for (long amount : totalsByUser(store, "CROWDFUNDING", item.get("id").getAsLong()).values()) {
            raised += amount;
        }
        view.addProperty("raisedInCent", raised);
        if (!view.has("viewCount")) view.addProperty("viewCount", 0);
        return view;
    }

    private static JsonObject idolSale(Store store, Params params, JsonObject item) {
        return view(store, params, "IDOL_SALE", item);
    }

    /** A supply's status comes from its end time like a crowdfunding's. */
    private static JsonObject supply(JsonObject item) {
        JsonObject view = item.deepCopy();
        view.addProperty("status", status(item));
        return view;
    }

    /** A copy of the item with its owner (userId) as "user". */
    private static JsonObject withUser(Store store, JsonObject item) {
        JsonObject view = item.deepCopy();
        User user = store.getUser(item.get("userId").getAsLong());
        if (user != null) view.add("user", publicUser(user));
        return view;
    }

    /** A user as others see one: without the cell phone. */
    private static JsonObject publicUser(User user) {
        JsonObject json = user.toJson(false);
        json.remove("cellPhone");
        return json;
    }

    private static Predicate<JsonObject> ofUser(long userId) {
        return item -> item.get("userId").getAsLong() == userId;
    }

    private static Predicate<JsonObject> withKeyword(String keyword) {
        return item -> keyword == null || keyword.isEmpty() || item.get("title").getAsString().contains(keyword);
    }

    /** The paid payments of the pay item named by pay_item_type and pay_item_id. */
    private static Predicate<JsonObject> paidFor(Params params) {
        String payItemType = params.getString("pay_item_type");
        long payItemId = params.getLong("pay_item_id");
        return item -> item.get("status").getAsString().equals("PAID")
                && item.get("payItemType").getAsString().equals(payItemType)
                && item.get("payItemId").getAsLong() == payItemId;
    }

    private static Map<Long, Long> totalsByUser(Store store, Params params) {
        return totalsByUser(store, params.getString("pay_item_type"), params.getLong("pay_item_id"));
    }

    /** What each payer has paid for the pay item, in cents, by user id. */
    private static Map<Long, Long> totalsByUser(Store store, String payItemType, long payItemId) {
        Map<Long, Long> totals = new LinkedHashMap<>();
        for (JsonObject payment : store.items("payment").values()) {
            if (payment.get("status").getAsString().equals("PAID")
                    && payment.get("payItemType").getAsString().equals(payItemType)
                    && payment.get("payItemId").getAsLong() == payItemId) {
                totals.merge(payment.get("userId").getAsLong(), payment.get("amountInCent").getAsLong(), Long::sum);
            }
        }
        return totals;
    }

    /**
     * The payers by amount paid, largest first, as rows {rank, id, itemType USER, name, nickName,
     * avatar, certify, value}: in retArray for a full ranking list, and as the rankingItems of the
     * ranking in retObject for a quick view.
     */
    private static Reply ranking(Store store, Params params) {
        List<Map.Entry<Long, Long>> totals = new ArrayList<>(totalsByUser(store, params).entrySet());
        totals.sort(Map.Entry.<Long, Long>comparingByValue().reversed());
        List<Object> items = new ArrayList<>();
        for (Map.Entry<Long, Long> total : totals.subList(0, Math.min(totals.size(), pageSize(params)))) {
            JsonObject item = publicUser(store.getUser(total.getKey()));
            item.addProperty("rank", items.size() + 1);
            item.addProperty("itemType", "USER");
            item.addProperty("name", item.get("nickName").getAsString());
            item.addProperty("value", total.getValue());
            items.add(item);
        }
        Map<String, Object> ranking = new LinkedHashMap<>();
        ranking.put("rankingItems", items);
        Reply reply = Reply.object(ranking);
        reply.retArray = items.toArray();
        return reply;
    }

    /**
     * A payment of the signed-in user for an active crowdfunding (any amount), or for the user's
     * unpaid order or top-up (its amount). It is made UNPAID, as no money is taken here.
     */
    private static Reply addPayment(Store store, Params params) {
        long userId = requireActor(store, params);
        String payItemType = params.getString("pay_item_type");
        long payItemId = params.getLong("pay_item_id");
        long amount = params.getLong("amount_in_cent");
        if (amount < 1) throw new ApiError("金额错误");
        if (payItemType.equals("CROWDFUNDING")) {
            if (!status(requireItem(store, "crowdfunding", payItemId)).equals("ACTIVE")) throw new ApiError("众筹未在进行中");
        } else if (payItemType.equals("ORDER")) {
            JsonObject order = requireItem(store, "order", payItemId);
            if (order.get("userId").getAsLong() != userId || !order.get("status").getAsString().equals("UNPAID")) {
                throw new ApiError("订单无法支付");
            }
            if (order.get("grandTotalInCent").getAsLong() != amount) throw new ApiError("金额错误");
        } else if (payItemType.equals("TOP_UP")) {
            JsonObject topUp = requireItem(store, "top_up", payItemId);
            if (topUp.get("userId").getAsLong() != userId || !topUp.get("status").getAsString().equals("UNPAID")
                    || topUp.get("amountInCent").getAsLong() != amount) {
                throw new ApiError("充值无法支付");
            }
        } else {
            throw new ApiError("参数错误 pay_item_type");
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("userId", userId);
        payment.addProperty("payItemType", payItemType);
        payment.addProperty("payItemId", payItemId);
        payment.addProperty("amountInCent", amount);
        payment.addProperty("status", "UNPAID");
        payment.addProperty("time", System.currentTimeMillis());
        return Reply.object(store.addItem("payment", payment));
    }

    /** An order of the signed-in user for an active idol sale, its total the price times the quantity. */
    private static Reply addOrder(Store store, Params params) {
        long userId = requireActor(store, params);
        if (!params.getString("order_item_type").equals("IDOL_SALE")) throw new ApiError("参数错误 order_item_type");
        JsonObject sale = requireItem(store, "idol_sale", params.getLong("order_item_id"));
        if (!status(sale).equals("ACTIVE")) throw new ApiError("团购未在进行中");
        long quantity = params.getLong("quantity");
        if (quantity < 1) throw new ApiError("数量错误");
        JsonObject order = new JsonObject();
        order.addProperty("userId", userId);
        order.addProperty("orderItemType", "IDOL_SALE");
        order.addProperty("orderItemId", sale.get("id").getAsLong());
        order.addProperty("orderItemName", sale.get("title").getAsString());
        order.addProperty("quantity", quantity);
        for (String field : new String[] {"full_name", "cell_phone", "address_line1", "address_line2"}) {
            order.addProperty(toCamel(field), params.getString(field));
        }
        order.addProperty("customerNotes", params.optString("customer_notes"));
        order.addProperty("grandTotalInCent", sale.get("priceInCent").getAsLong() * quantity);
        order.addProperty("status", "UNPAID");
        order.addProperty("orderTime", System.currentTimeMillis());
        return Reply.object(withUser(store, store.addItem("order", order)));
    }

    /** The order becomes PAID once a paid payment of the user for that order is set on it. */
    private static Reply setOrderPayment(Store store, Params params) {
        long userId = requireActor(store, params);
        JsonObject order = requireItem(store, "order", params.getLong("id"));
        JsonObject payment = requireItem(store, "payment", params.getLong("payment_id"));
        if (order.get("userId").getAsLong() != userId || payment.get("userId").getAsLong() != userId
                || !payment.get("payItemType").getAsString().equals("ORDER")
                || payment.get("payItemId").getAsLong() != order.get("id").getAsLong()
                || !payment.get("status").getAsString().equals("PAID")) {
            throw new ApiError("支付未完成");
        }
        order.addProperty("paymentId", payment.get("id").getAsLong());
        order.addProperty("status", "PAID");
        return Reply.ok();
    }

    private static String toCamel(String field) {
        int at = field.indexOf('_');
        return at < 0 ? field : field.substring(0, at) + Character.toUpperCase(field.charAt(at + 1)) + toCamel(field.substring(at + 2));
    }

    private static int pageSize(Params params) {
        return params.has("page_size") ? (int) params.getLong("page_size") : 20;
    }

    /**
     * One page of the model's items that pass the filter, newest first: ids below last_id and, on
     * later pages, not above the reference id (the newest id when the list was first loaded).
     */
    private static Reply page(Store store, Params params, String model, Predicate<JsonObject> filter,
            Function<JsonObject, JsonObject> view) {
        long refId = params.has("list_ref_id") ? params.getLong("list_ref_id") : 0;
        long lastId = params.has("last_id") ? params.getLong("last_id") : Long.MAX_VALUE;
        List<JsonObject> items = new ArrayList<>();
        long newestId = 0;
        for (JsonObject item : store.items(model).values()) {
            long id = item.get("id").getAsLong();
            if (!filter.test(item)) continue;
            newestId = Math.max(newestId, id);
            if (id < lastId && (refId == 0 || id <= refId)) items.add(item);
        }
        items.sort(Comparator.comparingLong((JsonObject item) -> item.get("id").getAsLong()).reversed());
        List<Object> views = new ArrayList<>();
        for (JsonObject item : items.subList(0, Math.min(items.size(), pageSize(params)))) {
            views.add(view.apply(item));
        }
        Reply reply = Reply.ok();
        reply.retArray = views.toArray();
        reply.extraLong1 = refId != 0 ? refId : newestId;
        return reply;
    }
}
