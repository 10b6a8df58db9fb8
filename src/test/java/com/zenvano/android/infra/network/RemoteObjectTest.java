/*
 * Plain JUnit tests of reading replies. decode runs JSON through Gson into a ResponseBody and
 * wraps it in an ApiResponseEvent. The tests then read typed values from its data object, its list
 * and its ref id.
 */
package com.zenvano.android.infra.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.zenvano.android.infra.events.ApiResponseEvent;

import org.junit.Test;

import java.util.Collections;

public class RemoteObjectTest {

    private static ApiResponseEvent decode(String json) {
        ResponseBody body = new Gson().fromJson(json, ResponseBody.class);
        // The path and empty extras only fill the constructor; the tests check reading, not
        // routing.
        return new ApiResponseEvent("/tweet/get_model", null, Collections.<String, Object>emptyMap(), body);
    }

    @Test
    public void readsNestedObjectsAndArrays() {
        RemoteObject tweet = decode("{\"errorCode\":0,\"retObject\":{\"id\":12345678901,\"userId\":7,"
                + "\"user\":{\"nickName\":\"小明\",\"male\":true},\"idolTagIds\":[10001,10002],"
                + "\"idolTags\":[\"甲\",\"乙\"],\"images\":[{\"ratio\":1.5}],\"status\":\"HIDDEN\"}}").getData();

        // 12345678901 is beyond int range; both reads must give the whole number, not a rounded or
        // exponent form.
        assertEquals("12345678901", tweet.getString("id"));
        assertEquals(Long.valueOf(12345678901L), tweet.getLong("id"));
        assertEquals("小明", tweet.getObject("user").getString("nickName"));
        assertTrue(tweet.getObject("user").getBoolean("male"));
        assertArrayEquals(new long[]{10001, 10002}, tweet.getLongList("idolTagIds"));
        assertArrayEquals(new String[]{"甲", "乙"}, tweet.getStringArray("idolTags"));
        assertEquals(1.5, tweet.getList("images")[0].getDouble("ratio"), 0);
        // isOwnedBy compares against userId, which is 7 here.
        assertTrue(tweet.hasStatus("HIDDEN") && tweet.isOwnedBy(7L));
        // Missing keys give null for objects and boxed longs, while getLongValue gives 0.
        assertNull(tweet.getObject("quote"));
        assertNull(tweet.getLong("viewCount"));
        assertEquals(0, tweet.getLongValue("viewCount"));
    }

    @Test
    public void listResultAndRefId() {
        // retArray becomes the items and extraLong1 the ref id.
        ApiResponseEvent event = decode("{\"errorCode\":0,\"retArray\":[{\"id\":3},{\"id\":2}],\"extraLong1\":9}");

        assertEquals(2, event.getItems().length);
        assertEquals(2, event.getItems()[1].getInt("id"));
        assertEquals(Long.valueOf(9), event.getRefId());
        // Without retArray and extraLong1, refId is null and items is an empty array, not null.
        assertNull(decode("{\"errorCode\":0}").getRefId());
        assertEquals(0, decode("{\"errorCode\":0}").getItems().length);
    }
}
