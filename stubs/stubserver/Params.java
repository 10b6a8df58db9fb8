// Stand-in for the app's backend, which can't be had: the request's form fields.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Fields of the query string and of a form-urlencoded UTF-8 body, by their lower_underscore names.
 */
final class Params {
    private final Map<String, String> values = new HashMap<>();
    /** The session token from the request's cookie, or null. */
    String session;

    static Params read(HttpExchange exchange) throws IOException {
        Params params = new Params();
        params.parse(exchange.getRequestURI().getRawQuery());
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookie != null && cookie.matches(".*\\btoken=\\w+.*")) {
            params.session = cookie.replaceAll(".*\\btoken=(\\w+).*", "$1");
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
        }
        params.parse(new String(body.toByteArray(), StandardCharsets.UTF_8));
        return params;
    }

    private void parse(String form) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            values.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    boolean has(String name) {
        return values.containsKey(name);
    }

    /** The field, or null when it was not sent. */
    String optString(String name) {
        return values.get(name);
    }

    /** A field that must be sent and not be empty. */
    String getString(String name) {
        String value = values.get(name);
        if (value == null || value.isEmpty()) throw new ApiError("缺少参数 " + name);
        return value;
    }

    long getLong(String name) {
        String value = getString(name);
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("参数错误 " + name);
        }
    }
}
