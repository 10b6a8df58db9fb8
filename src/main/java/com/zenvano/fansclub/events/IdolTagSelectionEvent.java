/*
 * A receiver checks matches against its instanceTag and then calls consume; after that, matches is
 * false for every caller.
 */
package com.zenvano.fansclub.events;

import org.greenrobot.eventbus.EventBus;

/**
 * Posted sticky when the idol tags a screen asked to choose have been chosen. It is addressed to
 * that screen by its tag (the screen's instanceTag) and consumed once, so it is not handled again.
 */
public class IdolTagSelectionEvent {

    public final String tag;
    private Object consumer;

    public IdolTagSelectionEvent(String tag) {
        this.tag = tag;
    }

    public boolean matches(Object host, String tag) {
        // Both conditions must hold: nobody has consumed the event yet, and the tag is exactly
        // equal. A null tag argument never matches.
        return consumer == null && this.tag.equals(tag);
    }

    public void consume(Object host) {
        consumer = host;
        // Removing the sticky copy stops it from being delivered to subscribers that register
        // later.
        EventBus.getDefault().removeStickyEvent(this);
    }
}
