/*
 * Fills a top-up row from a record, and whether goldInCent is present picks the cost line: gold
 * when it is set, money from amountInCent otherwise.
 */
package com.zenvano.fansclub.ui.funds;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.helpers.StringLookup;
import com.zenvano.fansclub.ui.RemoteItem;

/**
 * A top-up: the flowers, what they cost (money, or gold for a top-up by gold), when, and whether
 * it is paid.
 */
public class TopUpItem extends LinearLayout implements RemoteItem {

    private final TextView textFlower;
    private final TextView textCost;
    private final TextView textTime;
    private final TextView textStatus;

    public TopUpItem(Context context) {
        super(context);
        inflate(context, R.layout.item_top_up, this);
        textFlower = findViewById(R.id.text_flower);
        textCost = findViewById(R.id.text_cost);
        textTime = findViewById(R.id.text_time);
        textStatus = findViewById(R.id.text_status);
    }

    @Override
    public void setFromRemoteObject(RemoteObject topUp) {
        Context context = getContext();
        textFlower.setText(context.getString(R.string.top_up_text_flower, topUp.getLongValue("flower")));
        // getLong returns null when goldInCent is absent, which marks a money top-up; either value
        // is cents divided by 100., so 250 shows as 2.5.
        textCost.setText(topUp.getLong("goldInCent") != null
                ? context.getString(R.string.common_text_how_many_gold2, topUp.getLongValue("goldInCent") / 100.)
                : context.getString(R.string.top_up_text_price, topUp.getLongValue("amountInCent") / 100.));
        textTime.setText(topUp.getTimeText(context, "time", true));
        // The status code is shown as its label from the ORDER_STATUS lookup.
        textStatus.setText(StringLookup.lookup("ORDER_STATUS", topUp.getString("status")));
    }
}
