// Stand-in for multipicker's com.kbeanie.multipicker.api.ImagePicker (com.kbeanie:multipicker, not served):
// opens the system's image chooser (request code 3111); submit(Intent) turns the chosen images into
// ChosenImage copies for the ImagePickerCallback.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.core.PickerManager;

import java.util.ArrayList;
import java.util.List;

public class ImagePicker extends PickerManager {
    private static final int PICK_IMAGE_DEVICE = 3111;
    private ImagePickerCallback callback;
    private boolean allowMultiple;

    public ImagePicker(Activity activity) {
        super(activity);
    }

    public ImagePicker(Fragment fragment) {
        super(fragment);
    }

    public void setImagePickerCallback(ImagePickerCallback callback) {
        this.callback = callback;
    }

    public void allowMultiple() {
        allowMultiple = true;
    }

    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        startForResult(intent, PICK_IMAGE_DEVICE);
    }

    @Override
    public void submit(Intent data) {
        List<Uri> uris = getUris(data);
        if (uris.isEmpty()) {
            callback.onError("没有选中图片");
            return;
        }
        inBackground(() -> {
            List<ChosenImage> images = new ArrayList<>();
            for (Uri uri : uris) {
                ChosenImage image = copy(uri, new ChosenImage());
                // The library makes a scaled-down copy for the small thumbnail; this stub reuses
                // the copied original's path.
                if (generateThumbnails && image.isSuccess()) image.setThumbnailSmallPath(image.getOriginalPath());
                images.add(image);
            }
            onMain(() -> callback.onImagesChosen(images));
        });
    }
}
