/*
 * First registration step: it collects a cell phone, password, referral code and SMS verification
 * code and checks them with the server before handing over to step two. Requesting a code disables
 * its button and starts a 30-second countdown that relabels the button. Next validates the inputs,
 * and then the server checks the code. On success the fragment asks whether the number is already
 * registered. Only if it is not does it post addRegisterStep2Fragment with phone, password and
 * referral code and stop the countdown.
 */
package com.zenvano.fansclub.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvano.android.infra.events.Analytics;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.utils.CountdownTimer;
import com.zenvano.android.infra.utils.InputValidator;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.android.infra.network.IdolTagCallback;
import com.zenvano.android.infra.ui.components.ClearableEditText;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.DrawableUtils;
import com.zenvano.fansclub.ui.BaseFragment;
import com.zenvano.fansclub.ui.WebViewActivity;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.Subscribe;

public class RegisterStep1Fragment extends BaseFragment {
    /** 验证码 UI 更新 */
    private final class VerifyCodeCountdown implements Runnable {
        @Override
        public final void run() {
            // Despite its name, this value is elapsed whole seconds, not time left: a code sent
            // 12,700 ms ago gives 12, and the button then reads 30 - 12 = 18.
            final long countdown = (System.currentTimeMillis() - verifyCodeSentAt) / 1000;

            // At 30,400 ms elapsed the value is 30, so this branch releases the button; at 29,900
            // ms it is 29 and the label still counts down with 1.
            if (countdown >= 30) {
                // 倒计时结束，重置
                countdownTimer.stop();
                verifyCodeSentAt = 0;
                btnGetVerifyCode.setEnabled(true);
                btnGetVerifyCode.setText(getString(R.string.register_text_button_get_verify_code));
            } else {
                // 更新倒计时数字
                btnGetVerifyCode.setText(getString(R.string.register_text_button_get_verify_code_later, 30 - countdown));
            }
        }
    }

    @BindView(R.id.edit_cell_phone) protected ClearableEditText editCellPhone;
    @BindView(R.id.edit_password) protected ClearableEditText editPassword;
    @BindView(R.id.edit_ref_code) protected ClearableEditText editRefCode;
    @BindView(R.id.edit_verify_code) protected ClearableEditText editVerifyCode;
    @BindView(R.id.checkbox_accept) protected CheckBox checkBoxAccept;
    @BindView(R.id.btn_get_verify_code) protected FancyButton btnGetVerifyCode;
    @BindView(R.id.btn_next) protected FancyButton btnNext;
    @BindView(R.id.container_tos) protected ViewGroup containerTos;

    /** 验证码倒计时 */
    private CountdownTimer countdownTimer;
    /**
     * Millisecond time at which the last code was requested, or 0 once the countdown has finished.
     */
    private long verifyCodeSentAt;

    public static RegisterStep1Fragment R() {
        return new RegisterStep1Fragment();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // A new timer is built each time the view is created, with the countdown runnable and 500
        // as its second argument; cancelCountdown later sets it to null.
        countdownTimer = new CountdownTimer(new VerifyCodeCountdown(), 500);

        return rootView;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.fragment_register_step1;
    }

    @Override
    public void onPreInit() {
        super.onPreInit();

        btnGetVerifyCode.setIconResource(
                DrawableUtils.createVerifyCodeIcon(getContext(), 20, R.color.TextPrimaryLight)
        );
        editCellPhone.setCompoundDrawablesWithIntrinsicBounds(
                DrawableUtils.createPhoneIcon(getContext(), 16, R.color.TextHintIconDark),
                null,
                null,
                null
        );
        editPassword.setCompoundDrawablesWithIntrinsicBounds(
                DrawableUtils.createPasswordIcon(getContext(), R.color.TextHintIconDark),
                null,
                null,
                null
        );
    }

    /* -------------------------------------------------------------------------
     * Events
     * ---------------------------------------------------------------------- */

    @Subscribe
    public void onCheckVerifyCodeSuccess(ApiResponseEvent event) {
        // Every ApiResponseEvent reaches this method, so it ignores all responses except the
        // verify-code check.
        if (!event.isFor("/verify_code/check_verify_code")) { return; }

        if (event.getBooleanResult()) {
            // The phone number is read back from the extra attached to the check request, not from
            // the edit field, and is passed the same way to the existence check.
            final String cellPhone = event.getExtra("cellPhone");

            // 验证码验证通过，验证手机号码是否已经注册
            apiService.request(
                "/user/check_user_exists_by_cell_phone",
                "cellPhone", cellPhone,
                new IdolTagCallback("cellPhone", cellPhone)
            );
        } else {
            ToastHelper.show(getContext(), R.string.common_text_invalid_verify_code);
        }
    }

    @Subscribe
    public void onCheckUserExistsSuccess(ApiResponseEvent event) {
        if (!event.isFor("/user/check_user_exists_by_cell_phone")) { return; }

        // A true result means the number is already registered, which ends the flow with a toast;
        // false moves on to step two.
        if (event.getBooleanResult()) {
            // 手机号码已经注册
            ToastHelper.show(getContext(), R.string.register_text_cell_phone_exists);
        } else {
            // The password and referral code are read from the fields at this moment, so any edits
            // made while the requests were in flight are what step two receives.
            Analytics.post("addRegisterStep2Fragment",
                    "cellPhone", event.getExtra("cellPhone"),
                    "password", editPassword.getText().toString(),
                    "refCode", editRefCode.getText().toString());
            // 获取验证码的倒计时结束
            cancelCountdown();
        }
    }

    /* -------------------------------------------------------------------------
     * View Callbacks
     * ---------------------------------------------------------------------- */

    /**
     * 获取验证码
     * @param view Button
     */
    @OnClick
    public void onGetVerifyCodeClick(View view) {
        // 验证
        if (!InputValidator.of(editCellPhone).required().valid) { return; }

        final String cellPhone = editCellPhone.getText().toString();
        apiService.request(
                "/verify_code/request_verify_code_by_sms_for_register",
                "cellPhone", cellPhone
        );
        ToastHelper.show(getContext(), R.string.register_text_wait_verify_code);

        btnGetVerifyCode.setEnabled(false);
        // The sent time is recorded before the timer starts because run measures from it; with 0
        // it would see a huge elapsed value and reset at once.
        verifyCodeSentAt = System.currentTimeMillis();
        countdownTimer.start();
    }

    /**
     * The password must be 6 to 20 characters, the code must be present and all digits, and the
     * terms box must be ticked; any failure returns before the request.
     */
    @OnClick
    public void onNextClick(View view) {
        // 验证输入
        if (!InputValidator.of(editPassword).required().minLength(6).maxLength(20).valid) { return; }
        if (!InputValidator.of(editVerifyCode).required().digits().valid) { return; }
        if (!checkBoxAccept.isChecked()) {
            // 检查 "已阅读" 是否勾选
            ToastHelper.show(getContext(), R.string.register_text_not_accept);
            return;
        }

        final String verifyCode = editVerifyCode.getText().toString();
        final String cellPhone = editCellPhone.getText().toString();
        apiService.request(
                "/verify_code/check_verify_code",
                "code", verifyCode,
                "cellPhone", cellPhone,
                new IdolTagCallback("cellPhone", cellPhone)
        );
    }

    @OnClick
    public void onTosClick(View view) {
        final String tosUrl = config.getString("termsOfServiceUrl");
        ActivityNavigator.start(getContext(), WebViewActivity.class, "url", tosUrl);
    }

    /* -------------------------------------------------------------------------
     * Utilities
     * ---------------------------------------------------------------------- */

    private void cancelCountdown() {
        // The null check lets this run twice: once after handing over to step two and again in
        // onDestroy.
        if (countdownTimer != null) {
            countdownTimer.stop();
            countdownTimer = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        cancelCountdown();
    }
}
