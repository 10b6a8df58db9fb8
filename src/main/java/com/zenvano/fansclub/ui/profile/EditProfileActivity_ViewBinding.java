package com.zenvano.fansclub.ui.profile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.components.SettingGroupItem;

/**
 * Wires views in activity_edit_profile to EditProfileActivity's fields and click handlers. Each
 * description string names the field or method, for use in the error raised when a view is missing
 * or has the wrong type.
 */
public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  /**
   * Each clickable view is kept here after its listener is set, so it can be reached again later.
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

  public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
    this.target = target;

    // Found without a click listener because the avatar image is display only. Taps on the avatar
    // row are handled by setting_item_avatar further down.
    target.imageAvatar = b_2.b(source, R.id.image_avatar, "field 'imageAvatar'", ImageAvatar.class);
    View view;
    // The same view is looked up once as a View for the listener, then cast to SettingGroupItem
    // for the field. Both must refer to the same id.
    view = b_2.a(source, R.id.setting_item_nick_name, "field 'settingItemNickName' and method 'editNickName'");
    target.settingItemNickName = b_2.c(view, R.id.setting_item_nick_name, "field 'settingItemNickName'", SettingGroupItem.class);
    viewNickName = view;
    view.setOnClickListener(new a_2() {
      public void a(View v) {
        target.editNickName(v);
      }
    });
    // The user id row is display only, so it gets no listener.
    target.settingItemId = b_2.b(source, R.id.setting_item_id, "field 'settingItemId'", SettingGroupItem.class);
    view = b_2.a(source, R.id.setting_item_ref_code, "field 'settingItemRefCode' and method 'editRefCode'");
    target.settingItemRefCode = b_2.c(view, R.id.setting_item_ref_code, "field 'settingItemRefCode'", SettingGroupItem.class);
    viewRefCode = view;
    view.setOnClickListener(new a_2() {
      public void a(View v) {
        target.editRefCode(v);
      }
    });
    view = b_2.a(source, R.id.setting_item_gender, "field 'settingItemGender' and method 'editGender'");
    target.settingItemGender = b_2.c(view, R.id.setting_item_gender, "field 'settingItemGender'", SettingGroupItem.class);
    viewGender = view;
    view.setOnClickListener(new a_2() {
      public void a(View v) {
        target.editGender(v);
      }
    });
    view = b_2.a(source, R.id.setting_item_cell_phone, "field 'settingItemCellPhone' and method 'onClickCellPhone'");
    target.settingItemCellPhone = b_2.c(view, R.id.setting_item_cell_phone, "field 'settingItemCellPhone'", SettingGroupItem.class);
    viewCellPhone = view;
    view.setOnClickListener(new a_2() {
      public void a(View v) {
        target.onClickCellPhone(v);
      }
    });
    view = b_2.a(source, R.id.setting_item_weibo, "field 'settingItemWeibo' and method 'onClickWeibo'");
    target.settingItemWeibo = b_2.c(view, R.id.setting_item_weibo, "field 'settingItemWeibo'", SettingGroupItem.class);
    viewWeibo = view;
    view.setOnClickListener(new a_2() {
      public void a(View v) {
        target.onClickWeibo(v);
      }
    });
    view = b_2.a(source, R.id.setting_item_weixin, "field 'settingItemWeixin' and method 'onClickWeixin'");
    target.settingItemWeixin = b_2.c(view, R.id.setting_item_weixin, "field 'settingItemWeixin'", SettingGroupItem.class);
    viewWeixin = view;
    view.setOnClickListener(new a_2() {
      public void a(View v) {
        target.onClickWeixin(v);
      }
    });
    view = b_2.a(source, R.id.setting_item_qq, "field 'settingItemQq' and method 'onClickQq'");
    target.settingItemQq = b_2.c(view, R.id.setting_item_qq, "field 'settingItemQq'", SettingGroupItem.class);
    viewQq = view;
    view.setOnClickListener(new a_2() {
      public void a(View v) {
        target.onClickQq(v);
      }
    });
    view = b_2.a(source, R.id.setting_item_birth, "field 'settingItemBirth' and method 'editBirth'");
    target.settingItemBirth = b_2.c(view, R.id.setting_item_birth, "field 'settingItemBirth'", SettingGroupItem.class);
    viewBirth = view;
    view.setOnClickListener(new a_2() {
      public void a(View v) {
        target.editBirth(v);
      }
    });
    view = b_2.a(source, R.id.setting_item_love_state, "field 'settingItemLoveState' and method 'editLoveState'");
    target.settingItemLoveState = b_2.c(view, R.id.setting_item_love_state, "field 'settingItemLoveState'", SettingGroupItem.class);
    viewLoveState = view;
    view.setOnClickListener(new a_2() {
      public void a(View v) {
        target.editLoveState(v);
      }
    });
    view = b_2.a(source, R.id.setting_item_home, "field 'settingItemHome' and method 'editHome'");
    target.settingItemHome = b_2.c(view, R.id.setting_item_home, "field 'settingItemHome'", SettingGroupItem.class);
    viewHome = view;
    view.setOnClickListener(new a_2() {
      public void a(View v) {
        target.editHome(v);
      }
    });
    view = b_2.a(source, R.id.setting_item_job, "field 'settingItemJob' and method 'editJob'");
    target.settingItemJob = b_2.c(view, R.id.setting_item_job, "field 'settingItemJob'", SettingGroupItem.class);
    viewJob = view;
    view.setOnClickListener(new a_2() {
      public void a(View v) {
        target.editJob(v);
      }
    });
    // The avatar, signature, password and certify rows have click handlers but no field, so they
    // are found only as a plain View.
    view = b_2.a(source, R.id.setting_item_avatar, "method 'editAvatar'");
    viewAvatar = view;

    view.setOnClickListener(new a_2() {
      public void a(View v) {
        target.editAvatar(v);
      }
    });
    view = b_2.a(source, R.id.setting_item_signature, "method 'editSignature'");
    viewSignature = view;

    view.setOnClickListener(new a_2() {
      public void a(View v) {
        target.editSignature(v);
      }
    });
    view = b_2.a(source, R.id.setting_item_password, "method 'changePassword'");
    viewPassword = view;

    view.setOnClickListener(new a_2() {
      public void a(View v) {
        target.changePassword(v);
      }
    });
    view = b_2.a(source, R.id.setting_item_certify, "method 'onCertifyClick'");
    viewCertify = view;

    view.setOnClickListener(new a_2() {
      public void a(View v) {
        target.onCertifyClick(v);
      }
    });
  }
}
