/*
 * One row of the ticket top-up list. setFromRemoteObject fills three labels from a price record
 * and keeps the record's id and ticket price in fields. Tapping the row opens a confirmation
 * dialog that shows that price. The second button sends "/top_up/add_by_ticket" with the stored
 * id, and both buttons dismiss the dialog. The response is handled by subscribers to that path,
 * such as TopUpByTicketActivity.
 */
package com.zenvano.fansclub.ui.funds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.dialogs.ConfirmDialog;
import com.zenvano.fansclub.ui.BaseFrameLayout;
import com.zenvano.fansclub.ui.RemoteItem;

public class TopUpByTicketPriceItem extends BaseFrameLayout implements RemoteItem {

    /**
     * Id of the record from the last setFromRemoteObject call, sent as "topUpPriceId" on confirm;
     * it is 0 until a record is set.
     */
    private long priceId;

    /**
     * Ticket cost of the offer, used both in the price label and in the confirmation text.
     */
    private long ticketPrice;

    @BindView(R.id.text_gold)
    TextView textGold;

    @BindView(R.id.text_reward)
    TextView textReward;

    @BindView(R.id.text_ticket_price)
    TextView textTicketPrice;


    public TopUpByTicketPriceItem(Context context) {
        this(context, null);
    }

    public TopUpByTicketPriceItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopUpByTicketPriceItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.item_top_up_by_ticket_price, this);
        // Binds the @BindView fields and the click handler, so it must follow inflate, which puts
        // the bound ids into the hierarchy.
        ButterKnife.bind(this);
    }

    /**
     * With no ids given, ButterKnife attaches this click to the bound view itself, so the whole
     * row is tappable.
     */
    @OnClick
    public void onTopUpByTicketClick(View view) {
        final NormalDialog dialog = ConfirmDialog.create(
                getContext(),
                getString(R.string.top_up_by_ticket_text_confirm_title),
                getString(R.string.top_up_by_ticket_text_confirm_content, ticketPrice)
        );
        // The first listener only closes the dialog; the second sends the purchase request and
        // then closes it.
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public final void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public final void onBtnClick() {
                // The request is fired without waiting and the dialog closes right after; the
                // outcome is handled by subscribers to this path, not here.
                apiClient.request(
                        "/top_up/add_by_ticket",
                        "topUpPriceId", priceId
                );

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void setFromRemoteObject(RemoteObject remoteObject) {
        // The fields are stored together with the labels, so a later tap confirms the offer this
        // row currently shows; for example, a record with ticketPrice 30 puts 30 in both the price
        // label and the confirm text.
        priceId = remoteObject.getLong("id");
        ticketPrice = remoteObject.getLong("ticketPrice");
        textGold.setText(getString(R.string.common_text_how_many_gold2, remoteObject.getLong("goldGain")));
        textReward.setText(getString(R.string.top_up_by_ticket_text_gold_reward, remoteObject.getLong("goldReward")));
        textTicketPrice.setText(getString(R.string.common_text_how_many_ticket2, ticketPrice));
    }
}
