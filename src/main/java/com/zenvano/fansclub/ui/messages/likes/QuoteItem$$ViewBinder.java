package com.zenvano.fansclub.ui.messages.likes;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.SmartTextView;
import com.zenvano.fansclub.ui.BaseRelativeLayout;
import com.zenvano.fansclub.ui.BaseRelativeLayout$$ViewBinder;

/**
 * Binder for QuoteItem: fills the text field and wires the whole row's click to onClick.
 */
public class QuoteItem$$ViewBinder<T extends QuoteItem> extends BaseRelativeLayout$$ViewBinder {
  @Override
  public final Unbinder bind(Finder finder, BaseRelativeLayout target, Object source) {
    return createUnbinder(finder, (QuoteItem) target, source);
  }

  @Override
  public final Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (QuoteItem) target, source);
  }

  private static Unbinder createUnbinder(Finder finder,
      QuoteItem target, Object source) {
    // Both bind overloads end here so either entry point binds the same way.
    return new QuoteItemUnbinder<>(target, finder, source);
  }

  protected static final class QuoteItemUnbinder<T extends QuoteItem> extends BaseRelativeLayout$$ViewBinder.InnerUnbinder<T> {
    protected QuoteItemUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);
      // The id is text_content while the field is textContext; the quoted name is only used in the
      // error raised when the view is missing.
      target.textContext = finder.b(source, R.id.text_content, "field 'textContext'", SmartTextView.class);
      // The listener goes on the row itself, not a child, so any tap on the row opens the item;
      // the debouncing listener drops rapid repeat taps.
      target.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }
}
