package com.zenvano.fansclub.ui;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zenvano.android.infra.events.ApiFinishEvent;
import com.zenvano.android.infra.network.ApiClient;
import com.zenvano.fansclub.MyApplication;
import com.zenvano.fansclub.components.dialogs.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of dialog fragments: inflates and binds getLayoutId(), gets the API client and the user id
 * injected and is on the event bus while started. The eventDelegates a subclass puts on the bus
 * come off it in cleanUp.
 */
public abstract class BaseFragment2 extends DialogFragment {

    public ApiClient apiClient;
    public Long userId;

    protected final List<Object> eventDelegates = new ArrayList<>();
    protected View rootView;
    private LoadingDialog loadingDialog;
    private String loadingKey;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MyApplication.getComponent().inject(this);
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /** Shows a loading dialog until the request (or task) of this key has finished. */
    protected void showLoading(String key) {
        if (loadingDialog != null) loadingDialog.dismiss();
        loadingDialog = new LoadingDialog(getContext(), null);
        loadingKey = key;
        loadingDialog.show();
    }

    @Subscribe
    public void onLoadingFinish(ApiFinishEvent event) {
        if (loadingKey != null && event.isFor(loadingKey)) {
            cleanUpLoading();
        }
    }

    private void cleanUpLoading() {
        loadingKey = null;
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    /** Ends the loading state and takes the event delegates off the bus. */
    protected void cleanUp() {
        cleanUpLoading();
        for (Object delegate : eventDelegates) {
            if (EventBus.getDefault().isRegistered(delegate)) {
                EventBus.getDefault().unregister(delegate);
            }
        }
        eventDelegates.clear();
    }
}
