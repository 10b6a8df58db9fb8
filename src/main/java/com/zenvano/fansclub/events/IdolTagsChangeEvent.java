package com.zenvano.fansclub.events;

/**
 * Posted when the idol tags (circles) the user follows may have changed, e.g. when the tweets tab
 * is selected again; the circle lists reload. idolTagId names the tag that changed, 0 = any.
 */
public class IdolTagsChangeEvent {

    public final long idolTagId;

    public IdolTagsChangeEvent(long idolTagId) {
        this.idolTagId = idolTagId;
    }
}
