// Stand-in for multipicker's com.kbeanie.multipicker.api.entity.ChosenVideo (not served): a picked video with
// its duration in ms and a JPEG of its first frame (previewImage), when asked for.
package com.kbeanie.multipicker.api.entity;

public class ChosenVideo extends ChosenFile {
    private long duration;
    private String previewImage;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }
}
