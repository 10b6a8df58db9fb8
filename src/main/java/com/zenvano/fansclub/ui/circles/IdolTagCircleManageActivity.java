/*
 * Settings screen for one idol tag. It loads the tag with /idol_tag/get_model and shows the
 * moderator count, avatar, header presence, description and header text color. Avatar and header
 * changes go through an ImagesPickerDialog and ImageUploader, while description and text color are
 * sent with /idol_tag/update. A successful update closes the pending dialog and reloads the model,
 * and so does a finished upload while the picker is showing; the reloaded response refreshes
 * tagModel and every row. The dialog field tracks the one dialog that is waiting for such a
 * result.
 */
package com.zenvano.fansclub.ui.circles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.base.Strings;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.utils.InputValidator;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.android.infra.ui.components.EllipsizingTextView;
import com.zenvano.fansclub.R;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.zenvano.fansclub.upload.image.ImageUploader;
import com.zenvano.fansclub.events.UploadImagesFinishEvent;
import com.zenvano.fansclub.utils.ThemeColors;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.components.SettingGroupItem;
import com.zenvano.fansclub.components.dialogs.ColorPickerDialog;
import com.zenvano.fansclub.components.dialogs.EditTextDialog;
import com.zenvano.fansclub.components.dialogs.HorizontalAvatarsDialog;
import com.zenvano.fansclub.components.dialogs.ImagesPickerDialog;
import com.zenvano.fansclub.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IdolTagCircleManageActivity extends BaseActivity {

  @BindView(R.id.setting_item_moderator)
  SettingGroupItem settingItemModerator;

  @BindView(R.id.setting_item_avatar)
  SettingGroupItem settingItemAvatar;

  @BindView(R.id.image_avatar)
  ImageAvatar imageAvatar;

  @BindView(R.id.setting_item_header)
  SettingGroupItem settingItemHeader;

  @BindView(R.id.setting_item_description)
  SettingGroupItem settingItemDescription;

  @BindView(R.id.text_description)
  EllipsizingTextView textDescription;

  @BindView(R.id.setting_item_text_color)
  SettingGroupItem settingItemTextColor;

  /**
   * Read from the launching intent in onCreate. It is sent with every request and embedded in
   * every upload path.
   */
  private long idolTagId;

  /**
   * Latest get_model data, replaced on each reload. The moderator and text color handlers return
   * while it is null.
   */
  private RemoteObject tagModel;

  private final ImageUploader imageUploader = new ImageUploader(this);

  /**
   * The dialog awaiting a result. The avatar, header and description taps set it; onActivityResult
   * and both success handlers read it; it is cleared once dismissed.
   */
  private android.app.Dialog dialog;

  public IdolTagCircleManageActivity() {
    super(R.layout.activity_idol_tag_circle_manage, R.string.activity_idol_tag_circle_manage_title, true);
  }

  @Override
  protected final void fetchData() {
    super.fetchData();

    // Sends the id read in onCreate; the answer arrives in onGetIdolTagSuccess.
    apiClient.request("/idol_tag/get_model", "id", idolTagId);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // 3111 is the request code of the image picker
    if (resultCode == RESULT_OK && requestCode == 3111) {
      // The picker result is handed on only while the current dialog is a picker. Otherwise it is
      // dropped.
      if (dialog instanceof ImagesPickerDialog) {
        ((ImagesPickerDialog) dialog).handleIntent(data);
      }
    }
  }

  @OnClick
  public void onAvatarItemClick(View v) {

    String label = getString(R.string.common_text_avatar);
    String titlePlaceHolder = getString(R.string.common_text_modify_2, label);

    dialog = new ImagesPickerDialog(this, titlePlaceHolder) {
      @Override
      public void onOkClick(View v) {
        // Only the first picked image is uploaded. Locale.US keeps the digits ASCII, so tag 42 at
        // 1234 ms gives idol_tag-42/images/image_avatar_1234.
        ChosenImage[] images = imagesPicker.getPickedImages();
        if (images.length > 0) {
          imageUploader.upload(
              userId,
              "IDOL_TAG_AVATAR",
              idolTagId,
              images[0],
              String.format(Locale.US, "idol_tag-%d/images/image_avatar_%d", idolTagId, System.currentTimeMillis()));
        } else {
          ToastHelper.show(IdolTagCircleManageActivity.this, R.string.common_text_no_image);
        }
      }
    };
    // The dialog remains the current one while the upload runs, so onUploadImagesFinishEvent can
    // close it.
    dialog.show();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    idolTagId = getLongExtra("idolTagId");
    // A missing or non-positive id returns before the uploader is added as a component.
    if (idolTagId <= 0) {
      return;
    }

    addComponent(imageUploader);
  }

  @OnClick
  public void onDescriptionItemClick(View v) {

    String label = getString(R.string.common_text_description);
    String titlePlaceHolder = getString(R.string.common_text_modify_2, label);
    // tagModel stays null until the first get_model response arrives, so this click does nothing
    // until that load has finished.
    if (tagModel == null) {
      return;
    }
    String oldValue = tagModel.getString("description");

    dialog = new EditTextDialog(this, titlePlaceHolder, oldValue, label) {
      @Override
      public void onOkClick(View v) {
        // Accepts 1 to 50 characters that are not all blank; otherwise no request is sent.
        if (InputValidator.of(editInput).notBlank().minLength(1).maxLength(50).valid) {
          RequestBody body = new RequestBody();
          body.put("id", idolTagId);
          body.put("description", getInputText());

          // The dialog is dismissed in onUpdateIdolTagSuccess once this request succeeds, not
          // here.
          apiClient.request("/idol_tag/update", body);
        }
      }
    };
    dialog.show();
  }

  @Subscribe
  public void onGetIdolTagSuccess(ApiResponseEvent event) {
    if (!event.isFor("/idol_tag/get_model")) {
      return;
    }

    // Every get_model response replaces the model, including the reloads that follow updates and
    // uploads.
    tagModel = event.getData();

    long moderatorCount = tagModel.getLongValue("moderatorCount");
    // The count fills the format argument of the string resource.
    settingItemModerator.setRightText(getString(R.string.idol_tag_circle_manage_text_how_many, moderatorCount));

    imageAvatar.setAvatar(tagModel.getString("avatar"), false);

    RemoteObject headerImage = tagModel.getObject("headerImage");
    // Only whether a header image exists is shown, not the image.
    settingItemHeader.setRightText(getString(headerImage != null ?
        R.string.idol_tag_circle_manage_text_has_header :
        R.string.idol_tag_circle_manage_text_no_header));

    textDescription.setText(tagModel.getString("description"));

    // An empty or missing color leaves the row's right text as it was.
    if (!Strings.isNullOrEmpty(tagModel.getString("headerFontColor"))) {
      settingItemTextColor.setRightText(tagModel.getString("headerFontColor"));
    }
  }

  @OnClick
  public void onHeaderItemClick(View v) {

    String label = getString(R.string.common_text_background);
    String titlePlaceHolder = getString(R.string.common_text_modify_2, label);

    dialog = new ImagesPickerDialog(this, titlePlaceHolder) {
      @Override
      public void onOkClick(View v) {
        ChosenImage[] images = imagesPicker.getPickedImages();
        if (images.length > 0) {
          imageUploader.upload(
              userId,
              "IDOL_TAG_HEADER",
              idolTagId,
              images[0],
              String.format(Locale.US, "idol_tag-%d/images/image_header_%d", idolTagId, System.currentTimeMillis()));
        } else {
          ToastHelper.show(IdolTagCircleManageActivity.this, R.string.common_text_no_image);
        }
      }
    };
    dialog.show();
  }

  @OnClick
  public void onModeratorItemClick(View v) {
    if (tagModel == null) {
      return;
    }
    new ModeratorListDialog(this).show();
  }

  @OnClick
  public void onTextColorItemClick(View v) {
    if (tagModel == null) {
      return;
    }
    // The picker opens on the stored color, with the default color passed to parse as the
    // fallback.
    ColorPickerDialog dialog = ColorPickerDialog
        .newInstance(ThemeColors.parse(tagModel.getString("headerFontColor"), ThemeColors.defaultColor(this)));
    // This picker is a local variable, not the dialog field, so the update handler neither tracks
    // nor dismisses it.
    dialog.colorSelectedListener = color -> {

      RequestBody body = new RequestBody();
      body.put("id", idolTagId);
      body.put("headerFontColor", ThemeColors.toHex(color));
      apiClient.request("/idol_tag/update", body);
    };
    dialog.show(getFragmentManager(), "color_picker_dialog");
  }

  @Subscribe
  public void onUpdateIdolTagSuccess(ApiResponseEvent event) {
    if (!event.isFor("/idol_tag/update")) {
      return;
    }

    // The field may be null, for example after a color change, which never sets it.
    if (dialog != null) {
      dialog.dismiss();
      dialog = null;
    }

    // Reloading refreshes tagModel and the rows with the saved values.
    apiClient.request("/idol_tag/get_model", "id", idolTagId);
  }

  /**
   * Delivered on the main thread because the handler dismisses a dialog and shows a toast.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUploadImagesFinishEvent(UploadImagesFinishEvent event) {

    // Acts only while the picker is showing, so an upload that finishes after the picker closed
    // triggers no reload or toast.
    if (dialog instanceof ImagesPickerDialog && dialog.isShowing()) {
      dialog.dismiss();
      dialog = null;

      apiClient.request("/idol_tag/get_model", "id", idolTagId);

      ToastHelper.show(IdolTagCircleManageActivity.this, R.string.common_text_upload_finish);
    }
  }

  /**
   * Lists up to four moderators from tagModel in a horizontal avatar dialog. It reads tagModel
   * directly, which is safe only because onModeratorItemClick opens it after the model has loaded.
   */
  private final class ModeratorListDialog extends HorizontalAvatarsDialog {

    ModeratorListDialog(Context context) {
      super(context);
      setTitle(IdolTagCircleManageActivity.this.getString(R.string.idol_tag_circle_manage_text_moderator_list));
    }

    @Override
    protected final void initEmptyView() {
      super.initEmptyView();
      String placeHolder = IdolTagCircleManageActivity.this.getString(R.string.idol_tag_circle_manage_text_no_moderator);
      textEmpty.setText(placeHolder);
    }

    @Override
    protected final void loadModerators() {
      super.loadModerators();

      // Fixed keys moderator1 to moderator4 are checked in order and absent ones are skipped. With
      // only moderator1 and moderator3 set, two avatars appear in that order.
      List<RemoteObject> moderators = new ArrayList<>();
      if (tagModel.getObject("moderator1") != null) {
        moderators.add(tagModel.getObject("moderator1"));
      }
      if (tagModel.getObject("moderator2") != null) {
        moderators.add(tagModel.getObject("moderator2"));
      }
      if (tagModel.getObject("moderator3") != null) {
        moderators.add(tagModel.getObject("moderator3"));
      }
      if (tagModel.getObject("moderator4") != null) {
        moderators.add(tagModel.getObject("moderator4"));
      }

      RemoteObject[] users = moderators.toArray(new RemoteObject[moderators.size()]);

      // An empty list hides the avatar row and shows the placeholder set in initEmptyView.
      if (users != null && users.length > 0) {

        containerAvatarNameViews.setUsers(users);
        containerAvatarNameViews.setVisibility(View.VISIBLE);
        textEmpty.setVisibility(View.GONE);

      } else {
        containerAvatarNameViews.setVisibility(View.GONE);
        textEmpty.setVisibility(View.VISIBLE);
      }
    }
  }
}
