/*
 * Collects an account and an amount, checks the amount against the gold balance and sends a
 * withdrawal request. The balance comes from the user model fetched on load, held in yuan as a
 * double, and is the limit handed to the validator. On success the screen closes after a short
 * delay.
 */
package com.zenvano.fansclub.ui.funds;

import android.widget.EditText;
import android.widget.TextView;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.utils.InputValidator;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseActivity;

import org.greenrobot.eventbus.Subscribe;

/**
 * Withdraws gold to an account: the gold balance, the account and the amount (in yuan, at most the
 * balance); the request stays processing until it is paid out, and can be cancelled meanwhile.
 */
public class WithdrawActivity extends BaseActivity {

    private EditText editAccount;
    private EditText editAmount;
    /**
     * Held in yuan, not cents; it is 0 until the user model arrives, and that 0 is the limit
     * passed to max.
     */
    private double balance;

    public WithdrawActivity() {
        super(R.layout.activity_withdraw, R.string.activity_withdraw_title, true);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        editAccount = findViewById(R.id.edit_account);
        editAmount = findViewById(R.id.edit_amount);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // The account is checked first, and && stops there, so an empty account shows its
            // error without the amount being validated.
            if (InputValidator.of(editAccount).required().valid
                    && InputValidator.of(editAmount).required().numeric().positive().max(balance).valid) {
                // Trimmed before parsing, then rounded to cents: 3.10 becomes 310, and rounding
                // keeps binary fractions such as 1233.999... on the intended cent.
                long goldInCent = Math.round(Double.parseDouble(editAmount.getText().toString().trim()) * 100);
                showLoading(apiClient.request("/withdraw/add", "account", editAccount.getText().toString(),
                        "goldInCent", goldInCent), 0);
            }
        });
    }

    @Override
    protected void fetchData() {
        super.fetchData();
        apiClient.request("/user/get_model", "id", userId);
    }

    @Subscribe
    public void onGetUserSuccess(ApiResponseEvent event) {
        if (!event.isFor("/user/get_model")) return;
        // A goldInCent of 1250 gives a balance of 12.5.
        balance = event.getData().getLongValue("goldInCent") / 100.;
        ((TextView) findViewById(R.id.text_balance)).setText(getString(R.string.common_text_how_many_gold2, balance));
    }

    @Subscribe
    public void onAddWithdrawSuccess(ApiResponseEvent event) {
        if (!event.isFor("/withdraw/add")) return;
        ToastHelper.show(this, R.string.withdraw_text_success);
        finishDelayed(500L);
    }
}
