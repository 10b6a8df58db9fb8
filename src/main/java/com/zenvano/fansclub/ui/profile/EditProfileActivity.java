/*
 * Shows the profile of the user identified by userId as a list of setting rows, and turns each row
 * tap into an edit dialog, an external account authorization or a move to another screen.
 * refreshData requests /user/get_model. The event-bus handlers match each ApiResponseEvent by its
 * endpoint, store the reply in userModel and redraw the rows through bindProfile. Text, gender and
 * birth edits go out as /user/update requests, and that reply both redraws the rows and closes the
 * dialog held in currentDialog. That field is the one dialog slot shared by the editors, the back
 * key, the image picker result and the avatar upload finish.
 */
package com.zenvano.fansclub.ui.profile;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.common.base.Strings;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.utils.InputValidator;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.events.UploadImagesFinishEvent;
import com.zenvano.fansclub.helper.ShareLoginHelper;
import com.zenvano.fansclub.upload.image.ImageUploader;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.ImageLoader2;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.components.SettingGroupItem;
import com.zenvano.fansclub.components.dialogs.ConfirmDialog;
import com.zenvano.fansclub.components.dialogs.EditTextDialog;
import com.zenvano.fansclub.components.dialogs.ImagesPickerDialog;
import com.zenvano.fansclub.components.dialogs.SingleChoiceDialog;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.other.CertifyActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditProfileActivity extends BaseActivity {
  @BindView(R.id.image_avatar) ImageAvatar imageAvatar;
  @BindView(R.id.setting_item_id) SettingGroupItem settingItemId;
  @BindView(R.id.setting_item_ref_code) SettingGroupItem settingItemRefCode;
  @BindView(R.id.setting_item_nick_name) SettingGroupItem settingItemNickName;
  @BindView(R.id.setting_item_gender) SettingGroupItem settingItemGender;
  @BindView(R.id.setting_item_birth) SettingGroupItem settingItemBirth;
  @BindView(R.id.setting_item_love_state) SettingGroupItem settingItemLoveState;
  @BindView(R.id.setting_item_cell_phone) SettingGroupItem settingItemCellPhone;
  @BindView(R.id.setting_item_weibo) SettingGroupItem settingItemWeibo;
  @BindView(R.id.setting_item_weixin) SettingGroupItem settingItemWeixin;
  @BindView(R.id.setting_item_qq) SettingGroupItem settingItemQq;
  @BindView(R.id.setting_item_home) SettingGroupItem settingItemHome;
  @BindView(R.id.setting_item_job) SettingGroupItem settingItemJob;

  /**
   * genderLabels and genderShortLabels are passed together to SingleChoiceDialog, and both put
   * female at index 0 and male at index 1, so the two arrays must keep the same order.
   */
  private static final String[] genderLabels = new String[]{"女生", "男生"};
  private static final String[] genderShortLabels = new String[]{"女", "男"};
  /**
   * Parses birthString in editBirth. The pattern must match the stored text, and the picker
   * callback writes dates in the same year-month-day shape.
   */
  private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

  /**
   * Latest user record, taken from either the /user/get_model or the /user/update reply. It stays
   * null until the first reply arrives, which is why most click handlers return early.
   */
  private RemoteObject userModel;
  /**
   * Both helpers are built with this activity and handed to the base activity through addComponent
   * in onCreate.
   */
  private final ImageUploader avatarUploader = new ImageUploader(this);
  private final ShareLoginHelper shareLoginHelper = new ShareLoginHelper(this);

  /**
   * The single dialog this screen tracks. Each editor replaces it, and the back key, update
   * success, password success and upload finish dismiss it and set it back to null. The date
   * picker is never stored here.
   */
  private Dialog currentDialog;

  public EditProfileActivity() {
    super(R.layout.activity_edit_profile, R.string.activity_edit_profile_title, true);
  }

  /**
   * Copies the model into the rows. Birth text is written only when birthString is non-empty, so
   * an empty value leaves the row's existing text. The cell phone row shows the number itself,
   * while the three external accounts show only connected or unconnected.
   */
  private void bindProfile(RemoteObject model) {
    imageAvatar.setAvatar(model.getString("avatar"), model.getBoolean("certify"));
    settingItemNickName.setRightText(model.getString("nickName"));
    settingItemId.setRightText(model.getString("id"));
    settingItemRefCode.setRightText(model.getString("refCode"));

    Boolean male = model.getBoolean("male");
    TextView genderView = ViewUtils.findView(settingItemGender, R.id.text_gender);
    // Picks the male background and mars icon when male is true, and the female ones otherwise.
    ImageLoader2.getInstance().with(genderView).background(male ? R.drawable.bg_gender_male : R.drawable.bg_gender_female).icon(male ? FontAwesome.Icon.faw_mars : FontAwesome.Icon.faw_venus);

    if (!Strings.isNullOrEmpty(model.getString("birthString"))) {
      settingItemBirth.setRightText(getString(R.string.edit_profile_text_birth, model.getString("birthString"), model.getString("zodiac")));
    }

    settingItemCellPhone.setRightText(Strings.isNullOrEmpty(model.getString("cellPhone")) ? getString(R.string.common_text_unconnected) : model.getString("cellPhone"));
    settingItemWeibo.setRightText(Strings.isNullOrEmpty(model.getString("weibo")) ? getString(R.string.common_text_unconnected) : getString(R.string.common_text_connected));
    settingItemWeixin.setRightText(Strings.isNullOrEmpty(model.getString("weixin")) ? getString(R.string.common_text_unconnected) : getString(R.string.common_text_connected));
    settingItemQq.setRightText(Strings.isNullOrEmpty(model.getString("qq")) ? getString(R.string.common_text_unconnected) : getString(R.string.common_text_connected));

    ActivityNavigator.setText(settingItemLoveState.getRightTextView(), model.getString("loveState"));
    ActivityNavigator.setText(settingItemHome.getRightTextView(), model.getString("hometown"));
    ActivityNavigator.setText(settingItemJob.getRightTextView(), model.getString("occupation"));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    addComponent(avatarUploader);
    addComponent(shareLoginHelper);
  }

  /**
   * Delegates to refreshData, so the first load and later refreshes send the same request.
   */
  @Override
  protected final void fetchData() {
    super.fetchData();
    refreshData();
  }

  @Override
  protected final void refreshData() {
    super.refreshData();
    // onGetUserSuccess assigns userModel from this reply. Until it arrives, userModel is null, and
    // the click handlers that read it ignore taps.
    apiClient.request("/user/get_model", "id", userId);
  }

  /**
   * Shows a confirmation, and the last-account check runs only when the user confirms, reading
   * userModel at that moment. Example: with only qq set and type "qq", all four conditions hold
   * and the toast is shown. If cellPhone is also set, the first condition fails and the request
   * goes out.
   */
  private void confirmUnbind(String type) {
    ConfirmDialog.create(this, getString(R.string.common_text_notify), getString(R.string.edit_profile_text_ask_unconnect), () -> {
      // refuse when no other account would stay connected
      if ((Strings.isNullOrEmpty(userModel.getString("cellPhone")) || type.equals("cellPhone"))
        && (Strings.isNullOrEmpty(userModel.getString("weibo")) || type.equals("weibo"))
        && (Strings.isNullOrEmpty(userModel.getString("weixin")) || type.equals("weixin"))
        && (Strings.isNullOrEmpty(userModel.getString("qq")) || type.equals("qq"))) {
        ToastHelper.show(this, R.string.edit_profile_text_unconnect_last);
        return;
      }

      // Cell phone has its own endpoint. The external accounts share unconnect_oauth and pass the
      // type string as oauthType.
      if (type.equals("cellPhone")) {
        apiClient.request("/user/unconnect_cell_phone", "userId", userId);
      } else {
        apiClient.request("/user/unconnect_oauth", "userId", userId, "oauthType", type);
      }
    }).show();
  }

  /**
   * An empty weibo field means not connected, so the tap starts authorization through
   * shareLoginHelper; otherwise it offers to unbind. A /user/connect_oauth reply, handled in
   * onConnectSuccess, reloads the model.
   */
  @OnClick
  public void onClickWeibo(View view) {
    if (userModel == null) return;
    if (Strings.isNullOrEmpty(userModel.getString("weibo"))) {
      Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
      shareLoginHelper.authorize(platform);
    } else {
      confirmUnbind("weibo");
    }
  }

  /**
   * Same pattern as onClickWeibo, using the Wechat platform and the weixin field.
   */
  @OnClick
  public void onClickWeixin(View view) {
    if (userModel == null) return;
    if (Strings.isNullOrEmpty(userModel.getString("weixin"))) {
      Platform platform = ShareSDK.getPlatform(Wechat.NAME);
      shareLoginHelper.authorize(platform);
    } else {
      confirmUnbind("weixin");
    }
  }

  /**
   * A missing number opens ConnectCellPhoneActivity instead of a platform authorization. A bound
   * number goes to the shared unbind confirmation.
   */
  @OnClick
  public void onClickCellPhone(View view) {
    if (userModel == null) return;
    if (Strings.isNullOrEmpty(userModel.getString("cellPhone"))) {
      ActivityNavigator.start(this, ConnectCellPhoneActivity.class);
    } else {
      confirmUnbind("cellPhone");
    }
  }

  /**
   * Same pattern as onClickWeibo, using the QQ platform and the qq field.
   */
  @OnClick
  public void onClickQq(View view) {
    if (userModel == null) return;
    if (Strings.isNullOrEmpty(userModel.getString("qq"))) {
      Platform platform = ShareSDK.getPlatform(QQ.NAME);
      shareLoginHelper.authorize(platform);
    } else {
      confirmUnbind("qq");
    }
  }

  /**
   * A password change is offered only once a cell phone is bound. onChangePasswordSuccess reports
   * success and closes this dialog.
   */
  @OnClick
  public void changePassword(View view) {
    if (userModel == null) return;
    if (!Strings.isNullOrEmpty(userModel.getString("cellPhone"))) {
      currentDialog = new ChangePasswordDialog(this);
      currentDialog.show();
    } else {
      ToastHelper.show(this, R.string.edit_profile_text_no_cell_phone);
    }
  }

  /**
   * Opens an editor prefilled with the current nick name. OK sends the update only when the input
   * is present and 2 to 20 characters long. The dialog stays open until onUpdateUserSuccess
   * dismisses it, so input that fails validation sends nothing and leaves it up.
   */
  @OnClick
  public void editNickName(View view) {
    if (userModel == null) return;
    final String PROPS_NAME = getString(R.string.common_text_nick_name);
    final String dialogTitle = getString(R.string.common_text_modify_2, PROPS_NAME);
    final String currentValue = userModel.getString("nickName");

    currentDialog = new EditTextDialog(this, dialogTitle, currentValue, PROPS_NAME) {
      @Override
      public void onOkClick(View view) {
        InputValidator container = InputValidator.of(editInput)
          .required()
          .minLength(2)
          .maxLength(20);

        if (container.valid) {
          String val = getInputText();
          apiClient.request("/user/update", "id", userId, "nickName", val);
        }
      }
    };
    currentDialog.show();
  }

  /**
   * The code can be set only while refCode is empty; once it has a value the tap does nothing.
   * Input of 2 to 16 characters needs a second confirmation before /user/update is sent.
   */
  @OnClick
  public void editRefCode(View view) {
    if (userModel == null) return;
    if (Strings.isNullOrEmpty(userModel.getString("refCode"))) {
      final String PROPS_NAME = getString(R.string.common_text_ref_code);
      final String dialogTitle = getString(R.string.edit_profile_editor_dialog_title_set, PROPS_NAME);

      currentDialog = new EditTextDialog(this, dialogTitle, "", PROPS_NAME) {
        @Override
        public void onOkClick(View view) {
          InputValidator container = InputValidator.of(editInput)
            .required()
            .minLength(2)
            .maxLength(16);

          if (container.valid) {
            String val = getInputText();
            ConfirmDialog.create(getContext(), getString(R.string.common_text_notify),
              getString(R.string.edit_profile_text_confirm_set_ref_code),
              () -> apiClient.request("/user/update", "id", userId, "refCode", val)).show();
          }
        }
      };
      currentDialog.show();
    }
  }

  /**
   * Unlike most handlers, this one does not wait for userModel, and the dialog preselects index 0
   * whatever the current gender is. Each option tap sends the update at once, and
   * onUpdateUserSuccess closes the dialog.
   */
  @OnClick
  public void editGender(View view) {
    final String PROPS_NAME = getString(R.string.common_text_gender);
    final String dialogTitle = getString(R.string.common_text_modify_2, PROPS_NAME);

    currentDialog = new SingleChoiceDialog(this, dialogTitle, genderLabels, genderShortLabels, 0) {
      @Override
      public void onOptionClick(AdapterView<?> parent, View view, int position, long id) {
        super.onOptionClick(parent, view, position, id);
        apiClient.request("/user/update", "id", userId, "gender", getSelectedValue());
      }
    };
    currentDialog.show();
  }

  /**
   * Only the first picked image is uploaded, as type AVATAR. The path embeds userId twice plus the
   * current time in milliseconds: userId 42 at 1700000000000 gives
   * user-42/images/avatar-42/image$pos$_1700000000000. The dialog stays open until
   * onUploadAvatarFinishEvent closes it and reloads.
   */
  @OnClick
  public void editAvatar(View view) {
    final String dialogTitle = getString(R.string.common_text_modify_2, getString(R.string.common_text_avatar));

    currentDialog = new ImagesPickerDialog(this, dialogTitle) {
      @Override
      public void onOkClick(View view) {
        ChosenImage[] images = imagesPicker.getPickedImages();
        if (images.length > 0) {
          avatarUploader.upload(userId, "AVATAR", userId, images[0],
            String.format(Locale.US, "user-%d/images/avatar-%d/image$pos$_%d", userId, userId, System.currentTimeMillis()));
        } else {
          ToastHelper.show(EditProfileActivity.this, R.string.common_text_no_image);
        }
      }
    };
    currentDialog.show();
  }

  /**
   * Starts the picker on the stored birth date, or on 2000-01-01 when none is stored. If parsing
   * fails, the calendar keeps the current date.
   */
  @OnClick
  public void editBirth(View view) {
    if (userModel == null) return;
    String birthString = userModel.getString("birthString");
    Calendar calendar = Calendar.getInstance();
    try {
      calendar.setTime(dateFormat.parse(!Strings.isNullOrEmpty(birthString) ? birthString : "2000-01-01"));
    } catch (ParseException e) {
      e.printStackTrace();
    }

    DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
      (picker, year, monthOfYear, dayOfMonth) -> {
        // Calendar months are 0-based, so 1 is added. Picking 5 March 1995 arrives as month 2 and
        // is sent as 1995-03-05.
        String dateString = String.format(Locale.US, "%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
        apiClient.request("/user/update", "id", userId, "birth", dateString);
      }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    datePickerDialog.showYearPickerFirst(Strings.isNullOrEmpty(birthString));
    datePickerDialog.dismissOnPause(true);
    // The picker is shown as a fragment and is not kept in currentDialog, so the back handling and
    // the reply handlers never dismiss it.
    datePickerDialog.show(getFragmentManager(), "DatePickerDialog");
  }

  /**
   * Same editor flow as editNickName, for loveState, with a length range of 1 to 20.
   */
  @OnClick
  public void editLoveState(View view) {
    if (userModel == null) return;
    final String PROPS_NAME = getString(R.string.edit_profile_text_love_state);
    final String dialogTitle = getString(R.string.common_text_modify_2, PROPS_NAME);
    final String currentValue = userModel.getString("loveState");

    currentDialog = new EditTextDialog(this, dialogTitle, currentValue, PROPS_NAME) {
      @Override
      public void onOkClick(View view) {
        InputValidator container = InputValidator.of(editInput)
          .required()
          .minLength(1)
          .maxLength(20);
        if (container.valid) {
          String val = getInputText();
          apiClient.request("/user/update", "id", userId, "loveState", val);
        }
      }
    };
    currentDialog.show();
  }

  /**
   * Passes the current country, province and city as extras. onActivityResult here handles only
   * the image picker request, so no result from the location screen is read in this activity.
   */
  @OnClick
  public void editHome(View view) {
    if (userModel == null) return;
    Intent intent = new Intent(this, SelectLocationActivity.class);
    intent.putExtra("country", userModel.getString("country"));
    intent.putExtra("province", userModel.getString("province"));
    intent.putExtra("city", userModel.getString("city"));
    ActivityNavigator.start(this, intent);
  }

  /**
   * Same editor flow as editNickName, for occupation, with a length range of 1 to 20.
   */
  @OnClick
  public void editJob(View view) {
    if (userModel == null) return;
    final String PROPS_NAME = getString(R.string.edit_profile_text_job);
    final String dialogTitle = getString(R.string.common_text_modify_2, PROPS_NAME);
    final String currentValue = userModel.getString("occupation");

    currentDialog = new EditTextDialog(this, dialogTitle, currentValue, PROPS_NAME) {
      @Override
      public void onOkClick(View view) {
        InputValidator container = InputValidator.of(editInput)
          .required()
          .minLength(1)
          .maxLength(20);
        if (container.valid) {
          String val = getInputText();
          apiClient.request("/user/update", "id", userId, "occupation", val);
        }
      }
    };
    currentDialog.show();
  }


  /**
   * Same editor flow as editNickName, for signature, with a length range of 1 to 32.
   */
  @OnClick
  public void editSignature(View view) {
    if (userModel == null) return;
    final String PROPS_NAME = getString(R.string.common_text_signature);
    final String dialogTitle = getString(R.string.common_text_modify_2, PROPS_NAME);
    final String currentValue = userModel.getString("signature");

    currentDialog = new EditTextDialog(this, dialogTitle, currentValue, PROPS_NAME) {
      @Override
      public void onOkClick(View view) {
        InputValidator container = InputValidator.of(editInput)
          .required()
          .minLength(1)
          .maxLength(32);
        if (container.valid) {
          String val = getInputText();
          apiClient.request("/user/update", "id", userId, "signature", val);
        }
      }
    };
    currentDialog.show();
  }

  @OnClick
  public void onCertifyClick(View view) {
    ActivityNavigator.start(this, CertifyActivity.class);
  }

  /**
   * Back first closes a tracked dialog that is showing and clears the slot. It leaves the screen
   * only when no such dialog is up.
   */
  @Override
  public void onBackPressed() {
    if (currentDialog != null && currentDialog.isShowing()) {
      currentDialog.dismiss();
      currentDialog = null;
    } else {
      super.onBackPressed();
    }
  }

  /**
   * Every subscriber receives every ApiResponseEvent, so each handler filters by endpoint with
   * isFor before acting.
   */
  @Subscribe
  public void onGetUserSuccess(ApiResponseEvent ev) {
    if (!ev.isFor("/user/get_model")) return;
    userModel = ev.getData();
    bindProfile(userModel);
  }

  /**
   * The /user/update reply is used as the whole model instead of refetching it. Closing
   * currentDialog here is what ends the nick name, ref code, gender, love state, job and signature
   * editors.
   */
  @Subscribe
  public void onUpdateUserSuccess(ApiResponseEvent ev) {
    if (!ev.isFor("/user/update")) return;
    userModel = ev.getData();
    bindProfile(userModel);
    if (currentDialog != null) {
      currentDialog.dismiss();
      currentDialog = null;
    }
  }

  /**
   * After an account is connected, the model is refetched so the row switches to connected.
   */
  @Subscribe
  public void onConnectSuccess(ApiResponseEvent ev) {
    if (!ev.isFor("/user/connect_oauth")) return;
    apiClient.request("/user/get_model", "id", userId);
  }

  /**
   * Both unbind endpoints share one success toast and then refetch the model to redraw the rows.
   */
  @Subscribe
  public void onUnconnectSuccess(ApiResponseEvent ev) {
    if (!ev.isFor("/user/unconnect_cell_phone") && !ev.isFor("/user/unconnect_oauth"))
      return;
    ToastHelper.show(this, R.string.edit_profile_text_unconnect_success);
    apiClient.request("/user/get_model", "id", userId);
  }

  @Subscribe
  public void onChangePasswordSuccess(ApiResponseEvent ev) {
    if (!ev.isFor("/user/change_password")) return;
    ToastHelper.show(this, R.string.edit_profile_text_change_password_success);
    if (currentDialog != null) {
      currentDialog.dismiss();
      currentDialog = null;
    }
  }

  /**
   * Picker results are forwarded only while the tracked dialog is still the image picker. A
   * cancelled pick or another request code is ignored.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);

    // 3111: request started by the images picker dialog
    if (resultCode == RESULT_OK && requestCode == 3111) {
      if (currentDialog instanceof ImagesPickerDialog) {
        ((ImagesPickerDialog) currentDialog).handleIntent(intent);
      }
    }
  }

  /**
   * Runs on the main thread because it dismisses a dialog. It acts only while the picker dialog is
   * still showing, so a finish that arrives after the back key cleared it triggers no reload.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUploadAvatarFinishEvent(UploadImagesFinishEvent ev) {
    if (currentDialog instanceof ImagesPickerDialog && currentDialog.isShowing()) {
      currentDialog.dismiss();
      currentDialog = null;
      apiClient.request("/user/get_model", "id", userId);
    }
  }
}
