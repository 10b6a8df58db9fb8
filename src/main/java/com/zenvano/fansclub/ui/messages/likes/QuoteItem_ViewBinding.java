/*
 * Runs when a QuoteItem is bound, after the superclass binding has set its own fields.
 */
package com.zenvano.fansclub.ui.messages.likes;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.SmartTextView;
import com.zenvano.fansclub.ui.BaseRelativeLayout_ViewBinding;

/**
 * Binder for QuoteItem: fills the text field and wires the whole row's click to onClick.
 */
public class QuoteItem_ViewBinding extends BaseRelativeLayout_ViewBinding {
  private QuoteItem target;

  public QuoteItem_ViewBinding(final QuoteItem target, View source) {
    super(target, source);
    this.target = target;
    // The id is text_content while the field is textContext; the quoted name is only used in the
    // error raised when the view is missing.
    target.textContext = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContext'", SmartTextView.class);
    // The listener goes on the row itself, not a child, so any tap on the row opens the item;
    // the debouncing listener drops rapid repeat taps.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        // The view passed on is the row itself, because this listener sits on source.
        target.onClick(v);
      }
    });
  }
}
