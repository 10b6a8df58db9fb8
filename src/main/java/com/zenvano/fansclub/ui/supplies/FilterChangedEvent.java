/*
 * Carries the FilterView that changed, so each subscriber can check whether the event belongs to
 * its own filter bar.
 */
package com.zenvano.fansclub.ui.supplies;

/**
 * Posted by a FilterView when its status or (after typing stops) its keyword changes; source tells
 * the list of that filter bar from others.
 */
public class FilterChangedEvent {

    public final FilterView source;

    public FilterChangedEvent(FilterView source) {
        this.source = source;
    }
}
