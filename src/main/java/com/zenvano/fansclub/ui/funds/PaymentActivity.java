/*
 * Runs a two-step flow around one payment record. The first tap validates the amount and adds a
 * payment, and the server's answer is kept in payment. From then on every tap only fetches that
 * payment again by id. Answers and failures are taken only for this activity's two payment paths:
 * a PAID status posts the result and closes the screen, and any other status locks the amount and
 * relabels the button.
 */
package com.zenvano.fansclub.ui.funds;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvano.android.infra.events.ApiFailureEvent;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.utils.InputValidator;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.events.PaymentSuccessEvent;
import com.zenvano.fansclub.ui.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Locale;

/**
 * Pays a crowdfunding or an order. Extras: payItemType (CROWDFUNDING or ORDER), payItemId,
 * description, fixedAmount (the amount can't be changed) with initialAmount (yuan), and tag, the
 * instanceTag of the screen that asked. The server makes the payment, then tells whether it is
 * paid; only a paid one is reported back, as a sticky PaymentSuccessEvent for that screen, and
 * this screen closes. An unpaid one stays open: tapping the button again asks the server again.
 */
public class PaymentActivity extends BaseActivity {
    private String payItemType;
    private long payItemId;
    private String tag;
    /**
     * Null until the first answer arrives; its presence is what switches the button from adding a
     * payment to checking one.
     */
    private RemoteObject payment;
    private EditText editAmount;
    private Button btnPay;

    public PaymentActivity() {
        super(R.layout.activity_payment, R.string.activity_payment_title, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payItemType = getIntent().getStringExtra("payItemType");
        payItemId = getLongExtra("payItemId");
        tag = getIntent().getStringExtra("tag");
        // Without a type or a positive id there is nothing to pay, so the screen closes.
        if (payItemType == null || payItemId <= 0) {
            finish();
        }
    }

    @Override
    protected void setupViews() {
        ((TextView) findViewById(R.id.text_description)).setText(getIntent().getStringExtra("description"));
        editAmount = findViewById(R.id.edit_amount);
        double initialAmount = getIntent().getDoubleExtra("initialAmount", 0);
        if (initialAmount > 0) {
            // Locale.US keeps the decimal point a dot, which Double.parseDouble in onPayClick
            // needs; with a decimal-comma locale, 12.5 would be written as 12,50 and fail to
            // parse.
            editAmount.setText(String.format(Locale.US, "%.2f", initialAmount));
        }
        // A fixed amount disables the field, so the prefilled value is the one that gets sent.
        editAmount.setEnabled(!getIntent().getBooleanExtra("fixedAmount", false));
        btnPay = findViewById(R.id.btn_pay);
        btnPay.setOnClickListener(this::onPayClick);
    }

    private void onPayClick(View view) {
        // Once a payment exists, no second one is added; the tap only asks for the current state
        // of the kept one.
        if (payment != null) {
            showLoading(apiClient.request("/payment/get_model", "id", payment.getLong("id")), 0);
            return;
        }
        if (!InputValidator.of(editAmount).required().numeric().positive().valid) {
            return;
        }
        // Yuan are rounded to cents, not truncated: 12.34 times 100 is 1233.9999999999998 as a
        // double, and Math.round gives 1234.
        long amountInCent = Math.round(Double.parseDouble(editAmount.getText().toString()) * 100);
        showLoading(apiClient.request("/payment/add",
                "payItemType", payItemType, "payItemId", payItemId, "amountInCent", amountInCent), 0);
    }

    @Subscribe
    public void onPaymentSuccess(ApiResponseEvent event) {
        // Handles only this activity's requests on the two payment paths, and both answers are
        // read as the payment record.
        if (!event.isFor(this, "/payment/add") && !event.isFor(this, "/payment/get_model")) {
            return;
        }
        payment = event.getData();
        if (payment.hasStatus("PAID")) {
            // Posted sticky so the screen named by tag still gets it even if it subscribes only
            // after this one has closed.
            EventBus.getDefault().postSticky(new PaymentSuccessEvent(tag, payment));
            finish();
            return;
        }
        // the payment is kept: the amount is settled, and the button now asks whether it is paid
        editAmount.setEnabled(false);
        btnPay.setText(R.string.payment_text_check_paid);
        ToastHelper.show(this, R.string.payment_text_unpaid);
    }

    @Subscribe
    public void onPaymentFailure(ApiFailureEvent event) {
        // A failure changes no state, so a failed check can simply be tapped again.
        if (event.isFor(this, "/payment/add") || event.isFor(this, "/payment/get_model")) {
            ToastHelper.show(this, event.getErrorMsg());
        }
    }
}
