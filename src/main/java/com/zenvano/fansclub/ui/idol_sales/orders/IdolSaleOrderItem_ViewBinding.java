/*
 * Connects IdolSaleOrderItem's three text-view fields to the views with matching ids inside
 * source, after the superclass constructor has bound the fields BaseItemBlock declares.
 */
package com.zenvano.fansclub.ui.idol_sales.orders;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.BaseItemBlock_ViewBinding;

public class IdolSaleOrderItem_ViewBinding extends BaseItemBlock_ViewBinding {
  private IdolSaleOrderItem target;

  public IdolSaleOrderItem_ViewBinding(IdolSaleOrderItem target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView, so the
    // row layout must contain all three.
    target.textItem = Utils.findRequiredViewAsType(source, R.id.text_item, "field 'textItem'", TextView.class);
    target.textQuantity = Utils.findRequiredViewAsType(source, R.id.text_quantity, "field 'textQuantity'", TextView.class);
    target.textOrderStatus = Utils.findRequiredViewAsType(source, R.id.text_order_status, "field 'textOrderStatus'", TextView.class);
  }
}
