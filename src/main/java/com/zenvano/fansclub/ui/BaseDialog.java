package com.zenvano.fansclub.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zenvano.android.infra.events.ApiFailureEvent;
import com.zenvano.android.infra.network.ApiClient;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.fansclub.MyApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.NoSubscriberEvent;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's dialogs and popups. The content is getLayoutId(), between headerView and
 * footerView when a subclass sets them, bound with ButterKnife; then setupViews and loadShareItem
 * run. The dialog and the objects given to register are on the event bus while it shows. A popup
 * is placed on the screen with setLocation, showAt or showBelow.
 */
public abstract class BaseDialog extends Dialog {

    public ApiClient apiClient;
    public Long userId;
    /** The remote app configuration. */
    public RemoteObject config;

    protected View headerView;
    protected View footerView;
    protected View contentView;
    private final List<Object> subscribers = new ArrayList<>();
    private int[] location;

    public BaseDialog(Context context) {
        super(context);
        MyApplication.getComponent().inject(this);
    }

    protected abstract int getLayoutId();

    public View onCreateView() {
        contentView = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        return contentView;
    }

    protected void setupViews() {
    }

    protected void loadShareItem() {
    }

    /** Where a popup's left edge goes for a location x on the screen. */
    protected float adjustX(float x) {
        return x;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = onCreateView();
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        for (View part : new View[] {headerView, view, footerView}) {
            if (part != null) root.addView(part);
        }
        setContentView(root);
        ButterKnife.bind(this, root);
        setupViews();
        loadShareItem();
    }

    /** Puts the object on the event bus while this dialog shows. */
    protected void register(Object subscriber) {
        subscribers.add(subscriber);
    }

    @Subscribe
    public void onNoSubscriberEvent(NoSubscriberEvent event) {
    }

    /** A request of the dialog's own that fails shows the server's message, as in BaseActivity. */
    @Subscribe
    public void onApiFailure(ApiFailureEvent event) {
        if (event.isFor(this, event.getKey())) {
            ToastHelper.show(getContext(), event.getErrorMsg());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        for (Object subscriber : subscribers) {
            EventBus.getDefault().register(subscriber);
        }
        if (location != null) {
            // adjustX may use the content's width, known once it is laid out
            contentView.post(() -> {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.gravity = Gravity.TOP | Gravity.START;
                params.x = (int) adjustX(location[0]);
                params.y = location[1];
                getWindow().setAttributes(params);
            });
        }
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        for (Object subscriber : subscribers) {
            EventBus.getDefault().unregister(subscriber);
        }
        super.onStop();
    }

    /** Shows the popup at a point of the screen, set before show(). */
    public void setLocation(int x, int y) {
        location = new int[] {x, y};
    }

    /** Shows the popup at the anchor's top-left corner moved by dx, dy. */
    public void showAt(View anchor, int dx, int dy) {
        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        setLocation(anchorLocation[0] + dx, anchorLocation[1] + dy);
        show();
    }

    /** Shows the popup below the anchor, moved by dx, dy. */
    public void showBelow(View anchor, int dx, int dy) {
        showAt(anchor, dx, anchor.getHeight() + dy);
    }
}
