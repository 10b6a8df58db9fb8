/*
 * Reuses the top-up screen with gold prices and the by-gold list and add paths. Because the add
 * answers on its own path, the inherited payment step never fires; a success shows a toast and
 * asks for the user model again, which refreshes both balances.
 */
package com.zenvano.fansclub.ui.funds;

import android.widget.TextView;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.fansclub.R;

import org.greenrobot.eventbus.Subscribe;

/**
 * Tops up flowers with the gold balance: the packages are priced in gold and paid at once.
 */
public class TopUpByGoldActivity extends TopUpActivity {

    public TopUpByGoldActivity() {
        super(R.string.activity_top_up_by_gold_title);
    }

    @Override
    protected String getPriceText(RemoteObject price) {
        // Same cents-to-units division as the base, applied to goldInCent: 500 shows as 5.0.
        return getString(R.string.common_text_how_many_gold2, price.getLongValue("goldInCent") / 100.);
    }

    @Override
    public String getRequestKey() {
        return "/top_up/get_by_gold_prices";
    }

    @Override
    protected String getAddPath() {
        return "/top_up/add_by_gold";
    }

    @Override
    protected void showBalance(RemoteObject user) {
        // The base sets the flower text first, and the gold figure is appended after it, two
        // spaces on.
        super.showBalance(user);
        ((TextView) findViewById(R.id.text_balance)).append("  "
                + getString(R.string.common_text_how_many_gold2, user.getLongValue("goldInCent") / 100.));
    }

    @Subscribe
    public void onAddByGoldSuccess(ApiResponseEvent event) {
        if (!event.isFor("/top_up/add_by_gold")) return;
        ToastHelper.show(this, R.string.top_up_text_success);
        apiClient.request("/user/get_model", "id", userId);
    }
}
