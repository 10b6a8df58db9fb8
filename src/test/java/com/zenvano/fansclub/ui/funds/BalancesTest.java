/*
 * Signs user 1 in through LoginActivity before each test, then drives the gold withdrawal and
 * flower giving against StandInServer. The withdrawal test submits 20 of 50.0 gold and cancels it
 * from the withdrawals list. It then checks that the row shows cancelled and the balance is back
 * to 50.0. In the flower test, the EventBus subscriber counts answers to /give_away/add in
 * giftsAnswered. giveFlowers takes a snapshot of that count before each gift and waits for it to
 * grow, so each toast check follows its own gift's answer.
 */
package com.zenvano.fansclub.ui.funds;

import static com.zenvano.fansclub.StandInServer.await;
import static com.zenvano.fansclub.StandInServer.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenvano.android.infra.events.ApiFinishEvent;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.StandInServer;
import com.zenvano.fansclub.ui.circles.IdolTagCircleActivity;
import com.zenvano.fansclub.ui.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The balances a signed-in user spends, against the stand-in server: gold withdrawn and the
 * withdrawal cancelled, flowers given past the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class BalancesTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Waits until login starts its next screen, which marks the sign-in as done.
     */
    @Before
    public void signIn() throws Exception {
        // user 1 of the seed: 50.00 gold, 100 flowers
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.edit_cell_phone)).setText("13800000000");
        ((TextView) login.findViewById(R.id.edit_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        await(() -> shadowOf(login).getNextStartedActivity());
    }

    @After
    public void unregister() {
        // Only the flower test registers this instance, so the check keeps the teardown valid for
        // the other test.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /**
     * The extra is always put as a long; the callers' int literals widen to it.
     */
    private static <T extends Activity> T open(Class<T> screen, String extra, long value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, value);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void clickInLatestDialog(String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // find picks the TextView showing the given text, so dialog buttons are matched by their
        // labels.
        find(dialog.getWindow().getDecorView(), TextView.class, button).performClick();
    }

    private static void toastSays(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aCancelledWithdrawalShowsCancelledAndItsGoldIsBack() throws Exception {
        WithdrawActivity withdraw = open(WithdrawActivity.class, "userId", 1);
        await(() -> text(withdraw.getWindow().getDecorView(), R.id.text_balance).equals("50.0金币"));
        ((TextView) withdraw.findViewById(R.id.edit_account)).setText("fan@example.com");
        ((TextView) withdraw.findViewById(R.id.edit_amount)).setText("20");
        withdraw.findViewById(R.id.btn_submit).performClick();
        toastSays("提现申请已提交");

        UserWithdrawsActivity list = open(UserWithdrawsActivity.class, "userId", 1);
        // A null text lets find return the first WithdrawItem.
        WithdrawItem row = await(() -> find(list.getWindow().getDecorView(), WithdrawItem.class, null));
        assertEquals("处理中", text(row, R.id.text_status));
        row.findViewById(R.id.btn_cancel).performClick();
        clickInLatestDialog("确定");
        toastSays("已取消提现");
        // The list reloads after the cancel, so the test polls until a row shows the cancelled
        // status and only then returns it.
        WithdrawItem cancelled = await(() -> {
            WithdrawItem item = find(list.getWindow().getDecorView(), WithdrawItem.class, null);
            return item != null && text(item, R.id.text_status).equals("已取消") ? item : null;
        });
        // A cancelled withdrawal can no longer be cancelled, so its button is gone.
        assertEquals(View.GONE, cancelled.findViewById(R.id.btn_cancel).getVisibility());

        WithdrawActivity again = open(WithdrawActivity.class, "userId", 1);
        // A new screen reads the balance again: 50.0 minus the 20 withdrawn, plus the 20 returned.
        await(() -> text(again.getWindow().getDecorView(), R.id.text_balance).equals("50.0金币"));
    }

    /**
     * Raised only by onGiftAnswered; giveFlowers reads it before and after each gift.
     */
    private int giftsAnswered;

    @Subscribe
    public void onGiftAnswered(ApiFinishEvent event) {
        // Refused gifts are answered as well as given ones, so every /give_away/add answer is
        // counted.
        if (event.isFor("/give_away/add")) giftsAnswered++;
    }

    /** Gives flowers with the page's flower button and waits for the server's answer. */
    private void giveFlowers(Activity page, String amount) throws InterruptedException {
        // Taken before the click so the wait ends on this gift's answer, not an earlier one.
        int answered = giftsAnswered;
        page.findViewById(R.id.fab_give_flower).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edit_amount)).setText(amount);
        clickInLatestDialog("确定");
        await(() -> giftsAnswered > answered);
    }

    @Test
    public void flowersPastTheBalanceAreRefusedWithTheServersMessage() throws Exception {
        EventBus.getDefault().register(this);
        IdolTagCircleActivity circle = open(IdolTagCircleActivity.class, "idolTagId", 10001);
        // 100 flowers: 10,000,000 are refused; 100 are given; then even 1 is refused
        giveFlowers(circle, "10000000");
        assertEquals("鲜花不足，请先充值", ShadowToast.getTextOfLatestToast());
        // Cleared so the null check below sees only toasts from the next gift.
        ShadowToast.reset();
        giveFlowers(circle, "100");
        // A gift within the balance shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        giveFlowers(circle, "1");
        // The 100 flowers are spent, so even one more is refused.
        assertEquals("鲜花不足，请先充值", ShadowToast.getTextOfLatestToast());
    }
}
