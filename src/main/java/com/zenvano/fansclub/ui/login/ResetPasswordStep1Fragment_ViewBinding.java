/*
 * Connects ResetPasswordStep1Fragment to its layout: it binds the phone and code fields and the
 * get-code button to the fragment's fields and sends clicks on that button and on the next button
 * to onGetVerifyCodeClick and onNextClick. Each lookup fails with an error naming the field or
 * method when the view is missing or of the wrong type.
 */
package com.zenvano.fansclub.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.android.infra.ui.components.ClearableEditText;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseFragment_ViewBinding;

import mehdi.sakout.fancybuttons.FancyButton;

public class ResetPasswordStep1Fragment_ViewBinding extends BaseFragment_ViewBinding {
  private ResetPasswordStep1Fragment target;

  private View viewBtnGetVerifyCode;

  private View viewBtnNext;

  public ResetPasswordStep1Fragment_ViewBinding(final ResetPasswordStep1Fragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.editCellPhone = Utils.findRequiredViewAsType(source, R.id.edit_cell_phone, "field 'editCellPhone'", ClearableEditText.class);
    target.editVerifyCode = Utils.findRequiredViewAsType(source, R.id.edit_verify_code, "field 'editVerifyCode'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'onGetVerifyCodeClick'");
    target.btnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", FancyButton.class);
    this.viewBtnGetVerifyCode = view;
    // The debouncing listener drops rapid repeat clicks, so one tap sends one SMS request before
    // the handler disables the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onGetVerifyCodeClick(v);
      }
    });
    // The next button is not bound to a fragment field; only its clicks are routed.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNextClick'");
    this.viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onNextClick(v);
      }
    });
  }
}
