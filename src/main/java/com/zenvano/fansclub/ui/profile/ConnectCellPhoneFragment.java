/*
 * Drives the phone-binding form. A tap on the verify-code button validates the number, requests an
 * SMS code, disables the button and starts a timer whose ticks count 30 seconds down on the button
 * text before enabling it again. The bind tap validates all three fields and sends them with the
 * current user id. The screen closes only when the event bus delivers the matching success
 * response.
 */
package com.zenvano.fansclub.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.utils.CountdownTimer;
import com.zenvano.android.infra.utils.InputValidator;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.BaseFragment;

import org.greenrobot.eventbus.Subscribe;

/**
 * Binds a phone to the signed-in user: an SMS code (again after 30 s), the code and a password for
 * logging in by phone; /user/connect_cell_phone checks the code and binds, then the screen closes.
 */
public class ConnectCellPhoneFragment extends BaseFragment {

    private EditText editCellPhone;
    private EditText editVerifyCode;
    private EditText editPassword;
    private Button btnGetVerifyCode;
    private CountdownTimer countdownTimer;
    /**
     * Wall-clock time of the last code request; updateCountdown measures the 30 seconds from it.
     */
    private long lastSendTime;

    public static ConnectCellPhoneFragment newInstance() {
        return new ConnectCellPhoneFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_connect_cell_phone;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        editCellPhone = view.findViewById(R.id.edit_cell_phone);
        editVerifyCode = view.findViewById(R.id.edit_verify_code);
        editPassword = view.findViewById(R.id.edit_password);
        btnGetVerifyCode = view.findViewById(R.id.btn_get_verify_code);
        btnGetVerifyCode.setOnClickListener(v -> onGetVerifyCodeClick());
        view.findViewById(R.id.btn_connect).setOnClickListener(v -> onConnectClick());
        // Created for each new view, so every view gets its own timer driving updateCountdown.
        countdownTimer = new CountdownTimer(this::updateCountdown, 500);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the ticks so that updateCountdown no longer writes to the button of a destroyed
        // view.
        countdownTimer.stop();
    }

    private void onGetVerifyCodeClick() {
        // An empty or non-digit number sends nothing and leaves the button enabled.
        if (!InputValidator.of(editCellPhone).required().digits().valid) return;
        apiService.request("/verify_code/request_verify_code_by_sms_for_connect",
                "cellPhone", editCellPhone.getText().toString());
        ToastHelper.show(getContext(), R.string.connect_cell_phone_text_wait_verify_code);
        // The button is disabled whatever the request's outcome; only the countdown enables it
        // again.
        btnGetVerifyCode.setEnabled(false);
        lastSendTime = System.currentTimeMillis();
        countdownTimer.start();
    }

    private void updateCountdown() {
        // Uses whole seconds elapsed: after 12.7 s, 12 is subtracted and 18 is shown; from 30.0 s
        // on, remain is 0 or less.
        long remain = 30 - (System.currentTimeMillis() - lastSendTime) / 1000;
        if (remain <= 0) {
            countdownTimer.stop();
            // The timer is stopped first so that later ticks cannot rewrite the restored label.
            btnGetVerifyCode.setEnabled(true);
            btnGetVerifyCode.setText(R.string.connect_cell_phone_text_get_verify_code);
        } else {
            btnGetVerifyCode.setText(getString(R.string.connect_cell_phone_text_get_verify_code_later, remain));
        }
    }

    private void onConnectClick() {
        // The && chain stops at the first invalid field, so later fields are not checked until it
        // passes; the password must be 6 to 20 characters long.
        if (InputValidator.of(editCellPhone).required().digits().valid
                && InputValidator.of(editVerifyCode).required().digits().valid
                && InputValidator.of(editPassword).required().minLength(6).maxLength(20).valid) {
            apiService.request("/user/connect_cell_phone", "userId", currentUserId,
                    "cellPhone", editCellPhone.getText().toString(),
                    "verifyCode", editVerifyCode.getText().toString(),
                    "password", editPassword.getText().toString());
        }
    }

    @Subscribe
    public void onConnectCellPhoneSuccess(ApiResponseEvent event) {
        // Only the response to this fragment's bind request gets past this check; its content is
        // not inspected before the screen closes.
        if (!event.isFor(this, "/user/connect_cell_phone")) return;
        ToastHelper.show(getContext(), R.string.connect_cell_phone_text_success);
        ((BaseActivity) getActivity()).close();
    }
}
