/*
 * A typed reader over the map Gson produces for a JSON object. Getters look up a key and convert
 * the value. Missing keys give null from the boxed and object getters, and 0 from the int and long
 * ones. Nested objects and lists are wrapped on each call instead of cached. getTimeText turns an
 * epoch-millisecond field into relative or dated text.
 */
package com.zenvano.android.infra.network;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Read-only view of one JSON object decoded from a server response. Typed getters return null when
 * the key is missing; nested objects come back as RemoteObject.
 */
public class RemoteObject {

    private final Map<String, Object> values;

    @SuppressWarnings("unchecked")
    public RemoteObject(Object raw) {
        // raw must be a Map, because the cast is unchecked. A non-map value fails only when a
        // getter first uses it.
        this.values = (Map<String, Object>) raw;
    }

    public static RemoteObject[] toArray(Object list) {
        // Accepts a List or an Object[]. A null argument gives null here, because null is not a
        // List and a null array cast stays null, so the result is an empty array.
        Object[] raw = list instanceof List ? ((List<?>) list).toArray() : (Object[]) list;
        if (raw == null) {
            return new RemoteObject[0];
        }
        RemoteObject[] result = new RemoteObject[raw.length];
        for (int i = 0; i < raw.length; i++) {
            result[i] = new RemoteObject(raw[i]);
        }
        return result;
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    public Object getValue(String key) {
        return values.get(key);
    }

    public String getString(String key) {
        Object value = values.get(key);
        // numbers decode as doubles; whole ones (ids, counts) read as plain digits
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value == null ? null : value.toString();
    }

    public Long getLong(String key) {
        Object value = values.get(key);
        if (value == null) {
            return null;
        }
        // Strings are parsed with Long.valueOf, so "42" gives 42, while text that is not a number
        // throws NumberFormatException.
        return value instanceof Number ? ((Number) value).longValue() : Long.valueOf(value.toString());
    }

    public long getLongValue(String key) {
        Long value = getLong(key);
        // 0 also stands for a missing key, so callers cannot tell a missing value from a real
        // zero.
        return value == null ? 0 : value;
    }

    public int getInt(String key) {
        // Narrows the long by casting, keeping its low 32 bits.
        return (int) getLongValue(key);
    }

    public Double getDouble(String key) {
        Object value = values.get(key);
        // Assumes a numeric value; a string here throws ClassCastException.
        return value == null ? null : ((Number) value).doubleValue();
    }

    public Boolean getBoolean(String key) {
        return (Boolean) values.get(key);
    }

    public boolean isTrue(String key) {
        // False for a missing key, for false, and for any value that is not a Boolean.
        return Boolean.TRUE.equals(values.get(key));
    }

    public RemoteObject getObject(String key) {
        Object value = values.get(key);
        return value == null ? null : new RemoteObject(value);
    }

    public RemoteObject[] getList(String key) {
        Object value = values.get(key);
        // Returns null when the key is missing, unlike toArray, which returns an empty array.
        return value == null ? null : toArray(value);
    }

    public long[] getLongList(String key) {
        List<?> list = (List<?>) values.get(key);
        if (list == null) {
            return null;
        }
        long[] result = new long[list.size()];
        for (int i = 0; i < result.length; i++) {
            // Whole numbers decoded as doubles become longs here, so 7.0 becomes 7.
            result[i] = ((Number) list.get(i)).longValue();
        }
        return result;
    }

    public String[] getStringArray(String key) {
        List<?> list = (List<?>) values.get(key);
        if (list == null) {
            return null;
        }
        String[] result = new String[list.size()];
        for (int i = 0; i < result.length; i++) {
            // Elements pass through String.valueOf, so a decoded 3 reads as "3.0" and a null
            // element reads as "null".
            result[i] = String.valueOf(list.get(i));
        }
        return result;
    }

    public boolean hasStatus(String status) {
        // Goes through getString, so a numeric status of 1.0 compares as "1".
        return status.equals(getString("status"));
    }

    public boolean isOwnedBy(Long userId) {
        return userId != null && userId.equals(getLong("userId"));
    }

    /**
     * A time field (epoch ms) as text relative to now: "刚刚", minutes or hours ago, then the date;
     * withClock adds the time of day to older dates.
     */
    public String getTimeText(Context context, String key, boolean withClock) {
        Long time = getLong(key);
        if (time == null) {
            return "";
        }
        // A time in the future gives a negative difference, which falls into the first case.
        long ago = System.currentTimeMillis() - time;
        if (ago < 60 * 1000L) {
            return "刚刚";
        } else if (ago < 60 * 60 * 1000L) {
            // Values are truncated by integer division. For example, 90 minutes (5,400,000 ms) is
            // past the minute branch and gives 1 in the hour branch.
            return ago / (60 * 1000L) + "分钟前";
        } else if (ago < 24 * 60 * 60 * 1000L) {
            return ago / (60 * 60 * 1000L) + "小时前";
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        // Only the year is compared, so a date from last December still shows its year.
        boolean thisYear = then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
        // For example, a date this year with the clock gives "MM-dd HH:mm", and an older one
        // without it gives "yyyy-MM-dd".
        String pattern = (thisYear ? "MM-dd" : "yyyy-MM-dd") + (withClock ? " HH:mm" : "");
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
