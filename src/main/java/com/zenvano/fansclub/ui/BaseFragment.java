/*
 * Inflates the layout from getLayoutResId, injects through the hosting BaseActivity's component
 * and binds views, then turns lifecycle calls into simpler hooks, as a base class for the app's
 * fragments. onStart runs onPreInit and then onFirstShow once per created view. onVisible and
 * onHidden fire on resume, pause, show/hide and changes of the user-visible hint. The fragment and
 * each object in subscribers are registered on the default EventBus while resumed and unregistered
 * on pause and destroy. Typed helpers read and write the arguments Bundle with fixed defaults.
 */
package com.zenvano.fansclub.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.leakcanary.RefWatcher;
import com.zenvano.android.infra.events.ApiFailureEvent;
import com.zenvano.android.infra.network.ApiClient;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.MyApplication;
import com.zenvano.fansclub.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.NoSubscriberEvent;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends Fragment {

    /**
     * Wall-clock milliseconds when this instance was constructed.
     */
    protected final long createdAt = System.currentTimeMillis();
    public ApiClient apiService;
    public Long currentUserId;
    /**
     * Set in onCreateOptionsMenu; null until the menu is created.
     */
    protected Menu menu;
    /**
     * Extra bus subscribers that follow this fragment: each is registered on the next onResume and
     * unregistered on pause and destroy.
     */
    public final List<Object> subscribers = new ArrayList<>();
    public Provider<RemoteObject> sessionProvider;
    public RemoteObject config;
    /**
     * Whether the first-show hooks have run for the current view.
     */
    private boolean init = false;

    @BindView(R.id.toolbar) protected Toolbar fragmentToolbar;

    public void onFirstShow() {
    }

    protected final long getLongArgument(String key) {
        Bundle args = getArguments();
        // A missing Bundle or key both read as 0.
        return args != null ? args.getLong(key) : 0L;
    }

    protected abstract int getLayoutResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(this.getLayoutResId(), container, false);
        ((BaseActivity) getActivity()).getComponent().inject(this);
        ButterKnife.bind(this, view);
        // Reset so that a recreated view, such as after returning from the back stack, runs
        // onPreInit and onFirstShow again on the next onStart.
        init = false;
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.menu = menu;
    }

    protected final void setIntArgument(String key, int value) {
        Bundle args = getArguments();
        // Creates and attaches a Bundle on first use; the other setters do the same.
        if(args == null) {
            args = new Bundle();
            setArguments(args);
        }

        args.putInt(key, value);
    }

    protected final void setLongArgument(String key, long value) {
        Bundle args = getArguments();
        if(args == null) {
            args = new Bundle();
            setArguments(args);
        }

        args.putLong(key, value);
    }

    protected final void setStringArgument(String key, String value) {
        Bundle args = getArguments();
        if(args == null) {
            args = new Bundle();
            setArguments(args);
        }

        args.putString(key, value);
    }

    protected final void setBooleanArgument(String key, boolean value) {
        Bundle args = getArguments();
        if(args == null) {
            args = new Bundle();
            setArguments(args);
        }

        args.putBoolean(key, value);
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            onVisible();
        } else {
            onHidden();
        }
    }

    public void onVisible() {
        if (fragmentToolbar != null)
            setupToolbar();
    }

    public void onHidden() {

    }

    public void setupToolbar() {

    }

    protected final int getIntArgument(String key) {
        Bundle args = getArguments();
        return args != null ? args.getInt(key) : 0;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Acts only while resumed; before that, onResume calls onVisible itself.
        if (isVisibleToUser && isResumed()) {
            onVisible();
        } else if (!isVisibleToUser && isResumed()) {
            onHidden();
        }
    }

    protected final boolean getBooleanArgument(String key) {
        Bundle args = getArguments();
        // A missing key or missing arguments read as true, so a flag such as "loadItemsInitially"
        // has to be set false explicitly.
        return args != null ? args.getBoolean(key, true) : true;
    }

    protected final String getStringArgument(String key) {
        Bundle args = getArguments();
        return args != null ? args.getString(key) : "";
    }

    public void onPreInit() {

    }

    @Override public void onStart() {
        // onPreInit runs before onFirstShow, and both run before super.onStart.
        if (!init) {
            onPreInit();
            onFirstShow();
            init = true;
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /** The server's message for a request of this fragment that failed. */
    @Subscribe
    public void onApiFailure(ApiFailureEvent event) {
        if (event.isFor(this, event.getKey())) {
            // Shows the failure message as a toast when the event is for this fragment.
            ToastHelper.show(getContext(), event.getErrorMsg());
        }
    }

    /**
     * EventBus posts NoSubscriberEvent when a posted event has no subscriber; this handler
     * receives and ignores them while the fragment is registered.
     */
    @Subscribe
    public void onNoSubscriberEvent(NoSubscriberEvent event) {
    }

    @Override public void onResume() {
        super.onResume();

        // onVisible runs only when the fragment is not hidden.
        if (!isHidden())
            onVisible();
        // Guarded because EventBus throws when an already registered object is registered again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        for (Object object : subscribers) {
            if (!EventBus.getDefault().isRegistered(object))
                EventBus.getDefault().register(object);
        }
    }

    @Override public final void onPause() {
        super.onPause();

        // Mirrors onResume: onHidden for a shown fragment, then this fragment and its subscribers
        // leave the bus.
        if (!isHidden())
            onHidden();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        for (Object object : subscribers) {
            if (EventBus.getDefault().isRegistered(object))
                EventBus.getDefault().unregister(object);
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();

        // The guarded unregister does nothing when onPause has already unregistered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        for (Object object : subscribers) {
            if (EventBus.getDefault().isRegistered(object))
                EventBus.getDefault().unregister(object);
        }


        RefWatcher refWatcher = MyApplication.getRefWatcher(getActivity());
        // LeakCanary reports this fragment if it is still reachable after being destroyed.
        refWatcher.watch(this);
    }

}
