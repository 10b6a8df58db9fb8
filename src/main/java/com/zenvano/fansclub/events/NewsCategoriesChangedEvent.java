package com.zenvano.fansclub.events;

/**
 * Posted when the news categories changed, so the news lists reload; an id of 0 stands for any
 * category (MainActivity posts it when the news tab is selected again).
 */
public class NewsCategoriesChangedEvent {

    public final long categoryId;

    public NewsCategoriesChangedEvent(long categoryId) {
        this.categoryId = categoryId;
    }
}
