/*
 * Last password-reset step: takes the new password twice and sends it with the phone number and
 * verification code that step 1 passed as fragment arguments. onResetPasswordSuccess answers the
 * response to the reset request by showing a success message and finishing the whole reset
 * activity.
 */
package com.zenvano.fansclub.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.utils.InputValidator;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.android.infra.ui.components.ClearableEditText;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.DrawableUtils;
import com.zenvano.fansclub.ui.BaseFragment;

import org.greenrobot.eventbus.Subscribe;

public class ResetPasswordStep2Fragment extends BaseFragment {

    /**
     * Read from the arguments in onCreateView and sent unchanged in the reset request.
     */
    private String cellPhone;
    private String verifyCode;
    @BindView(R.id.edit_password)
    ClearableEditText editPassword;
    @BindView(R.id.edit_repeat_password)
    ClearableEditText editRepeatPassword;

    public static ResetPasswordStep2Fragment newInstance(String cellPhone, String verifyCode) {
        ResetPasswordStep2Fragment fragment = new ResetPasswordStep2Fragment();
        fragment.setStringArgument("cellPhone", cellPhone);
        fragment.setStringArgument("verifyCode", verifyCode);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        cellPhone = getStringArgument("cellPhone");
        verifyCode = getStringArgument("verifyCode");

        return v;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_reset_password_step2;
    }

    @Override
    public void onPreInit() {
        super.onPreInit();

        editPassword.setCompoundDrawablesWithIntrinsicBounds(DrawableUtils.createPasswordIcon(getContext(),
                R.color.TextHintIconDark), null, null, null);
        editRepeatPassword.setCompoundDrawablesWithIntrinsicBounds(DrawableUtils.createPasswordIcon(getContext(),
                R.color.TextHintIconDark), null, null, null);
    }

    @Subscribe
    public void onResetPasswordSuccess(ApiResponseEvent method) {
        // Skips responses to every other request that reach this subscriber.
        if (!method.isFor("/user/reset_password"))
            return;

        ToastHelper.show(getContext(), R.string.reset_password_text_success);
        // Finishes the activity, not just this fragment, so both steps close together.
        getActivity().finish();
    }

    @OnClick(R.id.btn_reset_password)
    public void onResetPasswordClick(View v) {
        // Only the first field is checked for length, 6 to 20 characters; the repeat field is
        // checked only by the equality test below.
        boolean valid = InputValidator.of(editPassword)
                .required().minLength(6).maxLength(20).valid;
        if (!valid)
            return;

        String password = editPassword.getText().toString();
        String repeatPassword = editRepeatPassword.getText().toString();

        // Exact, case-sensitive comparison; any difference keeps the request from being sent.
        if (password.equals(repeatPassword)) {
            RequestBody body = new RequestBody();
            body.put("cellPhone", cellPhone);
            body.put("password", editPassword.getText().toString());
            body.put("verifyCode", verifyCode);
            apiService.request("/user/reset_password", body);
        } else {
            // The error is cleared first and then set again, so the message is shown afresh even
            // when it is already on the field.
            editRepeatPassword.setError(null);
            editRepeatPassword.setError(getContext().getString(R.string.reset_password_text_not_the_same));
            editRepeatPassword.requestFocus();
        }
    }
}
