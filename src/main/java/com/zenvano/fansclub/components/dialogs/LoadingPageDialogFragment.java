/*
 * Shows the cover as a dialog window anchored to the bottom. Its height comes from the caller, and
 * it has no frame or dimming, so the area above it stays as it was. The height travels in the
 * arguments, so onCreateDialog can read it even after a recreation.
 */
package com.zenvano.fansclub.components.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import org.greenrobot.eventbus.EventBus;

/**
 * A white cover with a spinner over the bottom heightPx of the screen (the page below the
 * toolbar) while the page loads. Back closes it and posts LoadingDialog.BackPressedEvent.
 */
public class LoadingPageDialogFragment extends DialogFragment {

    public static LoadingPageDialogFragment newInstance() {
        return new LoadingPageDialogFragment();
    }

    /**
     * The only place that sets the height. It must run before show(manager, tag), because
     * onCreateDialog reads the height from the arguments.
     */
    public void show(int heightPx, FragmentManager manager, String tag) {
        Bundle args = new Bundle();
        args.putInt("height", heightPx);
        setArguments(args);
        show(manager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity()) {
            @Override
            public void onBackPressed() {
                // super closes the dialog first, so by the time subscribers get the event the
                // dialog is already going away.
                super.onBackPressed();
                EventBus.getDefault().post(new LoadingDialog.BackPressedEvent());
            }
        };
        // Must come before setContentView, because window features cannot be requested once the
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout cover = new FrameLayout(getActivity());
        cover.setBackgroundColor(Color.WHITE);
        cover.addView(new ProgressBar(getActivity()), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        dialog.setContentView(cover);
        Window window = dialog.getWindow();
        // A transparent window background drops the default dialog frame, and clearing
        // FLAG_DIM_BEHIND keeps the screen above the cover undimmed.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.BOTTOM);
        // For example, heightPx 1600 on a 1920px-tall screen covers the lowest 1600px and leaves
        // the top 320px visible.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getArguments().getInt("height"));
        return dialog;
    }
}
