/*
 * Wraps the dialog library's NormalDialog in static factories. All of them start from the
 * three-argument create and differ only in their button labels and listeners, which withListeners
 * installs as one pair.
 */
package com.zenvano.fansclub.components.dialogs;

import android.content.Context;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.common.base.Strings;

/**
 * Builds the two-button confirm dialog: a title (hidden when empty), the content, and a negative
 * and a positive button. A button with a listener closes the dialog, then runs it.
 */
public final class ConfirmDialog {

    private ConfirmDialog() {
    }

    /** With the buttons 取消 and 确定, which only close it until listeners are set. */
    public static NormalDialog create(Context context, String title, String content) {
        // The title's own value decides whether it shows: null or empty hides the title bar.
        return new NormalDialog(context).isTitleShow(!Strings.isNullOrEmpty(title)).title(title).content(content);
    }

    public static NormalDialog create(Context context, String title, String content, OnBtnClickL onConfirm) {
        // Only the positive button does any work; the negative one just closes the dialog.
        return withListeners(create(context, title, content), null, onConfirm);
    }

    public static NormalDialog create(Context context, String title, String content, String negativeText,
            String positiveText, OnBtnClickL onConfirm) {
        return createWithNegative(context, title, content, negativeText, positiveText, null, onConfirm);
    }

    public static NormalDialog createWithNegative(Context context, String title, String content,
            String negativeText, String positiveText, OnBtnClickL onNegative, OnBtnClickL onPositive) {
        return withListeners(create(context, title, content).btnText(negativeText, positiveText), onNegative, onPositive);
    }

    /**
     * Both handlers dismiss first and then call the listener, so a listener that opens another
     * dialog does so with this one already gone; a null onNegative is skipped.
     */
    private static NormalDialog withListeners(NormalDialog dialog, OnBtnClickL onNegative, OnBtnClickL onPositive) {
        dialog.setOnBtnClickL(() -> {
            dialog.dismiss();
            if (onNegative != null) onNegative.onBtnClick();
        }, () -> {
            dialog.dismiss();
            onPositive.onBtnClick();
        });
        return dialog;
    }
}
