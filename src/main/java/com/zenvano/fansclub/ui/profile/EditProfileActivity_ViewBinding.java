/*
 * Connects EditProfileActivity to its layout. The constructor looks up each required view in
 * source, assigns the row fields on the target, and attaches click listeners that call the
 * matching handler methods. Each clickable view is also kept in a private field so that unbind can
 * detach its listener later. unbind clears the target's thirteen view fields and the fifteen
 * listeners, and it can run only once.
 */
package com.zenvano.fansclub.ui.profile;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;

import butterknife.Unbinder;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.components.SettingGroupItem;

public class EditProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value here marks the bindings as already
   * cleared.
   */
  private EditProfileActivity target;

  /**
   * Views that received click listeners, kept only so unbind can remove them. The avatar,
   * signature, password and certify rows have a listener but no field on the target.
   */
  private View viewNickName;
  private View viewRefCode;
  private View viewGender;
  private View viewCellPhone;
  private View viewWeibo;
  private View viewWeixin;
  private View viewQq;
  private View viewBirth;
  private View viewLoveState;
  private View viewHome;
  private View viewJob;
  private View viewAvatar;
  private View viewSignature;
  private View viewPassword;
  private View viewCertify;

  /**
   * The description strings name the field and method involved, so a missing view or a wrong type
   * raises an error that points to them.
   */
  public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
    this.target = target;

    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", ImageAvatar.class);
    View view;
    // A view that is both a field and a click target is found once and then cast, so the field and
    // the listener share the same view object.
    view = Utils.findRequiredView(source, R.id.setting_item_nick_name, "field 'settingItemNickName' and method 'editNickName'");
    target.settingItemNickName = Utils.castView(view, R.id.setting_item_nick_name, "field 'settingItemNickName'", SettingGroupItem.class);
    viewNickName = view;
    // DebouncingOnClickListener ignores a tap that arrives right after another, so a quick double
    // tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.editNickName(v);
      }
    });
    // The id row is bound as a field only and gets no click handler.
    target.settingItemId = Utils.findRequiredViewAsType(source, R.id.setting_item_id, "field 'settingItemId'", SettingGroupItem.class);
    view = Utils.findRequiredView(source, R.id.setting_item_ref_code, "field 'settingItemRefCode' and method 'editRefCode'");
    target.settingItemRefCode = Utils.castView(view, R.id.setting_item_ref_code, "field 'settingItemRefCode'", SettingGroupItem.class);
    viewRefCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.editRefCode(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_gender, "field 'settingItemGender' and method 'editGender'");
    target.settingItemGender = Utils.castView(view, R.id.setting_item_gender, "field 'settingItemGender'", SettingGroupItem.class);
    viewGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.editGender(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_cell_phone, "field 'settingItemCellPhone' and method 'onClickCellPhone'");
    target.settingItemCellPhone = Utils.castView(view, R.id.setting_item_cell_phone, "field 'settingItemCellPhone'", SettingGroupItem.class);
    viewCellPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClickCellPhone(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_weibo, "field 'settingItemWeibo' and method 'onClickWeibo'");
    target.settingItemWeibo = Utils.castView(view, R.id.setting_item_weibo, "field 'settingItemWeibo'", SettingGroupItem.class);
    viewWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClickWeibo(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_weixin, "field 'settingItemWeixin' and method 'onClickWeixin'");
    target.settingItemWeixin = Utils.castView(view, R.id.setting_item_weixin, "field 'settingItemWeixin'", SettingGroupItem.class);
    viewWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClickWeixin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_qq, "field 'settingItemQq' and method 'onClickQq'");
    target.settingItemQq = Utils.castView(view, R.id.setting_item_qq, "field 'settingItemQq'", SettingGroupItem.class);
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClickQq(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_birth, "field 'settingItemBirth' and method 'editBirth'");
    target.settingItemBirth = Utils.castView(view, R.id.setting_item_birth, "field 'settingItemBirth'", SettingGroupItem.class);
    viewBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.editBirth(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_love_state, "field 'settingItemLoveState' and method 'editLoveState'");
    target.settingItemLoveState = Utils.castView(view, R.id.setting_item_love_state, "field 'settingItemLoveState'", SettingGroupItem.class);
    viewLoveState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.editLoveState(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_home, "field 'settingItemHome' and method 'editHome'");
    target.settingItemHome = Utils.castView(view, R.id.setting_item_home, "field 'settingItemHome'", SettingGroupItem.class);
    viewHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.editHome(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_job, "field 'settingItemJob' and method 'editJob'");
    target.settingItemJob = Utils.castView(view, R.id.setting_item_job, "field 'settingItemJob'", SettingGroupItem.class);
    viewJob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.editJob(v);
      }
    });
    // The avatar row is looked up only for its click. The imageAvatar field bound above is a
    // different view.
    view = Utils.findRequiredView(source, R.id.setting_item_avatar, "method 'editAvatar'");
    viewAvatar = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.editAvatar(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_signature, "method 'editSignature'");
    viewSignature = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.editSignature(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_password, "method 'changePassword'");
    viewPassword = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.changePassword(v);
      }
    });
    // The certify row needs no data, and its handler simply opens CertifyActivity.
    view = Utils.findRequiredView(source, R.id.setting_item_certify, "method 'onCertifyClick'");
    viewCertify = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onCertifyClick(v);
      }
    });
  }

  /**
   * Nulls the target's view fields, so the activity no longer holds them, then removes every
   * listener. The loop dereferences all fifteen view fields, which the constructor sets on every
   * successful bind.
   */
  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
    // A second call finds target already null and throws, instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageAvatar = null;
    target.settingItemId = null;
    target.settingItemRefCode = null;
    target.settingItemNickName = null;
    target.settingItemGender = null;
    target.settingItemBirth = null;
    target.settingItemLoveState = null;
    target.settingItemCellPhone = null;
    target.settingItemWeibo = null;
    target.settingItemWeixin = null;
    target.settingItemQq = null;
    target.settingItemHome = null;
    target.settingItemJob = null;
    // Setting each listener to null drops the anonymous listeners, which hold references back to
    // this binding and its target.
    for (View view : new View[] {viewNickName, viewRefCode, viewGender, viewCellPhone, viewWeibo, viewWeixin,
        viewQq, viewBirth, viewLoveState, viewHome, viewJob, viewAvatar, viewSignature, viewPassword, viewCertify}) {
      view.setOnClickListener(null);
    }
  }
}
