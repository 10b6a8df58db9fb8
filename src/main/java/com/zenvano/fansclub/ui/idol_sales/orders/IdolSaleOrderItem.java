/*
 * Displays one idol-sale order as a list row. inject inflates the row layout into the view itself
 * and binds its three text views. setFromRemoteObject then reads the id, user, order time, item
 * name, quantity and status from the RemoteObject and pushes them onto the row. User and time go
 * through setters inherited from BaseItemBlock; the other three go through private setters that
 * format each value into a string resource.
 */
package com.zenvano.fansclub.ui.idol_sales.orders;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.helpers.StringLookup;
import com.zenvano.fansclub.components.BaseItemBlock;
import com.zenvano.fansclub.ui.RemoteItem;

/**
 * Row view for one order of an idol sale, filled from a remote order object; views are bound in
 * inject, so setters must not run before it.
 */
public class IdolSaleOrderItem extends BaseItemBlock implements RemoteItem {
    @BindView(R.id.text_item)
    TextView textItem;
    @BindView(R.id.text_quantity)
    TextView textQuantity;
    @BindView(R.id.text_order_status)
    TextView textOrderStatus;

    /**
     * Id of the order currently shown, taken from the "id" field of the remote object on each
     * setFromRemoteObject call.
     */
    private long orderId;

    public IdolSaleOrderItem(Context context) {
        this(context, null);
    }

    public IdolSaleOrderItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IdolSaleOrderItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void setItem(String item) {
        textItem.setText(getString(R.string.idol_sale_order_item_text_item, item));
    }

    private void setOrderStatus(String status) {
        // The raw status code is mapped to display text through the "ORDER_STATUS" lookup group
        // before it is formatted into the resource.
        final String statusName = StringLookup.lookup("ORDER_STATUS", status);
        textOrderStatus.setText(getString(R.string.idol_sale_order_item_text_status, statusName));
    }

    private void setQuantity(long quantity) {
        // Quantity is passed as a long format argument, so the resource's placeholder has to
        // accept an integral value.
        textQuantity.setText(getString(R.string.idol_sale_order_item_text_quantity, quantity));
    }

    @Override
    public final void inject(Context context, AttributeSet attrs, int defStyle) {
        super.inject(context, attrs, defStyle);
        // The layout is inflated with this view as its parent, so the bind on the next line can
        // find the text views among its children.
        inflate(getContext(), R.layout.item_idol_sale_order, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setFromRemoteObject(RemoteObject object) {
        // Field order matters only for the text views: setItem, setQuantity and setOrderStatus use
        // views bound in inject.
        this.orderId = object.getLong("id");
        setUser(object.getObject("user"));
        setTime(object.getTimeText(getContext(), "orderTime", true));
        setItem(object.getString("orderItemName"));
        setQuantity(object.getLong("quantity"));
        setOrderStatus(object.getString("status"));
    }
}
