/*
 * Connects RegisterStep2Fragment to its layout: it looks up the nickname field, the gender and
 * birth text views and the register button in the source view, assigns the first three to the
 * fragment's fields, and routes clicks to onGenderClick, onBirthClick and onRegisterClick. A
 * missing view or one of the wrong type makes the lookup fail, with an error naming the field or
 * method. The clickable views are kept in their own fields next to the target.
 */
package com.zenvano.fansclub.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.android.infra.ui.components.ClearableEditText;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseFragment_ViewBinding;

public class RegisterStep2Fragment_ViewBinding extends BaseFragment_ViewBinding {
  private RegisterStep2Fragment target;

  private View viewTextGender;

  private View viewTextBirth;

  private View viewBtnRegister;

  public RegisterStep2Fragment_ViewBinding(final RegisterStep2Fragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.editNickName = Utils.findRequiredViewAsType(source, R.id.edit_nick_name, "field 'editNickName'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.text_gender, "field 'textGender' and method 'onGenderClick'");
    target.textGender = Utils.castView(view, R.id.text_gender, "field 'textGender'", TextView.class);
    this.viewTextGender = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so one tap opens the
    // gender dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onGenderClick(v);
      }
    });
    // textBirth is both a bound field and a click target, so one lookup serves both and then gets
    // a listener.
    view = Utils.findRequiredView(source, R.id.text_birth, "field 'textBirth' and method 'onBirthClick'");
    target.textBirth = Utils.castView(view, R.id.text_birth, "field 'textBirth'", TextView.class);
    this.viewTextBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onBirthClick(v);
      }
    });
    // The register button is not kept on the fragment, only here; its clicks forward to
    // onRegisterClick.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onRegisterClick'");
    this.viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onRegisterClick(v);
      }
    });
  }
}
