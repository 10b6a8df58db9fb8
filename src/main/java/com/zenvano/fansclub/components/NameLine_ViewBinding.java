/*
 * Wires a NameLine to its layout. text_name is found once and serves both as the textName field
 * and as the view whose debounced clicks call onNameClick. textGender and viewGender are then
 * looked up by id.
 */
package com.zenvano.fansclub.components;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout_ViewBinding;

public class NameLine_ViewBinding extends BaseLinearLayout_ViewBinding {
  private NameLine target;
  private View textNameView;

  public NameLine_ViewBinding(final NameLine target, View source) {
    super(target, source);

    this.target = target;

    View textNameClickView = Utils.findRequiredView(source, R.id.text_name, "field 'textName' and method 'onNameClick'");
    // castView checks the view already found against TextView instead of looking it up a second
    // time.
    target.textName = Utils.castView(textNameClickView, R.id.text_name, "field 'textName'", TextView.class);

    this.textNameView = textNameClickView;
    textNameClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onNameClick(clickedView);
      }
    });

    target.textGender = Utils.findRequiredViewAsType(source, R.id.text_gender, "field 'textGender'", TextView.class);
    target.viewGender = Utils.findRequiredViewAsType(source, R.id.view_gender, "field 'viewGender'", ViewGroup.class);
  }
}
