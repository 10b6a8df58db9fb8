/*
 * First password-reset step: the user asks for an SMS verification code, then submits phone and
 * code. The "get code" click sends the SMS request, stamps lastSendTime, disables the button and
 * starts countdownTimer. CountdownTask updates the button label from lastSendTime and re-enables
 * it after 30 seconds. The "next" click checks the code. A true result leads to a check that the
 * phone is registered, and a true result there posts the Analytics event that makes
 * ResetPasswordActivity show step 2. The phone number travels with both requests as an
 * IdolTagCallback extra.
 */
package com.zenvano.fansclub.ui.login;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.zenvano.fansclub.utils.DrawableUtils;
import com.zenvano.fansclub.ui.BaseFragment;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.Subscribe;

public class ResetPasswordStep1Fragment extends BaseFragment {

    /**
     * Wall-clock millis of the last code request; CountdownTask counts from it and sets it back to
     * 0 when the wait ends.
     */
    private long lastSendTime;

    @BindView(R.id.edit_cell_phone)
    ClearableEditText editCellPhone;
    @BindView(R.id.edit_verify_code)
    ClearableEditText editVerifyCode;
    @BindView(R.id.btn_get_verify_code)
    FancyButton btnGetVerifyCode;
    /**
     * Built in onCreateView and set to null by cancelCountdown.
     */
    private CountdownTimer countdownTimer;

    public static ResetPasswordStep1Fragment newInstance() {
        return new ResetPasswordStep1Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Created with the view so that CountdownTask, which touches btnGetVerifyCode, runs
        // against a bound button.
        countdownTimer = new CountdownTimer(new CountdownTask(), 500);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so CountdownTask no longer updates the button after the fragment is
        // gone.
        cancelCountdown();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_reset_password_step1;
    }

    @Override
    public void onPreInit() {
        super.onPreInit();

        Drawable iconCodeCheck = DrawableUtils.createVerifyCodeIcon(getContext(),
                20, R.color.TextPrimaryLight);
        btnGetVerifyCode.setIconResource(iconCodeCheck);
        Drawable cellPhoneIcon = DrawableUtils.createPhoneIcon(getContext(),
                16, R.color.TextHintIconDark);
        editCellPhone.setCompoundDrawablesWithIntrinsicBounds(cellPhoneIcon,
                null, null, null);
    }

    /**
     * Check whether the user has registered
     */
    @Subscribe
    public void onCheckUserExistsByCellPhoneSuccess(ApiResponseEvent method) {
        if (!method.isFor("/user/check_user_exists_by_cell_phone"))
            return;

        // A false result means the phone number has no account, so the user stays on this step
        // with a message.
        if (method.getBooleanResult()) {
            // The number comes from the callback extra, not the edit field, so it is the number
            // that passed the code check even if the field changed since.
            String cellPhone = method.getExtra("cellPhone");
            String verifyCode = editVerifyCode.getText().toString();
            // ResetPasswordActivity listens for this action and replaces this fragment with step
            // 2. The countdown is stopped because the button is no longer on screen.
            Analytics.post("addResetPasswordStep2Fragment",
                    "cellPhone", cellPhone, "verifyCode", verifyCode);
            cancelCountdown();
        } else
            ToastHelper.show(getContext(), R.string.reset_password_text_cell_phone_not_bind);
    }

    /**
     * Check if the verification code is correct
     */
    @Subscribe
    public void onCheckVerifyCodeSuccess(ApiResponseEvent method) {
        if (!method.isFor("/verify_code/check_verify_code"))
            return;

        if (method.getBooleanResult()) {
            String cellPhone = method.getExtra("cellPhone");
            // Tags the request with the checked number so onCheckUserExistsByCellPhoneSuccess can
            // read it back with getExtra.
            IdolTagCallback callback = new IdolTagCallback("cellPhone", cellPhone);
            apiService.request("/user/check_user_exists_by_cell_phone", "cellPhone", cellPhone, callback);
        } else
            ToastHelper.show(getContext(), R.string.common_text_invalid_verify_code);
    }

    @OnClick(R.id.btn_get_verify_code)
    public void onGetVerifyCodeClick(View v) {
        boolean valid = InputValidator.of(editCellPhone)
                .required().valid;
        if (!valid)
            return;

        String cellPhone = editCellPhone.getText().toString();
        // Sent without a callback; no handler here reacts to its response, and the toast is shown
        // at once.
        apiService.request("/verify_code/request_verify_code_by_sms_for_reset", "cellPhone", cellPhone);

        ToastHelper.show(getContext(), R.string.reset_password_text_wait_verify_code);

        // The button stays disabled until CountdownTask sees at least 30 seconds since
        // lastSendTime.
        btnGetVerifyCode.setEnabled(false);
        // Stamped before start so the first tick counts from this request.
        lastSendTime = System.currentTimeMillis();
        countdownTimer.start();
    }

    @OnClick(R.id.btn_next)
    public void onNextClick(View v) {
        // The code must be non-empty and digits only before anything is sent.
        boolean valid = InputValidator.of(editVerifyCode)
                .required().digits().valid;
        if (!valid)
            return;

        String verifyCode = editVerifyCode.getText().toString();
        String cellPhone = editCellPhone.getText().toString();

        // Tags the request with the number so both response handlers can read it with getExtra.
        IdolTagCallback callback = new IdolTagCallback("cellPhone", cellPhone);
        apiService.request("/verify_code/check_verify_code",
                "code", verifyCode, "cellPhone", cellPhone, callback);
    }

    /**
     * The null check makes a repeat call do nothing, for example when onDestroy follows the call
     * made on moving to step 2.
     */
    private void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.stop();
            countdownTimer = null;
        }
    }

    /**
     * Refreshes the button on each timer tick, reading lastSendTime set by onGetVerifyCodeClick.
     */
    private final class CountdownTask implements Runnable {
        @Override
        public void run() {
            long currentTime = System.currentTimeMillis();
            // Integer division drops the fraction: 12 500 ms elapsed gives diff 12, so the button
            // shows 18 seconds left.
            long diff = (currentTime - lastSendTime)
                    / 1000; // seconds

            // Once 30 or more seconds have passed, the timer stops, lastSendTime is cleared and
            // the button gets its normal label back.
            if (diff >= 30) {
                countdownTimer.stop();
                lastSendTime = 0;

                btnGetVerifyCode.setEnabled(true);
                btnGetVerifyCode.setText(getString(R.string.reset_password_text_button_get_verify_code));
            } else {
                long remainSec = 30 - diff;
                btnGetVerifyCode.setText(
                        getString(R.string.reset_password_text_button_get_verify_code_later,
                                remainSec));
            }
        }
    }
}
