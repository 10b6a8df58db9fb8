/*
 * Connects the three status buttons of the filter popup to the popup's TextView fields and click
 * handlers. unbind undoes all of it. The constructor looks up each button by id, casts it, stores
 * it in the popup and keeps the raw View. The raw View is kept so unbind can detach the click
 * listener later.
 */
package com.zenvano.fansclub.ui.supplies;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;

public class FilterView$FilterContentPopup_ViewBinding implements Unbinder {
  private FilterView.FilterContentPopup target;

  /**
   * Raw button views kept only so unbind can remove their click listeners.
   */
  private View allButtonView;
  private View activeButtonView;
  private View endedButtonView;

  public FilterView$FilterContentPopup_ViewBinding(FilterView.FilterContentPopup target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the popup layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_status_all, "field 'btnStatusAll' and method 'onAllButtonClick'");
    target.btnStatusAll = Utils.castView(view, R.id.btn_status_all, "field 'btnStatusAll'", TextView.class);
    allButtonView = view;
    // A debouncing listener, so a fast double tap calls onAllButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        target.onAllButtonClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_status_active, "field 'btnStatusActive' and method 'onActiveButtonClick'");
    target.btnStatusActive = Utils.castView(view, R.id.btn_status_active, "field 'btnStatusActive'", TextView.class);
    activeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        target.onActiveButtonClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_status_ended, "field 'btnStatusEnd' and method 'onEndedButtonClick'");
    target.btnStatusEnd = Utils.castView(view, R.id.btn_status_ended, "field 'btnStatusEnd'", TextView.class);
    endedButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        target.onEndedButtonClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    FilterView.FilterContentPopup target = this.target;
    // Binding can be cleared once; a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnStatusAll = null;
    target.btnStatusActive = null;
    target.btnStatusEnd = null;
    // Listeners are removed from the views as well, so a later tap cannot reach a popup whose
    // fields are now null.
    allButtonView.setOnClickListener(null);
    allButtonView = null;
    activeButtonView.setOnClickListener(null);
    activeButtonView = null;
    endedButtonView.setOnClickListener(null);
    endedButtonView = null;
  }
}
