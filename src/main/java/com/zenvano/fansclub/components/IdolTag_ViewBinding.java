/*
 * Binds an IdolTag to its inflated views. It looks up the required text view into textValue, keeps
 * a reference to the source view, and passes clicks on that whole view to onIdolTagClick through a
 * debouncing listener.
 */
package com.zenvano.fansclub.components;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseRelativeLayout_ViewBinding;

public class IdolTag_ViewBinding extends BaseRelativeLayout_ViewBinding {
  private IdolTag target;

  private View sourceView;

  public IdolTag_ViewBinding(final IdolTag target, View source) {
    super(target, source);

    this.target = target;

    target.textValue = Utils.findRequiredViewAsType(source, R.id.text_value, "field 'textValue'", TextView.class);
    sourceView = source;
    // The listener is set on the root source view, not on the text view, so a tap anywhere on the
    // tag reaches onIdolTagClick.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onIdolTagClick(p0);
      }
    });
  }
}
