/*
 * upload chains two stores through the main thread's handler: the preview image first, then the
 * video. Only after both are stored does it send /video/add with their public URLs. Each
 * successful store checks cancelled before going on. Any failure shows a toast and closes the
 * host's loading, which ends the chain.
 */
package com.zenvano.fansclub.upload.video;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.zenvano.android.infra.events.ApiFinishEvent;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.upload.image.ImageUploader;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;

/**
 * Uploads a picked video and its preview image to OSS, then registers them with the item through
 * /video/add, whose answer reaches the host like its own requests. Setting cancelled drops the
 * upload when it answers; the host's loading of the key "upload_video" then closes.
 */
public class VideoUploader {

    private static final String TASK_KEY = "upload_video";

    /**
     * Set by the caller to stop the chain; it is read on the main thread after each store
     * completes.
     */
    public boolean cancelled;
    private final BaseActivity host;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public VideoUploader(BaseActivity host) {
        this.host = host;
    }

    public void upload(long userId, String itemType, long itemId, ChosenVideo video, String path) {
        // Cleared so a cancel from an earlier upload does not drop this one.
        cancelled = false;
        OSSClient client = ImageUploader.createClient(host);
        String videoKey = ImageUploader.objectKey(path, video.getOriginalPath());
        // Example: path "v/clip_3" with preview "/x/t.jpg" and video "/x/c.mp4" gives the keys
        // "v/clip_3_preview.jpg" and "v/clip_3.mp4". No preview means a null key, which put skips.
        String previewKey = video.getPreviewImage() == null ? null : ImageUploader.objectKey(path + "_preview", video.getPreviewImage());
        put(client, previewKey, video.getPreviewImage(), () -> put(client, videoKey, video.getOriginalPath(), () -> {
            RequestBody body = new RequestBody();
            body.put("userId", userId);
            body.put("videoItemType", itemType);
            body.put("videoItemId", itemId);
            body.put("url", client.presignPublicObjectURL(ImageUploader.BUCKET, videoKey));
            // Without a preview, the thumbnail URL is sent as null.
            body.put("thumbnailUrl", previewKey == null ? null : client.presignPublicObjectURL(ImageUploader.BUCKET, previewKey));
            // Milliseconds are cut to whole seconds, so 61500 becomes 61.
            body.put("durationInSeconds", video.getDuration() / 1000);
            host.apiClient.request("/video/add", body);
        }));
    }

    /** Stores one file, then runs next on the main thread unless cancelled or failed; a null key stores nothing. */
    private void put(OSSClient client, String key, String filePath, Runnable next) {
        // With a null key, next runs at once on the calling thread, so a missing preview starts
        // the video store directly from upload.
        if (key == null) {
            next.run();
            return;
        }
        client.asyncPutObject(new PutObjectRequest(ImageUploader.BUCKET, key, filePath),
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        mainHandler.post(() -> {
                            // cancelled is only checked after a store completes. When it is set,
                            // the chain stops there and the loading closes.
                            if (cancelled) {
                                EventBus.getDefault().post(new ApiFinishEvent(TASK_KEY, host, Collections.<String, Object>emptyMap()));
                            } else {
                                next.run();
                            }
                        });
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException e, ServiceException se) {
                        mainHandler.post(() -> {
                            // A failure is reported even after cancelled was set.
                            ToastHelper.show(host, R.string.upload_text_video_failed);
                            EventBus.getDefault().post(new ApiFinishEvent(TASK_KEY, host, Collections.<String, Object>emptyMap()));
                        });
                    }
                });
    }
}
