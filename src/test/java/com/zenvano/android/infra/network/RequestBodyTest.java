/*
 * Checks that RequestBody.put turns camelCase keys into lower_underscore keys, stores a long as
 * its decimal text, and keeps a key even when its value is null.
 */
package com.zenvano.android.infra.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RequestBodyTest {

    @Test
    public void keysAreSentInLowerUnderscore() {
        RequestBody body = new RequestBody();
        body.put("userId", 5L);
        body.put("addressLine1", "路");
        body.put("birth", null);

        assertEquals("5", body.getParameters().get("user_id"));
        assertEquals("路", body.getParameters().get("address_line1"));
        assertTrue(body.getParameters().containsKey("birth"));
    }
}
