/*
 * List row for one payment to a crowdfunding: inject inflates the row layout into this block and
 * binds it, and setFromRemoteObject fills in the user, pay time and amount from a server record.
 */
package com.zenvano.fansclub.ui.crowdfundings;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.ButterKnife;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.BaseItemBlock;
import com.zenvano.fansclub.ui.RemoteItem;

public class CrowdfundingPaymentItem extends BaseItemBlock implements RemoteItem {
    private long paymentId;

    public CrowdfundingPaymentItem(Context context) {
        this(context, null);
    }

    public CrowdfundingPaymentItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrowdfundingPaymentItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.item_crowdfunding_payment, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setFromRemoteObject(RemoteObject item) {
        paymentId = item.getLong("id");
        setUser(item.getObject("user"));
        setTime(item.getTimeText(getContext(), "payTime", true));
        // amountInCent divided by 100. yields a double in currency units; for example, 1250
        // becomes 12.5.
        setContent(getString(R.string.crowdfunding_payments_text_amount, item.getLong("amountInCent") / 100.));
    }
}
