// Stand-in for multipicker's com.kbeanie.multipicker.api.CameraImagePicker (com.kbeanie:multipicker, not
// served): has the camera app take a photo into a cache file (request code 4222, shared through the
// FileProvider "<package>.multipicker.fileprovider"); submit(Intent) reports that file as a ChosenImage.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.core.PickerManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CameraImagePicker extends PickerManager {
    private static final int PICK_IMAGE_CAMERA = 4222;
    private ImagePickerCallback callback;
    private String path;

    public CameraImagePicker(Activity activity) {
        super(activity);
    }

    public CameraImagePicker(Fragment fragment) {
        super(fragment);
    }

    public void setImagePickerCallback(ImagePickerCallback callback) {
        this.callback = callback;
    }

    /** Starts the camera; returns the path the photo will be saved to (for reinitialize). */
    public String pickImage() {
        File file = new File(getCacheDirectory(), "camera_" + System.currentTimeMillis() + ".jpg");
        path = file.getAbsolutePath();
        Context context = getContext();
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".multipicker.fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startForResult(intent, PICK_IMAGE_CAMERA);
        return path;
    }

    /** Restores the photo path of a picker made before (e.g. before the activity was recreated). */
    public void reinitialize(String path) {
        this.path = path;
    }

    @Override
    public void submit(Intent data) {
        if (path == null) {
            callback.onError("没有拍摄照片");
            return;
        }
        final String photoPath = path;
        inBackground(() -> {
            File file = new File(photoPath);
            ChosenImage image = new ChosenImage();
            image.setOriginalPath(photoPath);
            image.setDisplayName(file.getName());
            image.setSuccess(file.length() > 0);
            // With metadata, the library also fills in the image's width, height and orientation;
            // only the size is set in this stub.
            if (generateMetadata) image.setSize(file.length());
            // The library writes a scaled-down copy as the small thumbnail; this stub hands back
            // the photo's own path instead.
            if (generateThumbnails && image.isSuccess()) image.setThumbnailSmallPath(photoPath);
            List<ChosenImage> images = new ArrayList<>();
            images.add(image);
            onMain(() -> callback.onImagesChosen(images));
        });
    }
}
