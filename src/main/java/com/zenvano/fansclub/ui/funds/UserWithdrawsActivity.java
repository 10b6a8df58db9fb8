/*
 * Lists WithdrawItem rows for the userId extra and listens for cancel answers.
 */
package com.zenvano.fansclub.ui.funds;

import android.support.v4.app.Fragment;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListFragmentActivity;
import com.zenvano.fansclub.ui.crowdfundings.ItemListFragment;

import org.greenrobot.eventbus.Subscribe;

/**
 * The withdrawals of the user of the "userId" extra, newest first; processing ones can be cancelled.
 * A row sends the cancel; this list says it is done and reloads, so the row shows its new status.
 */
public class UserWithdrawsActivity extends BaseListFragmentActivity {

    public UserWithdrawsActivity() {
        super(R.string.activity_user_withdraws_title);
    }

    @Override
    public Fragment createMainFragment() {
        return ItemListFragment.create("/withdraw/get_list_by_user", WithdrawItem.class, "userId", getLongExtra("userId"));
    }

    @Subscribe
    public void onCancelWithdrawSuccess(ApiResponseEvent event) {
        // Any answer on the cancel path counts, whichever row sent it.
        if (!event.isFor("/withdraw/cancel")) return;
        // After the toast the whole list is reloaded; the cast relies on mainFragment being the
        // ItemListFragment that createMainFragment returns.
        ToastHelper.show(this, R.string.user_withdraw_text_cancel_success);
        ((ItemListFragment) mainFragment).refreshData();
    }
}
