// Stand-in for multipicker's com.kbeanie.multipicker.api.callbacks.VideoPickerCallback (not served): hears, on
// the main thread, the videos a VideoPicker got.
package com.kbeanie.multipicker.api.callbacks;

import com.kbeanie.multipicker.api.entity.ChosenVideo;

import java.util.List;

public interface VideoPickerCallback {
    void onVideosChosen(List<ChosenVideo> videos);

    void onError(String message);
}
