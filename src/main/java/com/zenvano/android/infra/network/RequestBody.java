/*
 * Collects request parameters as strings, converting each lowerCamel key to lower_underscore and
 * stringifying each value as it is stored.
 */
package com.zenvano.android.infra.network;

import com.google.common.base.CaseFormat;

import java.util.HashMap;
import java.util.Map;

public class RequestBody {

    private final Map<String, String> parameters = new HashMap<>();

    public RequestBody() {
    }

    public RequestBody(Map<String, Object> requestParameter) {
        add(requestParameter);
    }


    public void add(Map<String, Object> param) {
        for (String key : param.keySet()) {
            put(key, param.get(key));
        }
    }

    /**
     * Returns the internal map itself, so changes made by the caller alter this body.
     */
    public Map<String, String> getParameters() {
        return parameters;
    }

    public void put(String key, Object value) {
        // parameter names are sent in lower_underscore form
        key = CaseFormat.LOWER_CAMEL.to(CaseFormat.LOWER_UNDERSCORE, key);

        // Null values stay as null entries rather than being dropped, and a later key that
        // converts to the same name replaces the earlier value.
        parameters.put(key, value != null ? value.toString() : null);
    }


}
