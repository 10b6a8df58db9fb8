/*
 * Shows a new-version dialog for an apk record from the server. show compares the record's
 * versionCode with the installed one, builds a NormalDialog from versionName and description, and
 * wires its buttons to dismiss or to open the url through ActivityNavigator. The cancelable flag
 * sets both the button layout and whether the dialog can be closed without choosing.
 */
package com.zenvano.fansclub.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.flyco.dialog.widget.NormalDialog;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;

/**
 * The new-version dialog: the apk object names the new version (versionCode, versionName,
 * description) and its download url; the update button opens the download.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /**
     * Shows nothing when the apk is not newer than this app. A dialog that is not cancelable has
     * the update button only and stays up after it.
     */
    public static void show(final Activity activity, final RemoteObject apk, boolean cancelable) {
        // Equal codes also return. A record without versionCode reads as 0 through getLongValue,
        // so it never shows a dialog.
        if (apk.getLongValue("versionCode") <= ViewUtils.getVersionCode(activity)) {
            return;
        }

        final NormalDialog dialog = new NormalDialog(activity)
                .title(activity.getString(R.string.dialog_new_version_title, apk.getString("versionName")))
                .content(apk.getString("description"));
        Runnable update = () -> ActivityNavigator.start(activity,
                new Intent(Intent.ACTION_VIEW, Uri.parse(apk.getString("url"))));
        if (cancelable) {
            dialog.btnText(activity.getString(R.string.dialog_new_version_later),
                    activity.getString(R.string.dialog_new_version_update));
            // Later only dismisses. Update dismisses first and then starts the view of the url.
            dialog.setOnBtnClickL(dialog::dismiss, () -> {
                dialog.dismiss();
                update.run();
            });
        } else {
            dialog.btnNum(1).btnText(activity.getString(R.string.dialog_new_version_update));
            dialog.setOnBtnClickL(update::run);
        }
        // Both flags follow cancelable, so a forced dialog can't be closed by back or by a touch
        // outside.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }
}
