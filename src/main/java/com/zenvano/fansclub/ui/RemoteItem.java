/*
 * Single-method contract through which the list adapters hand one RemoteObject to a row view so it
 * can show that item.
 */
package com.zenvano.fansclub.ui;

import com.zenvano.android.infra.network.RemoteObject;

/**
 * A list-item view that shows one RemoteObject; the generic adapters create and fill them.
 */
public interface RemoteItem {
    void setFromRemoteObject(RemoteObject item);
}
