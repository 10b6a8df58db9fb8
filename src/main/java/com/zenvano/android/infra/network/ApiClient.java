/*
 * A form-POST client for the server API. A request call collects fields into a RequestBody and
 * takes the owner and extras from an optional IdolTagCallback. It hands the work to a shared
 * thread pool and returns the key at once. The worker posts the form, decodes the JSON reply with
 * Gson into a ResponseBody, and picks a success or failure event. It then hops to the main thread,
 * where it posts that event followed by an ApiFinishEvent. Cookies persist across requests through
 * the process-wide CookieHandler.
 */
package com.zenvano.android.infra.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.zenvano.android.infra.R;
import com.zenvano.android.infra.events.ApiFailureEvent;
import com.zenvano.android.infra.events.ApiFinishEvent;
import com.zenvano.android.infra.events.ApiResponseEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts a request's fields to the server on a background thread; the result arrives on the event
 * bus, on the main thread, as an ApiResponseEvent or an ApiFailureEvent, then an ApiFinishEvent.
 * Each event carries the request key (the path with its "#suffix"), the owner (this client's host
 * unless the request names another) and the request's extras.
 */
public class ApiClient {

    /** Overrides the base URL resource, e.g. to point at another port of this machine. */
    public static final String BASE_URL_PROPERTY = "fansclub.api.base";

    /**
     * Shared by all clients. A cached pool starts a new thread when none is idle, so parallel
     * requests never wait on each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Gson GSON = new Gson();

    static {
        // the server's session cookie, set at login, tells it who sends the later calls
        if (CookieHandler.getDefault() == null) {
            // Installed once per class load and only if no handler exists. HttpURLConnection then
            // stores and resends cookies for every client in the process.
            CookieHandler.setDefault(new CookieManager());
        }
    }

    private final String baseUrl;
    private final Object host;
    /**
     * Events are posted through the main Looper, so subscribers run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ApiClient(Context context, Object host) {
        // The system property, when set, takes precedence over the string resource.
        this.baseUrl = System.getProperty(BASE_URL_PROPERTY, context.getString(R.string.api_base_url));
        this.host = host;
    }

    /**
     * Sends the path with key/value pairs; a trailing IdolTagCallback gives the owner and extras.
     * Returns the request key.
     */
    public String request(String path, Object... keyValues) {
        RequestBody body = new RequestBody();
        // Rounds the argument count down to an even number. With five arguments, pairs is 4,
        // entries 0–3 become fields, and entry 4 is read as the callback.
        int pairs = keyValues.length / 2 * 2;
        for (int i = 0; i < pairs; i += 2) {
            body.put((String) keyValues[i], keyValues[i + 1]);
        }
        // A trailing argument that is not an IdolTagCallback throws ClassCastException on the
        // caller's thread.
        IdolTagCallback callback = keyValues.length > pairs ? (IdolTagCallback) keyValues[pairs] : null;
        return request(path, body, callback);
    }

    public String request(String path, RequestBody body) {
        return request(path, body, null);
    }

    public String request(final String key, final RequestBody body, IdolTagCallback callback) {
        // A callback with a null owner, as its key/value constructor creates, still falls back to
        // the client's host.
        final Object owner = callback != null && callback.owner != null ? callback.owner : host;
        final Map<String, Object> extras =
                callback != null ? callback.extras : Collections.<String, Object>emptyMap();
        // the "#suffix" only labels the response; the path itself is unchanged
        final String path = key.contains("#") ? key.substring(0, key.indexOf('#')) : key;
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Object event;
                try {
                    // Any exception here, whether I/O, HTTP status or JSON parsing, falls into the
                    // catch below.
                    ResponseBody response = GSON.fromJson(post(path, body), ResponseBody.class);
                    event = response.isSuccess()
                            ? new ApiResponseEvent(key, owner, extras, response)
                            : new ApiFailureEvent(key, owner, extras, response.getErrorCode(), response.getErrorMsg());
                } catch (Exception e) {
                    // a server that can't be reached is a failure like any other
                    event = new ApiFailureEvent(key, owner, extras, -1, e.toString());
                }
                // Copied to a final local so that the inner Runnable can capture it.
                final Object result = event;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Both posts run in one main-thread task, so the finish event always comes
                        // right after the outcome event.
                        EventBus.getDefault().post(result);
                        EventBus.getDefault().post(new ApiFinishEvent(key, owner, extras));
                    }
                });
            }
        });
        // Returns before the request has run; the outcome arrives only through the bus.
        return key;
    }

    private String post(String path, RequestBody body) throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : body.getParameters().entrySet()) {
            // Null values are left out of the form entirely rather than being sent as empty
            // strings.
            if (entry.getValue() == null) {
                continue;
            }
            // Adds "&" before every entry except the first. Keys and values are URL-encoded as
            // UTF-8, giving, say, "a=1&b=x+y".
            form.append(form.length() == 0 ? "" : "&")
                    .append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        // Plain concatenation, so the path must fit directly onto baseUrl.
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        try {
            // Waits 10 s to connect and 20 s for data; a timeout throws and becomes a failure
            // event.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            // A non-200 status becomes an exception, so its failure message reads like
            // "java.lang.IllegalStateException: HTTP 500".
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // InputStream.read returns -1 at end of stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toString("UTF-8");
        } finally {
            // Runs on every path, including exceptions, so the connection is always released.
            connection.disconnect();
        }
    }
}
