/*
 * Each upload call builds a Request and starts one OSS put per image, keeping each running task
 * under its key. Put callbacks are posted to the main thread, where the Request counts stored
 * images or records the first failure. When all images are stored without failure, the Request
 * sends /image/add with itself attached, and the answer comes back over EventBus to onImagesAdded
 * or onImagesAddFailure. onDestroy must run with the host to cancel remaining puts and leave the
 * bus.
 */
package com.zenvano.fansclub.upload.image;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.common.base.Joiner;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.zenvano.android.infra.events.ApiFailureEvent;
import com.zenvano.android.infra.events.ApiFinishEvent;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.ApiClient;
import com.zenvano.android.infra.network.IdolTagCallback;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.delegates.ImageUploadListener;
import com.zenvano.fansclub.events.UploadImagesFinishEvent;
import com.zenvano.fansclub.ui.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Uploads picked images to OSS under keys made from a path pattern ("$pos$" becomes the image's
 * index), then registers their URLs with the item through /image/add. When that is answered,
 * UploadImagesFinishEvent is posted on the main thread; the host's loading of the key
 * "upload_images" closes either way.
 */
public class ImageUploader implements ImageUploadListener {

    public static final String BUCKET = "fansclub";
    private static final String TASK_KEY = "upload_images";

    /** The running uploads by object key; cancelling one fails its request. */
    public final Map<String, OSSAsyncTask> tasks = new HashMap<>();
    private final BaseActivity host;
    /**
     * OSS calls back on its own threads. Posting to this handler keeps every Request update on the
     * main thread, so its counters need no locking.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OSSClient client;

    public ImageUploader(BaseActivity host) {
        this.host = host;
    }

    /** The OSS client of the stand-in server: the API base URL is its endpoint. */
    public static OSSClient createClient(Context context) {
        // A system property named by ApiClient.BASE_URL_PROPERTY takes precedence over the
        // api_base_url string resource.
        String endpoint = System.getProperty(ApiClient.BASE_URL_PROPERTY, context.getString(R.string.api_base_url));
        return new OSSClient(context, endpoint, new OSSStsTokenCredentialProvider("app", "app", "app"));
    }

    /** The key's file name keeps the picked file's extension, so the object is served with its type. */
    public static String objectKey(String path, String filePath) {
        // Example: path "a/image0_5" with "/sd/pic.jpg" gives "a/image0_5.jpg". With
        // "/sd/v1.0/pic" the last dot comes before the last slash, so the path is returned
        // unchanged, as it is when there is no dot at all.
        int dot = filePath.lastIndexOf('.');
        return dot > filePath.lastIndexOf('/') ? path + filePath.substring(dot) : path;
    }

    @Override
    public void onAttached() {
        // EventBus rejects registering the same subscriber twice, so repeated calls check first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void upload(long userId, String itemType, long itemId, ChosenImage image, String pathFormat) {
        upload(userId, itemType, itemId, new ChosenImage[] {image}, pathFormat);
    }

    public void upload(long userId, long crowdfundingId, ChosenImage[] images) {
        // For crowdfunding id 7, the second image's key becomes "crowdfunding-7/images/image1_"
        // plus the call's millisecond timestamp plus the file extension. The timestamp separates
        // the keys of different calls.
        upload(userId, "CROWDFUNDING", crowdfundingId, images, String.format(Locale.US,
                "crowdfunding-%d/images/image$pos$_%d", crowdfundingId, System.currentTimeMillis()));
    }

    public void uploadIdolSaleImages(long userId, long saleId, ChosenImage[] images) {
        upload(userId, "IDOL_SALE", saleId, images, String.format(Locale.US,
                "idol_sale-%d/images/image$pos$_%d", saleId, System.currentTimeMillis()));
    }

    public void upload(long userId, String itemType, long itemId, ChosenImage[] images, String pathFormat) {
        onAttached();
        if (client == null) {
            client = createClient(host);
        }
        // With an empty array the loop never runs, so no put, no /image/add and no event follow
        // the call.
        Request request = new Request(userId, itemType, itemId, images.length);
        for (int i = 0; i < images.length; i++) {
            // The index is captured so each URL lands in its image's slot, whatever order the puts
            // finish in.
            final int position = i;
            final String key = objectKey(pathFormat.replace("$pos$", String.valueOf(i)), images[i].getOriginalPath());
            // Keys differ per image because of the index, so each running put keeps its own entry
            // until its callback removes it.
            tasks.put(key, client.asyncPutObject(new PutObjectRequest(BUCKET, key, images[i].getOriginalPath()),
                    new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest put, PutObjectResult result) {
                            mainHandler.post(() -> request.stored(key, position, client.presignPublicObjectURL(BUCKET, key)));
                        }

                        @Override
                        public void onFailure(PutObjectRequest put, ClientException e, ServiceException se) {
                            mainHandler.post(() -> request.failed(key));
                        }
                    }));
        }
    }

    @Subscribe
    public void onImagesAdded(ApiResponseEvent event) {
        // isFor filters out answers to other requests. The Request put into the callback under
        // "request" comes back as this extra.
        Request request = event.isFor(this, "/image/add") ? event.getExtra("request") : null;
        if (request != null) {
            EventBus.getDefault().post(new UploadImagesFinishEvent(request.itemType, request.itemId,
                    Collections.unmodifiableList(Arrays.asList(request.urls))));
            finish();
        }
    }

    @Subscribe
    public void onImagesAddFailure(ApiFailureEvent event) {
        if (event.isFor(this, "/image/add")) {
            fail();
        }
    }

    /** Called with the host's onDestroy: running uploads stop and the uploader leaves the bus. */
    public void onDestroy() {
        for (OSSAsyncTask task : tasks.values()) {
            task.cancel();
        }
        tasks.clear();
        EventBus.getDefault().unregister(this);
    }

    private void finish() {
        EventBus.getDefault().post(new ApiFinishEvent(TASK_KEY, host, Collections.<String, Object>emptyMap()));
    }

    private void fail() {
        // Reached once per failed request: either from Request.failed, at most once, or when
        // /image/add itself fails.
        ToastHelper.show(host, R.string.upload_text_images_failed);
        finish();
    }

    /** One call's images; its callbacks all run on the main thread. */
    private final class Request {
        final long userId;
        final String itemType;
        final long itemId;
        final String[] urls;
        int stored;
        boolean failed;

        Request(long userId, String itemType, long itemId, int count) {
            this.userId = userId;
            this.itemType = itemType;
            this.itemId = itemId;
            this.urls = new String[count];
        }

        void stored(String key, int position, String url) {
            tasks.remove(key);
            urls[position] = url;
            // With three images, the third successful put raises stored to 3 and sends the
            // request. If any put failed first, nothing is sent even after the rest succeed.
            if (++stored == urls.length && !failed) {
                RequestBody body = new RequestBody();
                body.put("userId", userId);
                body.put("imageItemType", itemType);
                body.put("imageItemId", itemId);
                // URLs are joined in index order, e.g. "u0,u1,u2".
                body.put("urls", Joiner.on(",").join(urls));
                // The callback names this uploader, so isFor in the handlers matches the answer,
                // and it carries the Request for the handler to read.
                host.apiClient.request("/image/add", body, new IdolTagCallback(ImageUploader.this).put("request", this));
            }
        }

        /** The first failure ends the request; its other uploads finish unregistered. */
        void failed(String key) {
            tasks.remove(key);
            // Later failures of the same request only remove their tasks, so the toast and the
            // close happen once.
            if (!failed) {
                failed = true;
                fail();
            }
        }
    }
}
