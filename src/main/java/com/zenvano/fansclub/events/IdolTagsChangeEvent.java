package com.zenvano.fansclub.events;

/**
 * Posted when the followed idol tags changed, so the lists built on them reload; an id of 0 stands
 * for any tag (MainActivity posts it when the tweets tab is selected again).
 */
public class IdolTagsChangeEvent {

    public final long idolTagId;

    public IdolTagsChangeEvent(long idolTagId) {
        this.idolTagId = idolTagId;
    }
}
