// Stand-in for Alibaba OSS (com.alibaba.sdk.android.oss), which isn't served: uploads a file's
// bytes over HTTP to the stand-in server, which keeps them and serves them back at the object's
// URL.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The endpoint is the stand-in server's base URL (e.g. the app's API base URL); an object lives
 * at {@code <endpoint>/oss/<bucket>/<key>}. Uploads run on background threads, one callback each.
 */
public class OSSClient {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "oss-upload");
        thread.setDaemon(true);
        return thread;
    });

    private final String endpoint;
    private final OSSCredentialProvider credentialProvider;

    /**
     * The context goes unused here, and the credentials are kept but never used to sign the PUT,
     * unlike the Alibaba client, which signs each request with the provider's keys.
     */
    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        this.endpoint = endpoint.replaceAll("/+$", "");
        this.credentialProvider = credentialProvider;
    }

    /** The URL the object is served at once uploaded. */
    public String presignPublicObjectURL(String bucketName, String objectKey) {
        StringBuilder url = new StringBuilder(endpoint).append("/oss/").append(encode(bucketName));
        for (String segment : objectKey.split("/", -1)) {
            url.append('/').append(encode(segment));
        }
        return url.toString();
    }

    public OSSAsyncTask<PutObjectResult> asyncPutObject(
            final PutObjectRequest request,
            final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        final AtomicBoolean answered = new AtomicBoolean();
        FutureTask<PutObjectResult> future =
                new FutureTask<PutObjectResult>(() -> put(request, callback, answered)) {
                    @Override
                    protected void done() {
                        if (isCancelled() && answered.compareAndSet(false, true)) {
                            ClientException e = new ClientException("cancelled", null, true);
                            callback.onFailure(request, e, null);
                        }
                    }
                };
        EXECUTOR.execute(future);
        return new OSSAsyncTask<>(future);
    }

    private PutObjectResult put(PutObjectRequest request,
            OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback,
            AtomicBoolean answered) {
        HttpURLConnection connection = null;
        try {
            File file = new File(request.getUploadFilePath());
            String url = presignPublicObjectURL(request.getBucketName(), request.getObjectKey());
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(file.length());
            String type = URLConnection.guessContentTypeFromName(file.getName());
            connection.setRequestProperty(
                    "Content-Type", type != null ? type : "application/octet-stream");
            try (InputStream in = new FileInputStream(file);
                    OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    if (Thread.currentThread().isInterrupted()) {
                        throw new InterruptedIOException("cancelled");
                    }
                    out.write(buffer, 0, n);
                }
            }
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                if (answered.compareAndSet(false, true)) {
                    String message = connection.getResponseMessage();
                    callback.onFailure(request, null, new ServiceException(status, message));
                }
                return null;
            }
            PutObjectResult result = new PutObjectResult(status, connection.getHeaderField("ETag"));
            if (answered.compareAndSet(false, true)) callback.onSuccess(request, result);
            return result;
        } catch (IOException e) {
            if (answered.compareAndSet(false, true)) {
                callback.onFailure(request, new ClientException(e.toString(), e, false), null);
            }
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
