/*
 * Base FrameLayout for custom views. Every constructor funnels into the three-argument one, which
 * calls inject; outside the layout editor, inject hands this view to the hosting activity's
 * component. A subclass that sets eventBusRegistered is subscribed to the default EventBus only
 * while its window is visible. The remaining helpers convert dp to pixels, format resource strings
 * and give the first child a ripple background.
 */
package com.zenvano.fansclub.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zenvano.android.infra.network.ApiClient;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFrameLayout extends FrameLayout {
    protected Context baseContext;
    @BindView(R.id.container_main)
    protected ViewGroup containerMain;
    public Context appContext;
    public ApiClient apiClient;
    public Long currentUserId;
    protected boolean eventBusRegistered = false;

    public BaseFrameLayout(Context context) {
        this(context, null);
    }

    public BaseFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // inject runs inside the constructor, so a subclass override executes before that
        // subclass's own field initializers and constructor body.
        inject(context, attrs, defStyleAttr);
    }

    protected final int dpToPx(float dp) {
        return ViewUtils.dpToPx(getContext(), dp);
    }

    protected final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    protected void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        // isInEditMode is true in the layout editor, where no activity exists to inject from.
        // Elsewhere the activity that was found is cast to BaseActivity, and the cast throws
        // ClassCastException if it is any other kind.
        if (!isInEditMode()) {
            baseContext = ViewUtils.getActivity(getContext());
            ((BaseActivity) baseContext).getComponent().inject(this);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // register throws if this object is already subscribed, so both branches check
        // isRegistered first. Any non-visible state unsubscribes, so events stop reaching the view
        // while its window is hidden.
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
        // getChildAt(0) returns null for a view with no children, so at least one child must exist
        // before this is called.
        getChildAt(0).setBackgroundResource(outValue.resourceId);
    }
}
