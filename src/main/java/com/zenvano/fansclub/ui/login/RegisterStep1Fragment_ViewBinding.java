/*
 * Connects RegisterStep1Fragment to its layout after the base binding. It assigns the input
 * fields, check box, buttons and terms container, and it wires three views to the fragment's click
 * handlers through debouncing listeners, keeping each wired view in a field.
 */
package com.zenvano.fansclub.ui.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.android.infra.ui.components.ClearableEditText;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseFragment_ViewBinding;

import mehdi.sakout.fancybuttons.FancyButton;

public class RegisterStep1Fragment_ViewBinding extends BaseFragment_ViewBinding {
    private RegisterStep1Fragment target;

    private View getVerifyCodeView;
    private View nextButtonView;
    private View tosLinkView;

    public RegisterStep1Fragment_ViewBinding(RegisterStep1Fragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
        // names the field in the message.
        target.editCellPhone = Utils.findRequiredViewAsType(source, R.id.edit_cell_phone, "field 'editCellPhone'", ClearableEditText.class);
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", ClearableEditText.class);
        target.editRefCode = Utils.findRequiredViewAsType(source, R.id.edit_ref_code, "field 'editRefCode'", ClearableEditText.class);
        target.editVerifyCode = Utils.findRequiredViewAsType(source, R.id.edit_verify_code, "field 'editVerifyCode'", ClearableEditText.class);
        target.checkBoxAccept = Utils.findRequiredViewAsType(source, R.id.checkbox_accept, "field 'checkBoxAccept'", CheckBox.class);

        View view;

        // The two buttons are both fields and click targets, so each view is found once, cast to
        // FancyButton for the field, then given its listener.
        view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'onGetVerifyCodeClick'");
        target.btnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", FancyButton.class);
        // The listener calls the constructor's target parameter, which it captures directly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onGetVerifyCodeClick(clickedView);
            }
        });
        getVerifyCodeView = view;

        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNextClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", FancyButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onNextClick(clickedView);
            }
        });
        nextButtonView = view;

        target.containerTos = Utils.findRequiredViewAsType(source, R.id.container_tos, "field 'containerTos'", ViewGroup.class);

        // link_tos only receives a click handler; the surrounding container_tos is bound as a
        // field just above.
        view = Utils.findRequiredView(source, R.id.link_tos, "method 'onTosClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onTosClick(clickedView);
            }
        });
        tosLinkView = view;
    }
}
