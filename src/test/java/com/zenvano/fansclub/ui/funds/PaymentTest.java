/*
 * Follows crowdfunding 20001's pay button into PaymentActivity against StandInServer. The first
 * pay attempt stays on the screen with an unfinished-payment toast. The test then marks the
 * payment paid in the server's store, using the id that paymentAdded captured from the
 * /payment/add answer. The second attempt finishes the screen, and the resumed crowdfunding page
 * goes on to its payers list.
 */
package com.zenvano.fansclub.ui.funds;

import static com.zenvano.fansclub.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.StandInServer;
import com.zenvano.fansclub.ui.crowdfundings.CrowdfundingPageActivity;
import com.zenvano.fansclub.ui.crowdfundings.CrowdfundingPaymentsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The payment screen against the stand-in server, which makes every payment unpaid: it stays while
 * unpaid, and goes back to its caller once the test's own payment provider marks the payment paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void anUnpaidPaymentStaysAndAPaidOneGoesOnToTheCallersPayers() throws Exception {
        StandInServer.signIn("13800000000", "123456");
        // Captures the /payment/add answer. It must be registered before the first pay click.
        StandInServer.Answer paymentAdded = new StandInServer.Answer("/payment/add");
        EventBus.getDefault().register(paymentAdded);
        ActivityController<CrowdfundingPageActivity> page = Robolectric.buildActivity(CrowdfundingPageActivity.class,
                new Intent().putExtra("crowdfundingId", 20001L)).setup();
        // The pay button is enabled only once the page has loaded.
        await(() -> page.get().findViewById(R.id.btn_pay).isEnabled());
        page.get().findViewById(R.id.btn_pay).performClick();
        Intent intent = shadowOf(page.get()).getNextStartedActivity();
        // the page is behind the payment screen, off the event bus
        page.pause().stop();
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        ((TextView) payment.findViewById(R.id.edit_amount)).setText("10");

        payment.findViewById(R.id.btn_pay).performClick();
        await(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(payment.isFinishing());

        server.stub.getStore().markPaymentPaid(paymentAdded.event.getData().getLong("id"));
        // Unregistered once its id is read, so later answers on the bus are not captured.
        EventBus.getDefault().unregister(paymentAdded);
        payment.findViewById(R.id.btn_pay).performClick();
        await(payment::isFinishing);
        // Brings the page back to the foreground, where it starts the payers screen recorded
        // below.
        page.restart().resume();
        Intent next = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(CrowdfundingPaymentsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(20001L, next.getLongExtra("crowdfundingId", 0));
    }
}
