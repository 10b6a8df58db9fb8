// Stand-in for FlycoDialog's com.flyco.dialog.widget.NormalDialog (not served): the title/content/two-button
// alert of BaseAlertDialog.
package com.flyco.dialog.widget;

import android.content.Context;

import com.flyco.dialog.widget.internal.BaseAlertDialog;

public class NormalDialog extends BaseAlertDialog<NormalDialog> {
    public NormalDialog(Context context) {
        super(context);
    }
}
