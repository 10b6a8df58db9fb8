/*
 * Shows a short, full-width, undimmed banner with a result message that bounces down into place
 * and slides out upward. The constructor keeps the message and the host activity. onCreateView
 * sets the layout, sizing, auto dismissal and animations. setUiBeforShow binds the text view and
 * fills it. showWithOffset positions the window below the action bar before showing it, and
 * touches on the banner are also passed to the activity.
 */
package com.zenvano.fansclub.components.dialogs;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseActivity;

public class RefreshResultDialog extends com.flyco.dialog.widget.base.BaseDialog<RefreshResultDialog> {
    @BindView(R.id.text_result)
    TextView textResult;
    final Activity activity;
    private final String message;

    public RefreshResultDialog(Context context, Activity activity, String message) {
        super(context, true);
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final View onCreateView() {
        View view = View.inflate(getContext(), R.layout.dialog_refresh_result, null);
        widthScale(1.0F);
        dimEnabled(false);
        autoDismiss(true);
        // Together with autoDismiss(true), this presumably dismisses the banner after 1500 ms.
        autoDismissDelay(1500L);
        showAnim(new BounceSlideAnimator());
        dismissAnim(new com.flyco.animation.SlideExit.SlideTopExit());
        return view;
    }

    public final void showWithOffset(int dp) {
        // The activity must be a BaseActivity, or this cast throws ClassCastException.
        BaseActivity baseActivity = (BaseActivity)activity;

        // The argument is added unchanged to the action bar height in pixels; with 10 and a 168 px
        // bar, y becomes 178.
        int offset = dp + baseActivity.getSupportActionBar().getHeight();
        // Position is applied only when mIsPopupStyle is set; otherwise show() uses the window's default
        // placement.
        if (mIsPopupStyle) {
            Window window = getWindow();
            WindowManager.LayoutParams params  = window.getAttributes();
            window.setGravity(Gravity.LEFT | Gravity.TOP);
            params.x = 0;
            params.y = offset;
        }
        show();
        // new Handler() posts on the calling thread's looper, so the task runs about 300 ms after
        // show().
        new Handler().postDelayed(new RefreshResultDialogRunnable(this), 300);
    }

    @Override
    public final void setUiBeforShow() {
        // Binding waits until here because the view only exists after onCreateView; textResult is
        // null before this.
        ButterKnife.bind(this, getCreateView());
        getCreateView().setAlpha(0.8f);
        textResult.setText(message);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = super.dispatchTouchEvent(ev);
        // The dialog handles the touch first, then the same event reaches the activity so the
        // screen behind keeps responding; only the dialog's result is returned.
        activity.dispatchTouchEvent(ev);
        return result;
    }

    private static final class BounceSlideAnimator extends com.flyco.animation.BaseAnimatorSet {
        public BounceSlideAnimator() {
            duration = 1000;
        }

        @Override
        public final void setAnimation(View view) {
            DisplayMetrics dm = view.getContext().getResources().getDisplayMetrics();
            float dp = dm.density;
            // Keyframes over 1000 ms: start 250 dp above (−500 px at density 2), then 50 px, −50
            // px and 0; only the first value is scaled by density.
            animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationY", -250 * dp, 50, -50, 0));
        }
    }
}
