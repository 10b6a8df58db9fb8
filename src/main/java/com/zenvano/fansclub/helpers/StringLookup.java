package com.zenvano.fansclub.helpers;

import java.util.HashMap;
import java.util.Map;

/**
 * Display names of the server's status codes, by group (WITHDRAW_STATUS, ORDER_STATUS).
 */
public final class StringLookup {

    private static final Map<String, String> NAMES = new HashMap<>();

    static {
        NAMES.put("WITHDRAW_STATUS.PROCESSING", "处理中");
        NAMES.put("WITHDRAW_STATUS.FINISHED", "已完成");
        NAMES.put("WITHDRAW_STATUS.CANCELED", "已取消");
        NAMES.put("WITHDRAW_STATUS.REJECTED", "已拒绝");
        NAMES.put("ORDER_STATUS.UNPAID", "待付款");
        NAMES.put("ORDER_STATUS.PAID", "已付款");
        NAMES.put("ORDER_STATUS.SHIPPED", "已发货");
        NAMES.put("ORDER_STATUS.FINISHED", "已完成");
        NAMES.put("ORDER_STATUS.CANCELED", "已取消");
    }

    private StringLookup() {
    }

    /**
     * An unknown code reads as itself.
     */
    public static String lookup(String group, String code) {
        String name = NAMES.get(group + "." + code);
        return name != null ? name : code;
    }
}
