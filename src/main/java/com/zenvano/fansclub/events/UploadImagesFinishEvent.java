package com.zenvano.fansclub.events;

import java.util.List;

/**
 * Posted on the main thread once every image of one upload request is stored and registered with
 * the item: the item and the images' URLs, in the order they were picked.
 */
public class UploadImagesFinishEvent {

    public final String itemType;
    public final long itemId;
    public final List<String> urls;

    public UploadImagesFinishEvent(String itemType, long itemId, List<String> urls) {
        this.itemType = itemType;
        this.itemId = itemId;
        this.urls = urls;
    }
}
