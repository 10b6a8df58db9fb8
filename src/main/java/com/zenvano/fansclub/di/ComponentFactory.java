/*
 * Implements every inject by copying values into the target's public fields: a new ApiClient bound
 * to that target from NetworkModule, the user id and token from UserModule, and the configuration
 * from ConfigManager. The constructor takes its modules from a filled Builder. Targets differ in
 * which fields they get; for example, BaseFragment2 gets no configuration and BaseContentDialog
 * gets only a requester.
 */
package com.zenvano.fansclub.di;

import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.BaseContentDialog;
import com.zenvano.fansclub.ui.BaseDialog;
import com.zenvano.fansclub.ui.BaseFragment;
import com.zenvano.fansclub.ui.BaseFragment2;
import com.zenvano.fansclub.ui.BaseFrameLayout;
import com.zenvano.fansclub.ui.BaseLinearLayout;
import com.zenvano.fansclub.ui.BaseRelativeLayout;

/**
 * The app component built from its modules. The session and the configuration are read at each
 * injection, so an object created after a login sees the new user.
 */
public final class ComponentFactory implements AppComponent {

    /**
     * Both come from the Builder and must be set there; a null module fails at the first inject
     * that uses it.
     */
    private final NetworkModule networkModule;
    private final UserModule userModule;

    /** The byte only tells this constructor apart; MyApplication checks the builder first. */
    public ComponentFactory(Builder builder, byte unused) {
        this.networkModule = builder.networkModule;
        this.userModule = builder.userModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(BaseActivity activity) {
        activity.apiClient = networkModule.apiClient(activity);
        activity.userInfo = userModule;
        // Copied at this moment, so an activity injected before a login keeps the earlier id and
        // token.
        activity.userId = userModule.getUserId();
        activity.token = userModule.getToken();
        activity.config = ConfigManager.getConfig();
    }

    @Override
    public void inject(BaseFragment fragment) {
        fragment.apiService = networkModule.apiClient(fragment);
        fragment.currentUserId = userModule.getUserId();
        fragment.config = ConfigManager.getConfig();
        // A method reference, so the fragment reads the stored session each time it asks, unlike
        // currentUserId, which is fixed here.
        fragment.sessionProvider = userModule::getSession;
    }

    @Override
    public void inject(BaseFragment2 fragment) {
        fragment.apiClient = networkModule.apiClient(fragment);
        fragment.userId = userModule.getUserId();
    }

    @Override
    public void inject(BaseDialog dialog) {
        dialog.apiClient = networkModule.apiClient(dialog);
        dialog.userId = userModule.getUserId();
        dialog.config = ConfigManager.getConfig();
    }

    @Override
    public void inject(BaseContentDialog dialog) {
        // the dialog closes without waiting for its answer, so its screen hears it (and shows a refusal)
        dialog.requester = networkModule.apiClient(ViewUtils.getActivity(dialog.getContext()));
    }

    @Override
    public void inject(BaseFrameLayout view) {
        // Layouts get the application context, not the context of their own view.
        view.appContext = networkModule.appContext();
        view.apiClient = networkModule.apiClient(view);
        view.currentUserId = userModule.getUserId();
    }

    @Override
    public void inject(BaseLinearLayout view) {
        view.appContext = networkModule.appContext();
        view.apiClient = networkModule.apiClient(view);
        view.currentUserId = userModule.getUserId();
    }

    @Override
    public void inject(BaseRelativeLayout view) {
        view.appContext = networkModule.appContext();
        view.apiClient = networkModule.apiClient(view);
        view.currentUserId = userModule.getUserId();
    }

    /**
     * A plain holder for the modules; the constructor reads networkModule and userModule from it.
     */
    public static final class Builder {
        public HttpModule httpModule;
        public NetworkModule networkModule;
        public UserModule userModule;
    }
}
