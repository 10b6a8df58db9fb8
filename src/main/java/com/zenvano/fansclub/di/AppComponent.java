/*
 * Declares one inject overload per base class. Java picks the overload by the argument's static
 * type, so a subclass passed as its base type gets that base's fields. ComponentFactory fills each
 * base class in its matching method.
 */
package com.zenvano.fansclub.di;

import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.BaseContentDialog;
import com.zenvano.fansclub.ui.BaseDialog;
import com.zenvano.fansclub.ui.BaseFragment;
import com.zenvano.fansclub.ui.BaseFragment2;
import com.zenvano.fansclub.ui.BaseFrameLayout;
import com.zenvano.fansclub.ui.BaseLinearLayout;
import com.zenvano.fansclub.ui.BaseRelativeLayout;

/**
 * Fills the injected fields of the app's base classes: API client, session and configuration.
 */
public interface AppComponent {

    void inject(BaseActivity activity);

    void inject(BaseFragment fragment);

    void inject(BaseFragment2 fragment);

    void inject(BaseDialog dialog);

    void inject(BaseContentDialog dialog);

    void inject(BaseFrameLayout view);

    void inject(BaseLinearLayout view);

    void inject(BaseRelativeLayout view);
}
