/*
 * Collects a quantity and delivery details for one idol sale, creates an order, pays for it and
 * attaches the payment. The launching intent must carry a positive sale id, a non-negative unit
 * price in cents and a non-empty title, or the screen closes at once. Tapping pay validates the
 * form and posts /order/add, with the button disabled until that call finishes; a successful
 * response opens PaymentActivity tagged with this screen's instanceTag. The matching
 * PaymentSuccessEvent triggers /order/set_payment, and when that succeeds this screen is replaced
 * by the user's order list.
 */
package com.zenvano.fansclub.ui.idol_sales;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.common.base.Strings;
import com.google.common.primitives.Longs;
import com.zenvano.android.infra.events.ApiFinishEvent;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.utils.InputValidator;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.events.PaymentSuccessEvent;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.funds.PaymentActivity;
import com.zenvano.fansclub.ui.idol_sales.orders.UserIdolSaleOrdersActivity;

import mehdi.sakout.fancybuttons.FancyButton;

import org.greenrobot.eventbus.Subscribe;

public class IdolSaleCheckoutActivity extends BaseActivity {
    private long saleId;
    private long priceInCent;
    private String saleTitle;

    @BindView(R.id.edit_quantity)
    EditText editQuantity;

    @BindView(R.id.edit_full_name)
    EditText editFullName;

    @BindView(R.id.edit_cell_phone)
    EditText editCellPhone;

    @BindView(R.id.edit_address_line1)
    EditText editAddressLine1;

    @BindView(R.id.edit_address_line2)
    EditText editAddressLine2;

    @BindView(R.id.edit_notes)
    EditText editNotes;

    @BindView(R.id.text_total_amount)
    TextView textTotalAmount;

    @BindView(R.id.btn_pay)
    FancyButton btnPay;

    public IdolSaleCheckoutActivity() {
        super(R.layout.activity_idol_sale_checkout, R.string.activity_idol_sale_checkout_title, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();

        saleId = intent.getLongExtra("idolSaleId", 0);
        // -1 marks a missing price so the check below rejects it. A price of 0 still passes.
        priceInCent = intent.getLongExtra("priceInCent", -1);
        saleTitle = intent.getStringExtra("idolSaleTitle");

        if (saleId <= 0 || priceInCent < 0 || Strings.isNullOrEmpty(saleTitle)) {
            finish();
            return;
        }

        editQuantity.requestFocus();
    }

    @Subscribe
    public void onCreateOrderFinish(ApiFinishEvent event) {
        if (!event.isFor("/order/add")) {
            return;
        }

        // Undoes the disable done in onPayClick, on the finish event for /order/add.
        btnPay.setEnabled(true);
    }

    @Subscribe
    public void onCreateOrderSuccess(ApiResponseEvent event) {
        if (!event.isFor("/order/add")) {
            return;
        }

        final RemoteObject order = event.getData();

        // The amount shown for payment is the server's grand total, not the local estimate. For
        // example, 12345 cents becomes 123.45, and fixedAmount is set to true.
        final Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("payItemType", "ORDER");
        intent.putExtra("payItemId", order.getLong("id"));
        intent.putExtra("description", getString(R.string.idol_sale_checkout_text_payment_activity_desc, saleTitle));
        intent.putExtra("fixedAmount", true);
        // the payment screen addresses its PaymentSuccessEvent to this screen
        intent.putExtra("tag", instanceTag);
        intent.putExtra("initialAmount", order.getLong("grandTotalInCent") / 100.0);
        ActivityNavigator.start(this, intent);
    }

    @OnClick
    public void onPayClick(View view) {
        // Notes are the only optional field. Quantity is checked to be a positive integer before
        // the parse below reads it.
        if (!InputValidator.of(editQuantity).required().integer().positive()
                .valid
                || !InputValidator.of(editFullName).required().valid
                || !InputValidator.of(editCellPhone).required().valid
                || !InputValidator.of(editAddressLine1).required().valid
                || !InputValidator.of(editAddressLine2).required().valid) {
            return;
        }

        final long quantity = Long.parseLong(editQuantity.getText().toString());
        final String fullName = editFullName.getText().toString();
        final String cellPhone = editCellPhone.getText().toString();
        final String addressLine1 = editAddressLine1.getText().toString();
        final String addressLine2 = editAddressLine2.getText().toString();
        final String notes = editNotes.getText().toString();

        // Disabled before the request so a second tap cannot post another order while this one is
        // in flight.
        btnPay.setEnabled(false);

        final RequestBody req = new RequestBody();
        req.put("orderItemType", "IDOL_SALE");
        req.put("orderItemId", saleId);
        req.put("quantity", quantity);
        req.put("fullName", fullName);
        req.put("cellPhone", cellPhone);
        req.put("addressLine1", addressLine1);
        req.put("addressLine2", addressLine2);
        req.put("customerNotes", notes);

        apiClient.request("/order/add", req);
    }

    /**
     * Sticky, so an event posted while this screen was not registered, such as during payment, is
     * still delivered when it registers again. The tag check skips events meant for other screens,
     * and a matching event is consumed before the request goes out.
     */
    @Subscribe(sticky = true)
    public void onPaymentSuccess(PaymentSuccessEvent event) {
        if (!event.matches(this, instanceTag)) {
            return;
        }

        event.consume(this);

        final RemoteObject payment = event.data;

        // Links the paid item to the payment record, using the two ids carried in the payment
        // data.
        apiClient.request("/order/set_payment",
                "id", payment.getLong("payItemId"),
                "paymentId", payment.getLong("id"));
    }

    @OnTextChanged(R.id.edit_quantity)
    public void onQuantityChanged(CharSequence charSequence, int i, int i1, int i2) {
        // This is only an estimate, and empty or non-numeric text gives 0. A quantity of 3 at
        // priceInCent 1999 gives 5997, shown as 59.97.
        final Long n = Longs.tryParse(editQuantity.getText().toString());
        final long total = n != null ? n * priceInCent : 0L;

        textTotalAmount.setText(getString(R.string.idol_sale_checkout_text_total_amount,
                total / 100.0));
    }

    @Subscribe
    public void onSetOrderPaymentSuccess(ApiResponseEvent event) {
        if (!event.isFor("/order/set_payment")) {
            return;
        }

        // CLEAR_TOP removes screens above an existing order list. finish then drops this screen so
        // Back does not return to a checkout that is already paid.
        final Intent intent = new Intent(this, UserIdolSaleOrdersActivity.class);
        intent.putExtra("userId", userId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityNavigator.startClearTop(this, intent);

        finish();
    }
}
