/*
 * Connects LoginActivity to its layout. The constructor assigns the two edit fields, and for each
 * of eight clickable views it finds the view, attaches a debouncing listener that forwards to the
 * matching activity handler, and keeps the view in a field. unbind later clears the target
 * reference, removes all eight listeners and may be called only once.
 */
package com.zenvano.fansclub.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.android.infra.ui.components.ClearableEditText;
import com.zenvano.fansclub.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * These view fields are kept only so that unbind can remove the listeners later.
     */
    private View registerLinkView;
    private View resetPasswordView;
    private View loginButtonView;
    private View weiboButtonView;
    private View weixinButtonView;
    private View qqButtonView;
    private View cellphoneButtonView;
    private View tosLinkView;

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
        // ClearableEditText; the quoted text names the field in the error.
        target.editCellPhone = Utils.findRequiredViewAsType(source, R.id.edit_cell_phone, "field 'editCellPhone'", ClearableEditText.class);
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", ClearableEditText.class);

        // One local is reused for each clickable view in turn; only the per-view fields keep them
        // afterwards.
        View view;

        view = Utils.findRequiredView(source, R.id.text_register, "method 'onRegisterClick'");
        // DebouncingOnClickListener filters out rapid repeated clicks before doClick runs. The
        // anonymous listener captures the constructor's target parameter, not the field.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onRegisterClick(clickedView);
            }
        });
        registerLinkView = view;

        view = Utils.findRequiredView(source, R.id.text_reset_password, "method 'onResetPasswordClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onResetPasswordClick(clickedView);
            }
        });
        resetPasswordView = view;

        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLoginClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onLoginClick(clickedView);
            }
        });
        loginButtonView = view;

        view = Utils.findRequiredView(source, R.id.btn_weibo, "method 'onWeiboClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onWeiboClick(clickedView);
            }
        });
        weiboButtonView = view;

        view = Utils.findRequiredView(source, R.id.btn_weixin, "method 'onWeixinClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onWeixinClick(clickedView);
            }
        });
        weixinButtonView = view;

        view = Utils.findRequiredView(source, R.id.btn_qq, "method 'onQqClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onQqClick(clickedView);
            }
        });
        qqButtonView = view;

        view = Utils.findRequiredView(source, R.id.btn_cellphone, "method 'onCellphoneClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onCellphoneClick(clickedView);
            }
        });
        cellphoneButtonView = view;

        view = Utils.findRequiredView(source, R.id.link_tos, "method 'onTosClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onTosClick(clickedView);
            }
        });
        tosLinkView = view;
    }

    @Override
    public void unbind() {
        // A second call throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // The listeners hold their own reference to the activity, so nulling target alone would
        // not stop clicks from reaching it; clearing each listener is what cuts them off.
        for (View view : new View[] {registerLinkView, resetPasswordView, loginButtonView, weiboButtonView,
                weixinButtonView, qqButtonView, cellphoneButtonView, tosLinkView}) {
            view.setOnClickListener(null);
        }
    }
}
