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

import com.zenvano.android.infra.network.ApiService;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.MyApplication;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.NoSubscriberEvent;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base fragment: argument helpers, visibility callbacks, and EventBus registration tied to the
 * lifecycle.
 */
public abstract class BaseFragment extends Fragment {

    protected final long createdAt = System.currentTimeMillis();
    protected ApiService apiService;
    protected Long cursor;
    protected Menu menu;
    public final List<Object> subscribers = new ArrayList<>();
    protected Provider<RemoteObject> itemProvider;
    protected RemoteObject selectedItem;
    private boolean init = false;

    @BindView(R.id.toolbar) protected Toolbar fragmentToolbar;

    public void onFirstShow() {
    }

    protected final long getLongArgument(String key) {
        // The getters return a default when there are no arguments: 0 for numbers, true for
        // booleans, "" for strings.
        Bundle args = this.q;
        return args != null ? args.getLong(key) : 0L;
    }

    public abstract int getLayoutResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(this.getLayoutResId(), container, false);
        ((BaseActivity) this.j()).getActivityComponent().inject(this);
        ButterKnife.bind(this, view);
        // Reset on each new view, so onPreInit and onFirstShow run again after the view is
        // recreated.
        init = false;
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.menu = menu;
    }

    protected final void setIntArgument(String key, int value) {
        Bundle args = this.q;
        // The argument bundle is created and attached on first write, so later writes add to the
        // same bundle.
        if(args == null) {
            args = new Bundle();
            this.e(args);
        }

        args.putInt(key, value);
    }

    protected final void setLongArgument(String key, long value) {
        Bundle args = this.q;
        if(args == null) {
            args = new Bundle();
            this.e(args);
        }

        args.putLong(key, value);
    }

    protected final void setStringArgument(String key, String value) {
        Bundle args = this.q;
        if(args == null) {
            args = new Bundle();
            this.e(args);
        }

        args.putString(key, value);
    }

    protected final void setBooleanArgument(String key, boolean value) {
        Bundle args = this.q;
        if(args == null) {
            args = new Bundle();
            this.e(args);
        }

        args.putBoolean(key, value);
    }

    @Override
    public final void a(boolean hidden) {
        super.a(hidden);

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
        Bundle args = this.q;
        return args != null ? args.getInt(key) : 0;
    }

    @Override
    public void c(boolean isVisibleToUser) {
        super.c(isVisibleToUser);

        if (isVisibleToUser && m()) {
            onVisible();
        } else if (!isVisibleToUser && m()) {
            onHidden();
        }
    }

    protected final boolean getBooleanArgument(String key) {
        Bundle args = this.q;
        // A missing boolean reads as true, not false; this is what makes autoLoad default to on.
        return args != null ? args.getBoolean(key, true) : true;
    }

    protected final String getStringArgument(String key) {
        Bundle args = this.q;
        return args != null ? args.getString(key) : "";
    }

    public void onPreInit() {

    }

    @Override public void e() {
        // Runs onPreInit, then onFirstShow, once per view, before the superclass call.
        if (!init) {
            onPreInit();
            onFirstShow();
            init = true;
        }
        super.e();
    }

    @Override
    public void f() {
        super.f();
    }

    @Subscribe
    public void onNoSubscriberEvent(NoSubscriberEvent event) {
    }

    @Override public void t() {
        super.t();

        // onVisible runs only when K is false.
        if (!K)
            onVisible();
        // The isRegistered checks keep a second registration from happening, since registering the
        // same subscriber twice fails.
        if (!EventBus.getDefault().b(this))
            EventBus.getDefault().a(this);
        // Any extra objects in subscribers follow the fragment's register and unregister cycle.
        for (Object object : subscribers) {
            if (!EventBus.getDefault().b(object))
                EventBus.getDefault().a(object);
        }
    }

    @Override public final void u() {
        super.u();

        if (!K)
            onHidden();
        // Unregistration is checked first, because unregistering a subscriber that is not
        // registered is not allowed.
        if (EventBus.getDefault().b(this))
            EventBus.getDefault().c(this);
        for (Object object : subscribers) {
            if (EventBus.getDefault().b(object))
                EventBus.getDefault().c(object);
        }
    }

    @Override public void v() {
        super.v();

        // Unregistering again here covers paths that skip u.
        if (EventBus.getDefault().b(this))
            EventBus.getDefault().c(this);
        for (Object object : subscribers) {
            if (EventBus.getDefault().b(object))
                EventBus.getDefault().c(object);
        }


        MyApplication.getRefWatcher(this.j());
        com.squareup.leakcanary.a_2.a();
    }

}
