package com.zenvano.fansclub.events;

import com.zenvano.android.infra.network.RemoteObject;

import org.greenrobot.eventbus.EventBus;

/**
 * Posted sticky by the payment screen once the server says a payment is paid, addressed by the tag
 * of the screen that asked for it (its instanceTag), which handles it once when it is back on the
 * bus. data is the payment: id, payItemType, payItemId, amountInCent.
 */
public class PaymentSuccessEvent {

    public final RemoteObject data;
    private final String tag;
    private boolean consumed;

    public PaymentSuccessEvent(String tag, RemoteObject data) {
        this.tag = tag;
        this.data = data;
    }

    /** True for the screen whose tag this is, until it has consumed the event. */
    public boolean matches(Object host, String tag) {
        return !consumed && this.tag != null && this.tag.equals(tag);
    }

    /** Marks the event handled and takes it off the bus, so no later subscription sees it again. */
    public void consume(Object host) {
        consumed = true;
        EventBus.getDefault().removeStickyEvent(this);
    }
}
