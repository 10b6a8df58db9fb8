/*
 * The failure outcome of a request, adding an error code and message to the ApiEvent fields.
 */
package com.zenvano.android.infra.events;

import java.util.Map;

/**
 * Posted when a request ends with a non-zero errorCode, or does not reach the server at all.
 */
public class ApiFailureEvent extends ApiEvent {

    /**
     * Carries the server's errorCode, or -1 when ApiClient caught an exception.
     */
    private final long errorCode;
    private final String errorMsg;

    public ApiFailureEvent(String key, Object owner, Map<String, Object> extras, long errorCode, String errorMsg) {
        super(key, owner, extras);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public long getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
