/*
 * A floating layout the user can drag inside a bounding area, which tucks itself half off the left
 * or right edge. onInterceptTouchEvent records the raw down point and takes over the gesture once
 * the finger moves past the touch slop. onTouchEvent then moves the view by raw deltas, clamped to
 * the bounds, and on release decides whether to hide, show or wait. The shared state field and one
 * main-thread handler tie this together: autoHideRunnable first reveals a tucked view, and
 * snapRunnable later tucks it toward the nearer side. Bounds are read from boundingParent in
 * onSizeChanged, with screen size as the fallback.
 */
package com.zenvano.android.infra.ui.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.zenvano.android.infra.utils.ViewUtils;

public class DragFloatingLayout extends RelativeLayout {

    /**
     * Only read in onSizeChanged, so it must be set before the view is sized to have any effect.
     */
    private ViewParent boundingParent;
    private int boundingHeight;
    private int boundingWidth;
    private int touchDownX;//触摸按下时的位置X
    private int touchDownY;//触摸按下时的位置Y

    /**
     * Starts as STATE_DRAGGING, so a first tap without movement goes through the dragging branch
     * of ACTION_UP.
     */
    private int state = 3;
    private static final int STATE_HIDE_LEFT = 1;
    private static final int STATE_HIDE_RIGHT = 2;

    private static final int STATE_DRAGGING = 3;
    private static final int STATE_SHOWING = 4;

    /**
     * Gap in pixels between the screen edge and the fully shown positions.
     */
    private int edgeMargin = ViewUtils.dpToPx(getContext(), 10);

    private int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    /**
     * All timed hide and show work is posted here, and cancelAutoHide clears every pending task on
     * it at once.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Picks the side by comparing the left x with the centre line minus half the width. With a
     * bounding width of 1080 and a view width of 200, x >= 440 tucks right.
     */
    private Runnable snapRunnable = new Runnable() {
        @Override
        public void run() {
            if (getX() >= boundingWidth / 2 - getWidth() / 2) {
                hideRight();
            } else {
                hideLeft();
            }
        }
    };

    /**
     * The check uses exact float equality, so a view left mid-air or still animating counts as not
     * shown. Such a view is first shown on the nearer side, then tucked after 5.5 seconds.
     */
    private Runnable autoHideRunnable = new Runnable() {
        @Override
        public void run() {
            if (getX() == getLeftShowingPositionX() || getX() == getRightShowingPositionX()) {//现在就是个显示状态
                //直接隐藏
                handler.post(snapRunnable);
            } else {//主动显示
                //先来个显示，假应用还停留在这里不动手，差不多就隐藏吧
                if (getX() >= boundingWidth / 2 - getWidth() / 2) {
                    showRight();
                } else {
                    showLeft();
                }
                //显示后延时5.5秒
                handler.postDelayed(snapRunnable, 5500);
            }
        }
    };

    /**
     * Every move between rest positions goes through this 500 ms decelerating x animation; only x
     * changes, y stays where the drag left it.
     */
    private void animateToX(float x) {
        animate()
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(500)
                .x(x)
                .start();
    }

    public DragFloatingLayout(Context context) {
        this(context, null);
    }

    public DragFloatingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFloatingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * True only when tucked at an edge. A tucked view intercepts touches so its children never get
     * the tap.
     */
    private boolean isAttached() {
        return state == STATE_HIDE_LEFT || state == STATE_HIDE_RIGHT;
    }

    private void hideLeft() {
        state = STATE_HIDE_LEFT;
        animateToX(getLeftEdgeX());
    }

    private void hideRight() {
        state = STATE_HIDE_RIGHT;
        animateToX(getRightEdgeX());
    }

    private void showLeft() {
        state = STATE_SHOWING;
        animateToX(getLeftShowingPositionX());
    }

    private void showRight() {
        state = STATE_SHOWING;
        animateToX(getRightShowingPositionX());
    }

    /**
     * Integer division happens before the float conversion, so a width of 201 gives 100.
     */
    private float getAttachToHideValue() {
        return getWidth() / 2;
    }

    /**
     * With a bounding width of 1080, these thresholds are 360 and 720.
     */
    private float getLeftTranslateThresholdValue() {
        return (float) boundingWidth * 1 / 3;
    }

    private float getRightTranslateThresholdValue() {
        return (float) boundingWidth * 2 / 3;
    }

    /**
     * A tucked view keeps half its width off-screen, so half of it stays visible as a handle.
     */
    private float getLeftEdgeX() {
        return 0 - getAttachToHideValue();
    }

    private float getLeftShowingPositionX() {
        return (float) edgeMargin;
    }

    /**
     * Bounding width 1080 and view width 200 give 1080 - 200 + 100 = 980.
     */
    private float getRightEdgeX() {
        return (float) boundingWidth - getWidth() + getAttachToHideValue();
    }

    /**
     * Same example with a 10 px margin: 1080 - 200 - 10 = 870.
     */
    private float getRightShowingPositionX() {
        return boundingWidth - getWidth() - edgeMargin;
    }

    /**
     * Each call posts another runnable, so repeated calls without a cancel can run the auto-hide
     * more than once.
     */
    public final void scheduleAutoHide() {
        handler.postDelayed(autoHideRunnable, 5000);
    }

    /**
     * Removes snapRunnable too, not just the auto-hide.
     */
    public final void cancelAutoHide() {
        handler.removeCallbacksAndMessages(null);
    }

    public final void toggleWithFade() {
        ObjectAnimator objectAnimator;
        // INVISIBLE counts as not visible here as well, so it fades in. The view becomes visible
        // at fade-in start, and becomes GONE only at fade-out end.
        if (getVisibility() != VISIBLE) {
            objectAnimator = ObjectAnimator.ofFloat(this, "alpha", 0, 1);
            objectAnimator.setDuration(300);
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    scheduleAutoHide();
                }
            });
        } else {
            objectAnimator = ObjectAnimator.ofFloat(this, "alpha", 1, 0);
            objectAnimator.setDuration(300);
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    cancelAutoHide();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    setVisibility(GONE);
                }
            });
        }
        objectAnimator.start();
    }

    /**
     * 在触摸上层vew已经忽略 ACTION_DOWN 事件后,如果 onInterceptTouchEvent 如果还是返回 false,
     * onTouch 将接收不到后续的 ACTION_MOVE 等事件。
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Raw screen coordinates are used because the view itself moves during the drag, which
        // would shift view-relative coordinates.
        int downX = (int) ev.getRawX();
        int downY = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = downX;
                touchDownY = downY;

                // A new touch drops any pending snap or auto-hide, so the view does not jump away
                // under the finger.
                handler.removeCallbacksAndMessages(null);//念你小子动得很及时

                // Stops the parent, such as a scrolling container, from taking over the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);

                if (isAttached()) {//自己已经被吸了，不允许父级组件拦截了
                    return true;
                }
                if (!super.onInterceptTouchEvent(ev)) {
                    return false;
                }
                return true;

            case MotionEvent.ACTION_MOVE:
                // Example: with a slop of 8, a move of (6, 8) is a distance of 10, so the gesture
                // is taken over.
                int x = downX - touchDownX;
                int y = downY - touchDownY;
                int moveDistance = (int) Math.sqrt(x * x + y * y);//计算移动距离
                if (moveDistance > touchSlop)//达到最小移动距离，那就从现在开始操控
                {
                    return true;
                }

                //默认模式， 如果onInterceptTouchEvent()一直返回false，
                // onTouch()是不会收到这些事件的，除非该view调用了setOnTouchListener
                return false;

            // Covers ACTION_UP, ACTION_CANCEL and other actions.
            default:
                if (isAttached()) {
                    return true;
                }
                if (!super.onInterceptTouchEvent(ev)) {
                    return false;
                }
                return true;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The parent's size is read as it is at this moment, so a parent not yet laid out gives 0
        // and the fallbacks apply.
        if (boundingParent != null) {
            boundingHeight = ((View) boundingParent).getHeight();
            boundingWidth = ((View) boundingParent).getWidth();
        }

        // Fallback height is the screen height minus the status bar and a 42 dp bar.
        if (boundingHeight <= 0) {
            int screenHeight = ViewUtils.getScreenHeight(getContext());
            int statusBarHeight = ViewUtils.getStatusBarHeight(getContext());
            int actionBarHeight = ViewUtils.dpToPx(getContext(), 42);
            boundingHeight = screenHeight - statusBarHeight - actionBarHeight;//屏幕实际高度
        }

        if (boundingWidth <= 0) {
            boundingWidth = ViewUtils.getScreenWidth(getContext());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        int curX = (int) ev.getRawX();
        int curY = (int) ev.getRawY();

        float newX;
        float newY;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;

            case MotionEvent.ACTION_MOVE:
                // The delta is measured from the last handled point, because touchDownX and
                // touchDownY are moved forward after each step.
                int x = curX - touchDownX;
                int y = curY - touchDownY;
                int moveDistance = (int) Math.sqrt(x * x + y * y);//计算移动距离
                if (moveDistance == 0) {
                    break;
                }
                // Any real movement switches ACTION_UP to the dragging rules.
                state = STATE_DRAGGING;

                newX = getX() + x;
                newY = getY() + y;

                // Clamps between the tucked positions. With the 1080/200 example, x stays in the
                // range -100 to 980, and y stays between 0 and the bounding height minus the view
                // height.
                if (newX < getLeftEdgeX()) {
                    newX = 0 - getAttachToHideValue();
                } else if (newX > getRightEdgeX()) {
                    newX = getRightEdgeX();
                }
                if (newY < 0) {
                    newY = 0;
                } else if (newY > boundingHeight - getHeight()) {
                    newY = boundingHeight - getHeight();
                }


                setX(newX);
                setY(newY);

                //位置变了，把固定差值更新一下
                touchDownX = curX;
                touchDownY = curY;
                break;

            // With the 1080/200 example: x >= 880 tucks right, x <= 0 tucks left, 720 <= x < 880
            // shows right, 0 < x <= 360 shows left. Anything between 360 and 720 stays put, and
            // autoHideRunnable runs after 5 seconds.
            case MotionEvent.ACTION_UP:
                if (state == STATE_DRAGGING) {
                    if (getX() >= boundingWidth - getWidth()) {
                        hideRight();
                    } else if (getX() <= 0) {
                        hideLeft();
                    } else if (getX() >= getRightTranslateThresholdValue() && getX() < boundingWidth - getWidth()) {
                        showRight();
                    } else if (getX() <= getLeftTranslateThresholdValue() && getX() > 0) {
                        showLeft();
                    } else {//拖动以后就晾在半空
                        handler.postDelayed(autoHideRunnable, 5000);
                        return true;
                    }
                } else if (state == STATE_SHOWING) {
                    // A tap on a shown view only schedules the tuck, after 5 seconds, and returns
                    // before the shared 5.5-second snap below.
                    handler.postDelayed(snapRunnable, 5000);
                    return true;
                } else {
                    // Tapping a tucked view pulls it out on the same side. Any state other than
                    // STATE_HIDE_RIGHT is treated as left.
                    if (state == STATE_HIDE_RIGHT) {//之前在右边，再次回来

                        showRight();
                    } else {

                        showLeft();
                    }
                }

                //用户动过了手，再给5.5秒时间
                handler.postDelayed(snapRunnable, 5500);
                break;
        }
        // Every event is consumed, so nothing behind the view receives these touches.
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (!hasWindowFocus) {
            cancelAutoHide();
        } else {
            scheduleAutoHide();
        }
    }

    public void setBoundingParent(ViewParent boundingParent) {
        this.boundingParent = boundingParent;
    }
}
