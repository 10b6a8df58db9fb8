/*
 * Connects ResetPasswordStep2Fragment to its layout: it binds the password and repeat-password
 * fields to the fragment and sends reset-button clicks to onResetPasswordClick. A missing view or
 * one of the wrong type makes the lookup fail, with an error naming the field or method.
 */
package com.zenvano.fansclub.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.android.infra.ui.components.ClearableEditText;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseFragment_ViewBinding;

public class ResetPasswordStep2Fragment_ViewBinding extends BaseFragment_ViewBinding {
  private ResetPasswordStep2Fragment target;

  private View viewBtnResetPassword;

  public ResetPasswordStep2Fragment_ViewBinding(final ResetPasswordStep2Fragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", ClearableEditText.class);
    target.editRepeatPassword = Utils.findRequiredViewAsType(source, R.id.edit_repeat_password, "field 'editRepeatPassword'", ClearableEditText.class);
    // The reset button is only given a click listener and is not exposed as a fragment field.
    view = Utils.findRequiredView(source, R.id.btn_reset_password, "method 'onResetPasswordClick'");
    this.viewBtnResetPassword = view;
    // Debouncing drops rapid repeat taps, so one tap sends one reset request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onResetPasswordClick(v);
      }
    });
  }
}
