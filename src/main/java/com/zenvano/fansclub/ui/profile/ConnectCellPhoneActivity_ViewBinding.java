/*
 * Binds the activity's container view and releases it again. Unlike the other bindings here, it
 * has no base binding class.
 */
package com.zenvano.fansclub.ui.profile;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;

public class ConnectCellPhoneActivity_ViewBinding implements Unbinder {

    private ConnectCellPhoneActivity target;

    public ConnectCellPhoneActivity_ViewBinding(ConnectCellPhoneActivity target, View view) {
        this.target = target;

        target.containerFragment = Utils.findRequiredViewAsType(view, R.id.container_fragment, "field 'containerFragment'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ConnectCellPhoneActivity target = this.target;
        // unbind works only once; a second call finds target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the reference before clearing the field marks this binding as used and stops it
        // from holding on to the activity.
        this.target = null;

        target.containerFragment = null;
    }
}
