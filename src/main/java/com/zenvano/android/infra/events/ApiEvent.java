/*
 * The base of the API events posted on the bus. It holds the request key, the owner object and the
 * extras map, and lets subscribers check whether an event is theirs by key alone or by owner and
 * key. Subclasses add the outcome.
 */
package com.zenvano.android.infra.events;

import java.util.Map;

/**
 * What every API event carries: the request key (path plus an optional "#suffix"), the owner that
 * sent the request and the extras given with it.
 */
public abstract class ApiEvent {

    private final String key;
    private final Object owner;
    private final Map<String, Object> extras;

    protected ApiEvent(String key, Object owner, Map<String, Object> extras) {
        this.key = key;
        this.owner = owner;
        this.extras = extras;
    }

    /**
     * Matches on the request key only, not on the sender.
     */
    public boolean isFor(String key) {
        return this.key.equals(key);
    }

    public boolean isFor(Object owner, String key) {
        // The owner is compared by identity, so it must be the very same object that was set on
        // the request.
        return this.owner == owner && isFor(key);
    }

    public String getKey() {
        return key;
    }

    @SuppressWarnings("unchecked")
    public <T> T getExtra(String name) {
        // The cast is unchecked. A wrong T fails with ClassCastException at the caller's
        // assignment, not here, and a missing extra returns null.
        return (T) extras.get(name);
    }
}
