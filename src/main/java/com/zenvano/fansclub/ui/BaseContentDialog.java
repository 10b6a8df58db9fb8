package com.zenvano.fansclub.ui;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.dialog.widget.internal.BaseAlertDialog;
import com.zenvano.android.infra.network.ApiClient;
import com.zenvano.fansclub.MyApplication;

/**
 * A button dialog (title, buttons) whose middle part is getContentLayoutId(), bound with
 * ButterKnife before setupContentViews runs.
 */
public abstract class BaseContentDialog extends BaseAlertDialog<BaseContentDialog> {

    public ApiClient requester;

    public BaseContentDialog(Context context) {
        super(context);
        MyApplication.getComponent().inject(this);
    }

    protected abstract int getContentLayoutId();

    protected void setupContentViews() {
    }

    @Override
    protected View onCreateContentView() {
        View view = View.inflate(mContext, getContentLayoutId(), null);
        ButterKnife.bind(this, view);
        setupContentViews();
        return view;
    }
}
