/*
 * Optional request metadata. It names the owner that ApiEvent.isFor(owner, key) compares against,
 * plus extras that the client copies by reference onto every event for that request. put returns
 * this, so extras can be chained.
 */
package com.zenvano.android.infra.network;

import java.util.HashMap;
import java.util.Map;

/**
 * Travels with a request as its last argument and is echoed on the resulting events: the owner
 * that the events are matched against, and extras that the handlers read back.
 */
public class IdolTagCallback {

    /**
     * When null, ApiClient uses its own host as the owner.
     */
    final Object owner;
    /**
     * The same map object reaches the events, so later puts are visible to handlers.
     */
    final Map<String, Object> extras = new HashMap<>();

    public IdolTagCallback(Object owner) {
        this.owner = owner;
    }

    /**
     * Keeps the client's own host as the owner.
     */
    public IdolTagCallback(String key, Object value) {
        this.owner = null;
        put(key, value);
    }

    public IdolTagCallback put(String key, Object value) {
        extras.put(key, value);
        return this;
    }
}
