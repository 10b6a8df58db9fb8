/*
 * The success outcome of a request. It wraps the decoded ResponseBody and exposes its result
 * fields as RemoteObject values, arrays and primitives.
 */
package com.zenvano.android.infra.events;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.network.ResponseBody;

import java.util.Map;

/**
 * Posted on the event bus for every request that ended with errorCode 0.
 */
public class ApiResponseEvent extends ApiEvent {

    private final ResponseBody body;

    public ApiResponseEvent(String key, Object owner, Map<String, Object> extras, ResponseBody body) {
        super(key, owner, extras);
        this.body = body;
    }

    /**
     * The single result (retObject), or null when there is none.
     */
    public RemoteObject getData() {
        // Builds a new RemoteObject on every call, but all of them read the same underlying map.
        return body.getRetObject() == null ? null : new RemoteObject(body.getRetObject());
    }

    /**
     * The list result (retArray); an absent list reads as empty.
     */
    public RemoteObject[] getItems() {
        return RemoteObject.toArray(body.getRetArray());
    }

    public boolean getBooleanResult() {
        return body.getRetBoolean();
    }

    public long getLongResult() {
        return body.getRetLong();
    }

    /**
     * The list reference id of a paged list; null when the response has none.
     */
    public Long getRefId() {
        // Boxed, so a missing value stays null rather than becoming 0.
        return body.getExtraLong1();
    }

    /**
     * Returns the raw retArray elements without wrapping; this can be null, unlike getItems.
     */
    public Object[] getArgs() {
        return body.getRetArray();
    }
}
