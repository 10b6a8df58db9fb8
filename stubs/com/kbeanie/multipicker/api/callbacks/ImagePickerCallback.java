// Stand-in for multipicker's com.kbeanie.multipicker.api.callbacks.ImagePickerCallback (com.kbeanie:multipicker,
// not served): hears, on the main thread, the images an ImagePicker or CameraImagePicker got.
package com.kbeanie.multipicker.api.callbacks;

import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.List;

public interface ImagePickerCallback {
    void onImagesChosen(List<ChosenImage> images);

    void onError(String message);
}
