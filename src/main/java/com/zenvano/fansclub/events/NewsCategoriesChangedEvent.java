package com.zenvano.fansclub.events;

/**
 * Posted when the news categories (or one of them, by id; 0 = all) should be shown afresh; the
 * news tab reloads its categories and lists.
 */
public class NewsCategoriesChangedEvent {

    public final long categoryId;

    public NewsCategoriesChangedEvent(long categoryId) {
        this.categoryId = categoryId;
    }
}
