// Stand-in for multipicker's com.kbeanie.multipicker.api.VideoPicker (com.kbeanie:multipicker, not served):
// opens the system's video chooser (request code 5333); submit(Intent) turns the chosen videos into
// ChosenVideo copies, with duration and a first-frame preview when asked for, for the VideoPickerCallback.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.kbeanie.multipicker.core.PickerManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VideoPicker extends PickerManager {
    private static final int PICK_VIDEO_DEVICE = 5333;
    private VideoPickerCallback callback;
    private boolean generatePreviewImages;

    public VideoPicker(Activity activity) {
        super(activity);
    }

    public void setVideoPickerCallback(VideoPickerCallback callback) {
        this.callback = callback;
    }

    public void shouldGeneratePreviewImages(boolean generatePreviewImages) {
        this.generatePreviewImages = generatePreviewImages;
    }

    public void pickVideo() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("video/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        startForResult(intent, PICK_VIDEO_DEVICE);
    }

    @Override
    public void submit(Intent data) {
        List<Uri> uris = getUris(data);
        if (uris.isEmpty()) {
            callback.onError("没有选中视频");
            return;
        }
        inBackground(() -> {
            List<ChosenVideo> videos = new ArrayList<>();
            for (Uri uri : uris) {
                ChosenVideo video = copy(uri, new ChosenVideo());
                if (video.isSuccess()) readVideo(video);
                videos.add(video);
            }
            onMain(() -> callback.onVideosChosen(videos));
        });
    }

    private void readVideo(ChosenVideo video) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(video.getOriginalPath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // With metadata, the library also reads the video's width, height and orientation;
            // this stub keeps only the duration.
            if (generateMetadata && duration != null) video.setDuration(Long.parseLong(duration));
            Bitmap frame = generatePreviewImages ? retriever.getFrameAtTime() : null;
            if (frame != null) {
                // The library also writes scaled preview thumbnails of the frame; this stub makes
                // only the full-size preview JPEG.
                File preview = new File(video.getOriginalPath() + "_preview.jpg");
                try (FileOutputStream out = new FileOutputStream(preview)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 85, out);
                }
                video.setPreviewImage(preview.getAbsolutePath());
            }
        } catch (IOException | RuntimeException e) {
            // a file the platform cannot read as a video: no duration, no preview
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
                // nothing left to free
            }
        }
    }
}
