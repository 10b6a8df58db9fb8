/*
 * Wraps a button in a container that shows a badge at its top end corner. The whole layout takes
 * every touch for itself, so any tap on it reaches the root view's click handler. That handler
 * re-fires the click on the inner button when the button has a listener. Callers set the badge
 * through setBadgeCount or setBadgeText, and they attach their click handling to the button from
 * getMainButton.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseRelativeLayout;

import q.rorbin.badgeview.QBadgeView;

public class BadgeButton extends BaseRelativeLayout {
    @BindView(R.id.container_main_badge)
    ViewGroup containerMain;
    @BindView(R.id.btn_main_badge)
    Button btnMain;

    private QBadgeView badgeView;

    public BadgeButton(Context context) {
        this(context, null);
    }

    public BadgeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.view_badge_button, this);
        ButterKnife.bind(this);

        // The badge is built once and bound to the container, with red background, light text, 10
        // sp text size and a 2 dp offset, all given in dp/sp.
        if (badgeView == null) {
            badgeView = new QBadgeView(getContext());
            badgeView.bindTarget(containerMain)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setBadgeTextColor(ContextCompat.getColor(getContext(), R.color.TextPrimaryLight))
                    .setBadgeBackgroundColor(ContextCompat.getColor(getContext(), R.color.red))
                    .setShowShadow(false)
                    .setExactMode(false)
                    .setBadgeTextSize(10, true)
                    .setGravityOffset(2, true);
        }
    }

    public Button getMainButton() {
        return btnMain;
    }

    public void setBadgeCount(int count) {
        badgeView.setBadgeNumber(count);
    }

    public void setBadgeText(String text) {
        badgeView.setBadgeText(text);
    }

    /**
     * The click is forwarded only when a listener is set on the button, so a tap on a bare button
     * does nothing.
     */
    @OnClick
    public void onContainerClick(View v) {
        if (btnMain.hasOnClickListeners()) {
            btnMain.performClick();
        }
    }

    /**
     * Returning true keeps all touches from reaching the child button, so clicks arrive here at
     * the root view instead of at the button.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
