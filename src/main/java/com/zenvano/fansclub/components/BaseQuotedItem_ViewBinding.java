/*
 * Binds the optional content text view of a BaseQuotedItem and routes taps on the whole item to
 * its onClick.
 */
package com.zenvano.fansclub.components;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseRelativeLayout_ViewBinding;

public class BaseQuotedItem_ViewBinding extends BaseRelativeLayout_ViewBinding {
  private BaseQuotedItem target;
  private View view;

  public BaseQuotedItem_ViewBinding(final BaseQuotedItem target, View source) {
    super(target, source);

    this.target = target;

    target.textContext = Utils.findOptionalViewAsType(source, R.id.text_content, "field 'textContext'", SmartTextView.class);
    // The listener sits on the root view rather than a child, so a tap anywhere on the item
    // counts. The debouncing listener drops rapid repeat taps.
    view = source;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }
}
