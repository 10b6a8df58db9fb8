// Stand-in for FlycoDialog's com.flyco.dialog.widget.base.BaseDialog (com.flyco.dialog:FlycoDialog_Lib, not
// served): a Dialog whose subclass builds its view in onCreateView() and fills it in setUiBeforShow(); the
// window is widthScale of the screen wide, dimmed or not, with optional show/dismiss animations and a timed
// dismiss.
package com.flyco.dialog.widget.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.flyco.animation.BaseAnimatorSet;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    protected Context mContext;
    /** Popup-style dialogs are placed by their callers (gravity and offsets on the window). */
    protected boolean mIsPopupStyle;
    private View createView;
    private float widthScale;
    private boolean dimEnabled = true;
    private BaseAnimatorSet showAnim;
    private BaseAnimatorSet dismissAnim;
    private boolean autoDismiss;
    private long autoDismissDelay = 1500;
    private boolean dismissing;
    private final Runnable autoDismissAction = this::dismiss;

    public BaseDialog(Context context) {
        this(context, false);
    }

    public BaseDialog(Context context, boolean isPopupStyle) {
        super(context);
        mContext = context;
        mIsPopupStyle = isPopupStyle;
    }

    /** Builds the dialog's view; called once, when the dialog is first shown. */
    public abstract View onCreateView();

    /** Fills the view made by onCreateView() before the dialog shows. */
    public abstract void setUiBeforShow();

    public View getCreateView() {
        return createView;
    }

    /** Width as a share of the screen width; 0 (the default) wraps the content. */
    public T widthScale(float widthScale) {
        this.widthScale = widthScale;
        return self();
    }

    public T dimEnabled(boolean dimEnabled) {
        this.dimEnabled = dimEnabled;
        return self();
    }

    public T showAnim(BaseAnimatorSet showAnim) {
        this.showAnim = showAnim;
        return self();
    }

    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        this.dismissAnim = dismissAnim;
        return self();
    }

    public T autoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return self();
    }

    public T autoDismissDelay(long autoDismissDelay) {
        this.autoDismissDelay = autoDismissDelay;
        return self();
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        createView = onCreateView();
        // Centred in a frame: a wrap-content dialog stays its own size in a window the theme keeps wider.
        FrameLayout frame = new FrameLayout(mContext);
        frame.addView(createView, new FrameLayout.LayoutParams(widthScale > 0 ? MATCH_PARENT : WRAP_CONTENT,
                WRAP_CONTENT, Gravity.CENTER));
        setContentView(frame);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width = widthScale > 0
                ? (int) (mContext.getResources().getDisplayMetrics().widthPixels * widthScale)
                : WRAP_CONTENT;
        window.setLayout(width, WRAP_CONTENT);
        if (dimEnabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        setUiBeforShow();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (showAnim != null) showAnim.playOn(createView, null);
        if (autoDismiss) createView.postDelayed(autoDismissAction, autoDismissDelay);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (createView != null) createView.removeCallbacks(autoDismissAction);
    }

    /** With a dismiss animation the dialog closes once it has played. */
    @Override
    public void dismiss() {
        if (dismissAnim == null || createView == null || !isShowing()) {
            super.dismiss();
            return;
        }
        if (dismissing) return;
        dismissing = true;
        dismissAnim.playOn(createView, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dismissing = false;
                BaseDialog.super.dismiss();
            }
        });
    }
}
