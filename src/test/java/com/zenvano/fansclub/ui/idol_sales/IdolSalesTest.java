/*
 * Buys the first idol sale as user 1 against StandInServer. The flow goes from the sales list to
 * the sale page, then checkout, payment and my orders. Each screen is built by next from the
 * intent its predecessor started, after checking its class. A checkout without an address is
 * refused in the form before any order request. The payment is marked paid in the server's store
 * using the id captured by paymentAdded, and the orders screen then lists the purchase with its
 * quantity and paid status.
 */
package com.zenvano.fansclub.ui.idol_sales;

import static com.zenvano.fansclub.StandInServer.await;
import static com.zenvano.fansclub.StandInServer.find;
import static com.zenvano.fansclub.StandInServer.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.StandInServer;
import com.zenvano.fansclub.ui.funds.PaymentActivity;
import com.zenvano.fansclub.ui.idol_sales.orders.IdolSaleOrderItem;
import com.zenvano.fansclub.ui.idol_sales.orders.UserIdolSaleOrdersActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Idol sales against the stand-in server: a sale bought from the sales list through checkout and
 * payment, then found in my orders.
 */
@RunWith(RobolectricTestRunner.class)
public class IdolSalesTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /** The screen that from started last, built from its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        Intent intent = await(() -> shadowOf(from).getNextStartedActivity());
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aSaleCheckedOutWithAnAddressIsListedInMyOrders() throws Exception {
        StandInServer.signIn("13800000000", "123456");
        StandInServer.Answer paymentAdded = new StandInServer.Answer("/payment/add");
        EventBus.getDefault().register(paymentAdded);
        IdolSalesActivity sales = Robolectric.buildActivity(IdolSalesActivity.class).setup().get();
        // find with a null text returns the first laid-out sale row.
        await(() -> find(sales.getWindow().getDecorView(), IdolSaleItem.class, null)).performClick();
        IdolSalePageActivity page = next(sales, IdolSalePageActivity.class);
        // The buy button is enabled only after the sale has loaded.
        await(() -> page.findViewById(R.id.btn_buy).isEnabled());
        page.findViewById(R.id.btn_buy).performClick();

        IdolSaleCheckoutActivity checkout = next(page, IdolSaleCheckoutActivity.class);
        type(checkout, R.id.edit_quantity, "2");
        type(checkout, R.id.edit_full_name, "张三");
        type(checkout, R.id.edit_cell_phone, "13800000000");
        checkout.findViewById(R.id.btn_pay).performClick();
        // no address: the field says so and no order is asked for (that would disable the button)
        assertNotNull(((TextView) checkout.findViewById(R.id.edit_address_line1)).getError());
        assertTrue(checkout.findViewById(R.id.btn_pay).isEnabled());
        type(checkout, R.id.edit_address_line1, "北京市朝阳区");
        type(checkout, R.id.edit_address_line2, "星光路1号");
        // Lets the refused attempt and the typed fields settle before paying again.
        settle();
        checkout.findViewById(R.id.btn_pay).performClick();

        // the sale's 25.00 twice, paid once the test's payment provider says so
        PaymentActivity payment = next(checkout, PaymentActivity.class);
        // The amount is shown with two decimals.
        assertEquals("50.00", text(payment.getWindow().getDecorView(), R.id.edit_amount));
        // The first attempt creates the payment, which stays unpaid.
        payment.findViewById(R.id.btn_pay).performClick();
        // The captured event may arrive after the click, so the test waits for it before reading
        // the id.
        server.stub.getStore().markPaymentPaid(await(() -> paymentAdded.event).getData().getLong("id"));
        EventBus.getDefault().unregister(paymentAdded);
        // The second attempt sees the payment as paid.
        payment.findViewById(R.id.btn_pay).performClick();

        // The orders screen is started from checkout, not from the payment screen.
        UserIdolSaleOrdersActivity orders = next(checkout, UserIdolSaleOrdersActivity.class);
        IdolSaleOrderItem row = await(() -> find(orders.getWindow().getDecorView(), IdolSaleOrderItem.class, null));
        assertEquals("商品：夏日乐队应援手幅团购", text(row, R.id.text_item));
        assertEquals("数量：2", text(row, R.id.text_quantity));
        // Each order field carries its label as a prefix in the same text view.
        assertEquals("状态：已付款", text(row, R.id.text_order_status));
    }
}
