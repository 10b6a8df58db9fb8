/*
 * The closing event of a request, posted after its response or failure event.
 */
package com.zenvano.android.infra.events;

import java.util.Map;

/**
 * Posted once per request after it ends, whether it succeeded or failed.
 */
public class ApiFinishEvent extends ApiEvent {

    public ApiFinishEvent(String key, Object owner, Map<String, Object> extras) {
        super(key, owner, extras);
    }
}
