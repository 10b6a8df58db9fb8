/*
 * Holds the RefreshResultDialog and changes its window flags when run, which is after the dialog
 * has been shown.
 */
package com.zenvano.fansclub.components.dialogs;

import android.view.Window;
import android.view.WindowManager;

/**
 * Runs once the banner is on screen: its window stops taking focus and touches outside it, so the
 * activity below keeps its keyboard and gets those touches directly.
 */
final class RefreshResultDialogRunnable implements Runnable {

    private final RefreshResultDialog dialog;

    RefreshResultDialogRunnable(RefreshResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        Window window = dialog.getWindow();
        // The dialog may have been dismissed before this runs, or its window may be null; in
        // either case nothing changes.
        if (dialog.isShowing() && window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
    }
}
