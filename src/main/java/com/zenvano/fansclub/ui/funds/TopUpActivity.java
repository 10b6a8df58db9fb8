/*
 * Lists top-up packages and the user's flower balance, then takes a chosen package through a
 * confirm dialog, an add request and PaymentActivity. The list path, the add path, the price text
 * and the balance text are the overridable points that TopUpByGoldActivity changes; the rest of
 * the flow is shared. The user model is requested alongside the list both on fetch and on refresh.
 */
package com.zenvano.fansclub.ui.funds;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.dialogs.ConfirmDialog;
import com.zenvano.fansclub.ui.BaseListActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Tops up flowers: the flower balance and the packages on sale; a confirmed package becomes an
 * unpaid top-up that PaymentActivity pays. The balance is read again on coming back.
 */
public class TopUpActivity extends BaseListActivity {

    public TopUpActivity() {
        this(R.string.activity_top_up_title);
    }

    /**
     * Lets a subclass keep this layout and flow under its own title.
     */
    protected TopUpActivity(int titleResId) {
        super(R.layout.activity_top_up, titleResId, true);
    }

    @Override
    public ArrayAdapter<RemoteObject> createAdapter(Context context, List<RemoteObject> items) {
        return new ArrayAdapter<RemoteObject>(context, android.R.layout.simple_list_item_2, android.R.id.text1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The base view sets text1 from the item's toString; both lines are then
                // overwritten with the flower count and the price.
                View view = super.getView(position, convertView, parent);
                RemoteObject price = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1))
                        .setText(getString(R.string.top_up_text_flower, price.getLongValue("flower")));
                ((TextView) view.findViewById(android.R.id.text2)).setText(getPriceText(price));
                return view;
            }
        };
    }

    /** What a package costs: money here, gold for top-ups by gold. */
    protected String getPriceText(RemoteObject price) {
        // Dividing by 100. keeps the fraction of the cents: 1999 gives 19.99, where integer
        // division would give 19.
        return getString(R.string.top_up_text_price, price.getLongValue("priceInCent") / 100.);
    }

    @Override
    public String getRequestKey() {
        return "/top_up/get_prices";
    }

    protected String getAddPath() {
        return "/top_up/add";
    }

    @Override
    public void loadData() {
        // Requests whatever getRequestKey returns, so a subclass swaps the price list by
        // overriding that alone.
        apiClient.request(getRequestKey());
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // items is the list the adapter shows, so the position maps straight to the clicked
            // package.
            RemoteObject price = items.get(position);
            // The dialog repeats the row's price text, and only on confirm is the add request sent
            // with the package id to getAddPath.
            ConfirmDialog.create(this, getString(R.string.common_text_notify),
                    getString(R.string.top_up_text_confirm, getPriceText(price), price.getLongValue("flower")),
                    () -> apiClient.request(getAddPath(), "topUpPriceId", price.getLongValue("id"))).show();
        });
    }

    @Override
    protected void fetchData() {
        super.fetchData();
        // Requested alongside the list so the balance shows on first load; refreshData does the
        // same on refresh.
        apiClient.request("/user/get_model", "id", userId);
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        apiClient.request("/user/get_model", "id", userId);
    }

    @Subscribe
    public void onGetUserSuccess(ApiResponseEvent event) {
        // Any response other than the user model is ignored here.
        if (!event.isFor("/user/get_model")) return;
        showBalance(event.getData());
    }

    protected void showBalance(RemoteObject user) {
        ((TextView) findViewById(R.id.text_balance))
                .setText(getString(R.string.common_text_how_many_flower2, user.getLongValue("flower")));
    }

    /** The unpaid top-up goes to payment; its amount is fixed. */
    @Subscribe
    public void onAddTopUpSuccess(ApiResponseEvent event) {
        // Reacts only to the money add path; TopUpByGoldActivity adds through a different path, so
        // this never opens payment there.
        if (!event.isFor("/top_up/add")) return;
        RemoteObject topUp = event.getData();
        // The payment screen gets the top-up as a TOP_UP item with its amount fixed: an
        // amountInCent of 600 becomes an initialAmount of 6.0, shown as 6.00.
        startActivity(new Intent(this, PaymentActivity.class)
                .putExtra("payItemType", "TOP_UP")
                .putExtra("payItemId", topUp.getLongValue("id"))
                .putExtra("description", getString(R.string.top_up_text_flower, topUp.getLongValue("flower")))
                .putExtra("fixedAmount", true)
                .putExtra("initialAmount", topUp.getLongValue("amountInCent") / 100.));
    }
}
