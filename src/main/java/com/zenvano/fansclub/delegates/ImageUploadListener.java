/*
 * Declares the single callback that such a delegate gets after it is registered on the bus.
 */
package com.zenvano.fansclub.delegates;

/**
 * An event delegate kept by a host that is not a BaseActivity (a dialog fragment's
 * eventDelegates); told once it has been put on the event bus.
 */
public interface ImageUploadListener {

    void onAttached();
}
