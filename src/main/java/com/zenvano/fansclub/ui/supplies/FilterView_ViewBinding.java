/*
 * Binds FilterView after the base layout binding runs in super. It fills textFilterStatus and
 * editKeyword and forwards every keyword text change to onKeywordTextChanged. Taps on the status
 * container go to onStatusFilterClick through a debouncing listener.
 */
package com.zenvano.fansclub.ui.supplies;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout_ViewBinding;

public class FilterView_ViewBinding extends BaseLinearLayout_ViewBinding {
  private FilterView target;

  /**
   * The bound views and the text watcher, kept as references.
   */
  private View statusContainerView;
  private View keywordView;
  private TextWatcher keywordWatcher;

  public FilterView_ViewBinding(FilterView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.textFilterStatus = Utils.findRequiredViewAsType(source, R.id.text_filter_status, "field 'textFilterStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_keyword, "field 'editKeyword' and method 'onKeywordTextChanged'");
    target.editKeyword = Utils.castView(view, R.id.edit_keyword, "field 'editKeyword'", EditText.class);
    keywordView = view;
    // Only onTextChanged forwards; its four arguments reach the view unchanged, and the before and
    // after callbacks do nothing.
    keywordWatcher = new TextWatcher() {
      @Override
      public final void afterTextChanged(Editable s) {
      }

      @Override
      public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public final void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onKeywordTextChanged(s, start, before, count);
      }
    };
    ((TextView) view).addTextChangedListener(keywordWatcher);
    // The status container has no field of its own and is bound only for its click method.
    view = Utils.findRequiredView(source, R.id.container_filter_status, "method 'onStatusFilterClick'");
    statusContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        target.onStatusFilterClick(view);
      }
    });
  }
}
