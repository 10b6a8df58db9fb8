/*
 * Base LinearLayout for custom views, mirroring the other base layouts. Construction ends in
 * inject, which outside the layout editor asks the hosting activity's component to inject this
 * view. When a subclass sets eventBusRegistered, window visibility changes subscribe this view to
 * the default EventBus or unsubscribe it. onRestoreState is an empty hook for subclasses; the
 * remaining members are dp, string and ripple helpers.
 */
package com.zenvano.fansclub.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zenvano.android.infra.network.ApiClient;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseLinearLayout extends LinearLayout {
    protected Context baseContext;
    @BindView(R.id.container_main)
    protected ViewGroup containerMain;
    public Context appContext;
    public ApiClient apiClient;
    public Long currentUserId;
    protected boolean eventBusRegistered = false;

    public BaseLinearLayout(Context context) {
        this(context, null);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This call happens during construction, so a subclass override of inject runs before that
        // subclass's fields are initialized.
        inject(context, attrs, defStyleAttr);
    }

    protected final int dpToPx(float dp) {
        return ViewUtils.dpToPx(getContext(), dp);
    }

    public void onRestoreState(Bundle savedInstanceState) {
        //no-op
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    protected void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        // Injection is skipped in the layout editor. Elsewhere the activity that was found is cast
        // to BaseActivity, and a ClassCastException follows if it is some other kind.
        if (!isInEditMode()) {
            baseContext = ViewUtils.getActivity(getContext());
            ((BaseActivity) baseContext).getComponent().inject(this);
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Nothing happens unless eventBusRegistered is true. The isRegistered guards stop register
        // from throwing on a repeat subscription when the window becomes visible again.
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
}
