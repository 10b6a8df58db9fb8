/*
 * Fills an idol sale row through the base item block's title, time, cover and status setters, plus
 * its own price view. The click listener is set once in inject and reads idolSaleId only when
 * tapped, so it opens whichever sale was bound last.
 */
package com.zenvano.fansclub.ui.idol_sales;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.BaseItemBlock;
import com.zenvano.fansclub.ui.RemoteItem;
import com.zenvano.fansclub.utils.ActivityNavigator;

/**
 * One list entry for an idol sale: cover, title, start time, status and price; tapping it opens
 * the sale's page.
 */
public class IdolSaleItem extends BaseItemBlock implements RemoteItem {
    private TextView textPrice;
    private long idolSaleId;

    public IdolSaleItem(Context context) {
        super(context);
    }

    @Override
    public final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.item_idol_sale, this);
        ButterKnife.bind(this);
        textPrice = findViewById(R.id.text_price);
        setOnClickListener(view -> ActivityNavigator.start(getContext(), IdolSalePageActivity.class, "idolSaleId", idolSaleId));
    }

    @Override
    public void setFromRemoteObject(RemoteObject item) {
        idolSaleId = item.getLong("id");
        setTitle(item.getString("title"));
        setTime(item.getTimeText(getContext(), "startTime", false));
        setImageCover(item.getObject("image1"));
        // Only the exact status ACTIVE passes true; any other value, or no status at all, passes
        // false.
        setStatus("ACTIVE".equals(item.getString("status")));
        // A priceInCent of 12800 shows as 128.0.
        textPrice.setText(getString(R.string.idol_sale_text_price, item.getLong("priceInCent") / 100.0));
    }
}
