/*
 * Shows the ticket-priced top-up offers as a list, together with the user's current ticket total.
 * The list comes from the "/top_up/get_by_ticket_prices" request, and each entry is drawn by a
 * TopUpByTicketPriceItem. fetchData also requests the user model, and the user-model handler
 * writes its ticket count into textTotalTickets. When an "/top_up/add_by_ticket" response arrives,
 * a success toast is shown and the user model is requested again so the total refreshes.
 */
package com.zenvano.fansclub.ui.funds;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListActivity;
import com.zenvano.fansclub.ui.ObjectArrayAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class TopUpByTicketActivity extends BaseListActivity {
    public TopUpByTicketActivity() {
        super(R.layout.activity_top_up_by_ticket, R.string.activity_top_up_by_ticket_title, true);
    }

    @BindView(R.id.text_total_tickets)
    TextView textTotalTickets;


    @Override
    public final ArrayAdapter createAdapter(Context context, List<RemoteObject> data) {
        return new ObjectArrayAdapter(context, data, TopUpByTicketPriceItem.class);
    }

    @Override
    protected final void fetchData() {
        super.fetchData();
        // Requested after the base fetch so the ticket total is loaded together with the offer
        // list.
        apiClient.request("/user/get_model", "id", userId);
    }

    @Override
    public final String getRequestKey() {
        // Same path string that loadData requests.
        return "/top_up/get_by_ticket_prices";
    }

    @Override
    public final void loadData() {
        apiClient.request("/top_up/get_by_ticket_prices");
    }

    @Subscribe
    public void onAddByTicketSuccess(ApiResponseEvent event) {
        if (event.isFor("/top_up/add_by_ticket")) {
            ToastHelper.show(this, R.string.top_up_by_ticket_text_success);
            // Reloads the user so the displayed ticket total reflects the purchase.
            apiClient.request("/user/get_model", "id", userId);
        }
    }

    @Subscribe
    public void onGetUserSuccess(ApiResponseEvent event) {
        // Both subscribers here receive every ApiResponseEvent, and isFor limits this one to
        // user-model responses.
        if (event.isFor("/user/get_model")) {
            RemoteObject user = event.getData();
            // The "ticket" field is read as a long and shown as plain decimal text, e.g. 120
            // becomes "120".
            textTotalTickets.setText(String.valueOf(user.getLong("ticket")));
        }
    }
}
