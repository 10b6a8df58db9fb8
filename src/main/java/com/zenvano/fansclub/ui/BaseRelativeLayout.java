/*
 * Base RelativeLayout for custom views and list rows. Construction ends in inject, which outside
 * the layout editor asks the hosting activity's component to inject this view. If a subclass sets
 * eventBusRegistered, window visibility changes subscribe this view to the default EventBus or
 * unsubscribe it. Besides the dp, color, string and ripple helpers, it offers two empty hooks:
 * onRestoreState, and onListVisibilityChanged, which BaseListFragment calls on rows currently
 * shown in its list.
 */
package com.zenvano.fansclub.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zenvano.android.infra.network.ApiClient;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseRelativeLayout extends RelativeLayout {
    protected Context baseContext;
    @BindView(R.id.container_main)
    protected ViewGroup containerMain;
    public Context appContext;
    public ApiClient apiClient;
    public Long currentUserId;
    protected boolean eventBusRegistered = false;

    public BaseRelativeLayout(Context context) {
        this(context, null);
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This call happens during construction, so a subclass override of inject runs before that
        // subclass's own fields are initialized.
        inject(context, attrs, defStyleAttr);
    }

    protected final int dpToPx(float dp) {
        return ViewUtils.dpToPx(getContext(), dp);
    }

    protected final int getColor(int resId) {
        // The color is resolved through the view's resources with no theme argument.
        return getResources().getColor(resId);
    }

    public void onRestoreState(Bundle savedInstanceState) {
        // no-op
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    protected void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        if (!isInEditMode()) {
            // Injection is skipped in the layout editor. Elsewhere the activity that was found is
            // cast to BaseActivity, and the cast throws ClassCastException if it is another kind.
            baseContext = ViewUtils.getActivity(getContext());
            ((BaseActivity) baseContext).getComponent().inject(this);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Nothing happens unless eventBusRegistered is true. The isRegistered guards keep register
        // from throwing on a repeat subscription and skip unregister when this view is not
        // subscribed.
        if (eventBusRegistered) {
            if (visibility == View.VISIBLE) {
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
            } else {
                if (EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().unregister(this);
                }
            }
        }
    }

    public void setTransparentRippleBackground() {
        TypedValue outValue = new TypedValue();
        getContext().getTheme()
                .resolveAttribute(R.attr.selectableItemBackground, outValue, true);
        // getChildAt(0) is null for a view with no children, so this method needs at least one
        // child.
        getChildAt(0).setBackgroundResource(outValue.resourceId);
    }

    // 所在列表fragment的可见性变化时被调用，子类可据此调整行为
    public void onListVisibilityChanged(boolean visible) {
    }
}
