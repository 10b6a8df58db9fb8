// Stand-in for multipicker's com.kbeanie.multipicker.api.entity.ChosenImage (not served): a picked image; its
// small thumbnail is the picked file itself.
package com.kbeanie.multipicker.api.entity;

public class ChosenImage extends ChosenFile {
    private String thumbnailSmallPath;

    public String getThumbnailSmallPath() {
        return thumbnailSmallPath;
    }

    public void setThumbnailSmallPath(String thumbnailSmallPath) {
        this.thumbnailSmallPath = thumbnailSmallPath;
    }
}
