/*
 * Base activity for compose screens, with a title field, an optional content field and an optional
 * rich-input tab panel for images, camera, video and emoticons. Every text change is written to
 * Prefs as a draft under keys the subclass supplies, and checkSavedDraft offers to restore a saved
 * draft that differs from the current text. Subclasses call startUpload to hand a request to a
 * CountdownTimer. When done, they call finishPublish, which stops the timer, closes the dialogs,
 * cancels the delayed upload tasks, clears the drafts, calls the onPublish hook and finishes the
 * screen. While the panel is open, lockContentHeight pins the content area to a computed height,
 * and unlockContentHeight gives it back its layout weight. Back presses close the panel before
 * leaving the screen.
 */
package com.zenvano.fansclub.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;
import butterknife.Optional;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.flyco.dialog.widget.NormalDialog;
import com.google.common.base.Strings;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.android.infra.ui.components.CounterTextView;
import com.zenvano.android.infra.utils.CountdownTimer;
import com.zenvano.android.infra.utils.InfraEvents;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.BaseComposeRichInputTabs;
import com.zenvano.fansclub.components.ComposeState;
import com.zenvano.fansclub.components.IdolTagsContainer;
import com.zenvano.fansclub.components.VideoPicker;
import com.zenvano.fansclub.components.dialogs.ConfirmDialog;
import com.zenvano.fansclub.components.dialogs.LoadingDialog;
import com.zenvano.fansclub.events.IdolTagSelectionEvent;
import com.zenvano.fansclub.ui.emoticons.EmoticonHelper;
import com.zenvano.fansclub.upload.image.ImageUploader;
import com.zenvano.fansclub.upload.video.VideoUploader;
import com.zenvano.fansclub.utils.Prefs;

import org.greenrobot.eventbus.Subscribe;

import java.util.Map;

public abstract class BaseComposeActivity extends BaseActivity {

  /**
   * Both uploaders are built with this activity at field initialisation and registered as
   * components in onCreate.
   */
  protected final ImageUploader imageUploader = new ImageUploader(this);
  protected final VideoUploader videoUploader = new VideoUploader(this);

  /**
   * Created in setupViews and unregistered in onDestroy.
   */
  private InfraEvents lifecycleHelper;
  /**
   * Comes from the "topic" intent extra and may be null; when set, setupViews prefixes the content
   * text with it.
   */
  protected String topic;
  /**
   * Last non-zero height of the tab button row, recorded in onWindowFocusChanged; it stays 0 until
   * the row has been laid out, and lockContentHeight subtracts it.
   */
  private int tabButtonsHeight;
  /**
   * At most one timer is kept; startUpload stops any earlier one before creating the next.
   */
  private CountdownTimer uploadTimeoutTimer;
  // pops up when the back button is pressed while uploading
  private NormalDialog uploadCancelDialog;
  // asks whether the saved draft should be restored
  private NormalDialog restoreDraftDialog;
  /**
   * While its popup is showing, onBackPressed ignores the back press entirely.
   */
  public ComposeState composeState;

  @BindView(R.id.appbar) protected AppBarLayout appbar;
  @BindView(R.id.text_title_counter) protected CounterTextView textTitleCounter;
  @BindView(R.id.edit_title) public EditText editTitle;
  @BindView(R.id.container_content) protected ViewGroup containerContent;
  @BindView(R.id.edit_content) public EditText editContent;
  @BindView(R.id.text_content_counter) protected CounterTextView textContentCounter;
  @BindView(R.id.container_idol_tags) public IdolTagsContainer containerIdolTags;
  @BindView(R.id.lock_height_space) protected Space lockHeightSpace;
  @BindView(R.id.container_tab_buttons) protected ViewGroup containerTabButtons;
  @BindView(R.id.view_rich_input_tabs) public BaseComposeRichInputTabs richInputTabs;
  @BindView(R.id.btn_pick_images) public TextView btnPickImages;
  @BindView(R.id.btn_camera) protected TextView btnCamera;
  @BindView(R.id.btn_video) public TextView btnVideo;

  public BaseComposeActivity(int layoutResID, int menuResID) {
    super(layoutResID, menuResID, true);
  }

  public abstract void preparePublish();

  /**
   * Prefs key under DRAFT_PREFS for the title draft; the content draft has its own key.
   */
  public abstract String getTitleDraftKey();

  public abstract String getContentDraftKey();

  /**
   * The panel is bound optionally, so layouts without it leave this null and every panel step is
   * skipped.
   */
  private boolean hasRichInputTabs() {
    return richInputTabs != null;
  }

  /**
   * Returns "" when no title draft is stored.
   */
  private String getSavedTitle() {
    return Prefs.getString(Prefs.DRAFT_PREFS, getTitleDraftKey(), "");
  }

  private String getSavedContent() {
    return Prefs.getString(Prefs.DRAFT_PREFS, getContentDraftKey(), "");
  }

  private EditText getCurrentEditText() {
    View currentFocus = getCurrentFocus();
    /* if currentFocus is EditText, return currentFocus; otherwise use editContent */
    return (currentFocus instanceof EditText) ? (EditText) currentFocus : editContent;
  }

  /**
   * Nulling the field makes the next checkSavedDraft build a new dialog instead of reusing this
   * one.
   */
  private void dismissRestoreDraftDialog() {
    if (null != restoreDraftDialog) {
      restoreDraftDialog.dismiss();
      restoreDraftDialog = null;
    }
  }

  private void dismissUploadCancelDialog() {
    if (uploadCancelDialog != null) {
      uploadCancelDialog.dismiss();
      uploadCancelDialog = null;
    }
  }

  private void saveTitleDraft(String title) {
    Prefs.putString(Prefs.DRAFT_PREFS, getTitleDraftKey(), title);
  }

  private void saveContentDraft(String content) {
    Prefs.putString(Prefs.DRAFT_PREFS, getContentDraftKey(), content);
  }

  @Subscribe
  public void OnLoadingDialogBackPress(LoadingDialog.BackPressedEvent ev) {
    if (!hasRichInputTabs()) {
      return;
    }
    boolean uploadingImages = richInputTabs.getPickedImages().length > 0;
    boolean uploadingVideo = richInputTabs.getPickedVideo() != null;
    if (!(uploadingImages || uploadingVideo)) {
      return;
    }

    if (uploadCancelDialog == null) {
      uploadCancelDialog =
          ConfirmDialog.create(
              this,
              getString(R.string.common_text_notify),
              "是否取消上传?",
              "否",
              "是",
              () -> {
                // Picked state is read again when the user confirms, not taken from the press that
                // built the dialog, because the dialog is reused.
                boolean imagesUploading = richInputTabs.getPickedImages().length > 0;
                boolean videoUploading = richInputTabs.getPickedVideo() != null;

                if (imagesUploading) {
                  // Every OSS task in the image uploader's map is cancelled. The video upload is
                  // only marked by its cancelled flag.
                  for (Map.Entry<String, OSSAsyncTask> entry : imageUploader.tasks.entrySet()) {
                    entry.getValue().cancel();
                  }
                }

                if (videoUploading) {
                  videoUploader.cancelled = true;
                }

                dismissUploadCancelDialog();
              });
    }

    uploadCancelDialog.show();
  }

  @Override
  protected final void fetchData() {
    super.fetchData();
    apiClient.request("/idol_tag/get_following_idol_tags");
  }

  @Override
  protected void setupViews() {
    super.setupViews();

    textTitleCounter.watchEditText(editTitle);
    lifecycleHelper = new InfraEvents(this);

    // Example: topic "abc" with existing content "hi" gives "#abc# hi". This step is skipped when
    // the layout has no content field.
    if (editContent != null && !Strings.isNullOrEmpty(topic)) {
      editContent.setText("#" + topic + "# " + editContent.getText().toString());
    }

    if (hasRichInputTabs()) {
      textContentCounter.watchEditText(editContent);

      richInputTabs.attachActivity(this);
      // The panel first targets the focused EditText, or the content field when no EditText has
      // focus.
      richInputTabs.setEditText(getCurrentEditText());

      // setShowSoftInputOnFocus exists only from API 21; on older devices focusing a field still
      // opens the soft keyboard.
      if (Build.VERSION.SDK_INT >= 21) {
        // disable soft keyboard on focus (Android 5.0+)
        editTitle.setShowSoftInputOnFocus(false);
        editContent.setShowSoftInputOnFocus(false);
      }
    }
  }

  /**
   * Stopping the earlier timer first keeps only one request pending. The request is built from the
   * key and body given here.
   */
  protected final void startUpload(String key, RequestBody body) {
    cancelUploadTimeout();

    uploadTimeoutTimer =
        new CountdownTimer(
            new UploadRunnable(key, body), 10000);

    uploadTimeoutTimer.start();
  }

  /**
   * Holds the key and body until the timer runs it, then sends them through the activity's
   * apiClient.
   */
  private final class UploadRunnable implements Runnable {

    private String key;
    private RequestBody body;

    public UploadRunnable(String key, RequestBody body) {
      this.key = key;
      this.body = body;
    }

    @Override
    public final void run() {
      BaseComposeActivity.this.apiClient.request(key, body);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Results other than RESULT_OK are ignored. Codes 3111, 4222 and 5333 are routed to the
    // picker, camera and video handlers of the panel.
    if (hasRichInputTabs() && resultCode == RESULT_OK) {
      if (requestCode == 3111) {
        richInputTabs.handleImagePickerResult(data);
      } else if (requestCode == 4222) {
        richInputTabs.handleCameraResult(data);
      } else if (requestCode == 5333) {
        richInputTabs.handleVideoResult(data);
      }
    }
  }

  @Override
  public void onBackPressed() {
    // Back handling in order: an open composeState popup swallows the press. An open panel is
    // closed, and the tags shown, unless a video is playing, when nothing happens. Otherwise
    // backHandler gets first refusal before the keyboard is hidden and the activity goes back.
    if (composeState != null) {
      boolean isUserControlled = composeState.popup != null && composeState.popup.showing;
      if (isUserControlled) {
        return;
      }
    }

    if (hasRichInputTabs() && richInputTabs.isShown()) {
      if (!VideoPicker.isPlaying()) {
        unlockContentHeight();
        richInputTabs.setVisibility(View.GONE);
        showIdolTags();
      }
    } else {
      if (!backHandler.handleBack()) {
        ViewUtils.hideKeyboard(this);
        super.onBackPressed();
      }
    }
  }

  @OnClick(R.id.btn_camera)
  @Optional
  public void onCameraBtnClick(View view) {
    // Each panel button hides the keyboard before showing the panel and passing the click on to
    // it.
    ViewUtils.hideKeyboard(view);
    richInputTabs.setVisibility(View.VISIBLE);
    richInputTabs.onCameraBtnClick(view);
  }

  @OnClick(R.id.btn_pick_images)
  @Optional
  public void onImageBtnClick(View view) {
    ViewUtils.hideKeyboard(view);
    richInputTabs.setVisibility(View.VISIBLE);
    richInputTabs.onImageBtnClick(view);
  }

  @OnTextChanged(R.id.edit_content)
  @Optional
  public void onContentTextChanged(CharSequence s, int start, int before, int count) {
    // Every keystroke overwrites the stored content draft.
    saveContentDraft(s.toString());
  }

  @OnTouch({R.id.edit_title, R.id.edit_content})
  @Optional
  public boolean onEditTextTouch(View view, MotionEvent motionEvent) {
    // On ACTION_UP the panel opens and targets the touched field. Returning false lets the
    // EditText still handle the touch itself.
    if (hasRichInputTabs() && motionEvent.getAction() == MotionEvent.ACTION_UP) {
      richInputTabs.setVisibility(View.VISIBLE);
      richInputTabs.setEditText((EditText) view);
    }
    return false;
  }

  @OnClick(R.id.btn_emoticon)
  @Optional
  public void onEmoticonBtnClick(View view) {
    ViewUtils.hideKeyboard(view);
    richInputTabs.setVisibility(View.VISIBLE);
    richInputTabs.attachEditText(getCurrentEditText());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered as components so they follow this activity's lifecycle through BaseActivity.
    addComponent(imageUploader);
    addComponent(videoUploader);
    topic = getIntent().getStringExtra("topic");
  }

  @Override
  protected void onDestroy() {
    // Stops a pending upload timer so it does not run after the activity is gone.
    cancelUploadTimeout();
    // lifecycleHelper is set in setupViews; onDestroy assumes setupViews has already run.
    lifecycleHelper.unregister();
    super.onDestroy();
  }

  @OnClick(R.id.btn_video)
  @Optional
  public void onVideoBtnClick(View view) {
    ViewUtils.hideKeyboard(view);
    richInputTabs.setVisibility(View.VISIBLE);
    richInputTabs.onVideoBtnClick(view);
  }


  @OnTextChanged(R.id.edit_title)
  public void onTitleTextChanged(CharSequence s, int start, int before, int count) {
    saveTitleDraft(s.toString());
  }

  @Override
  public void onPause() {
    super.onPause();

    // The video player is released on every pause when the panel exists.
    if (hasRichInputTabs()) {
      VideoPicker.releasePlayer();
    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);

    if (hasRichInputTabs()) {
      // When the window regains focus with the panel hidden, the layout is reset: tags shown,
      // height unlocked, panel set to GONE.
      if (hasFocus && !richInputTabs.isShown()) {
        showIdolTags();
        unlockContentHeight();
        richInputTabs.setVisibility(View.GONE);
      }

      // Before layout the row height is 0, so only positive heights replace the stored value.
      if (hasFocus && containerTabButtons.getHeight() > 0) {
        tabButtonsHeight = containerTabButtons.getHeight();
      }
    }
  }

  /**
   * Empty strings count as having no draft in checkSavedDraft.
   */
  protected final void clearDrafts() {
    saveTitleDraft("");
    saveContentDraft("");
  }

  /**
   * Prompts only if a non-empty saved title or content differs from the current text. Example:
   * saved title "", saved content "hello" and current content "" gives a prompt. Saved content
   * equal to the current content gives none.
   */
  public final void checkSavedDraft() {
    boolean hasDraftTitle = !Strings.isNullOrEmpty(getSavedTitle());
    boolean hasDraftContent = !Strings.isNullOrEmpty(getSavedContent());
    boolean titleStayTheSame = getSavedTitle().equals(editTitle.getText().toString());
    boolean contentStayTheSame = getSavedContent().equals(editContent.getText().toString());

    if ((!hasDraftTitle || titleStayTheSame) && (!hasDraftContent || contentStayTheSame)) {
      return;
    }

    if (restoreDraftDialog == null) {
      // One action clears both drafts; the other restores them into the fields.
      restoreDraftDialog = ConfirmDialog.createWithNegative(
          this,
          "",
          "上次编辑的内容已保存, 是否恢复已经保存的内容?",
          "否",
          "是",
          () -> clearDrafts(),
          () -> {
            // Setting the text fires the text watchers, which store the same text again as the
            // draft. The caret is then moved to the end of the focused field, or of the content
            // field.
            editTitle.setText(EmoticonHelper.parse(editTitle, getSavedTitle()));
            editContent.setText(EmoticonHelper.parse(editContent, getSavedContent()));
            EditText editText = getCurrentEditText();
            Editable text = editText.getText();
            int length = text != null ? text.length() : 0;
            editText.setSelection(length);
            dismissRestoreDraftDialog();
          });
    }

    restoreDraftDialog.show();
  }

  public final Space getLockHeightSpace() {
    return lockHeightSpace;
  }

  /**
   * Needs LinearLayout params, or the cast throws. Example: screen 1920, status bar 60, appbar
   * 150, title 120, tabs 100 and keyboard 700 give 1920-60-150-120-100-700-1 = 789. Weight 0 makes
   * that height take effect.
   */
  public final void lockContentHeight() {
    LinearLayout.LayoutParams params =
        (LinearLayout.LayoutParams) containerContent.getLayoutParams();
    params.height =
        ViewUtils.getScreenHeight(this)
            - ViewUtils.getStatusBarHeight(this)
            - appbar.getHeight()
            - editTitle.getHeight()
            - tabButtonsHeight
            - richInputTabs.getKeyboardHeightInPref()
            - 1;
    params.weight = 0;
    containerContent.setLayoutParams(params);
  }

  /**
   * Height 0 with weight 1 lets the content area fill the space that is left.
   */
  public final void unlockContentHeight() {
    LinearLayout.LayoutParams params =
        (LinearLayout.LayoutParams) containerContent.getLayoutParams();
    params.height = 0;
    params.weight = 1;
    containerContent.setLayoutParams(params);
  }

  public final void showIdolTags() {
    containerIdolTags.setVisibility(View.VISIBLE);
  }

  public final void hideIdolTags() {
    containerIdolTags.setVisibility(View.GONE);
  }

  /**
   * Safe to call repeatedly; a second call finds the field null.
   */
  protected final void cancelUploadTimeout() {
    if (uploadTimeoutTimer != null) {
      uploadTimeoutTimer.stop();
      uploadTimeoutTimer = null;
    }
  }

  protected final void finishPublish() {
    // Timers and dialogs are cleared first. The upload tasks are cancelled after 100 ms, and the
    // drafts are cleared before the onPublish hook, so the next compose screen offers no restore.
    // The toast shows and the activity finishes 500 ms later.
    cancelUploadTimeout();
    dismissUploadCancelDialog();
    dismissRestoreDraftDialog();
    BaseActivity.cancelTaskDelayed("upload_video", 100L);
    BaseActivity.cancelTaskDelayed("upload_images", 100L);
    clearDrafts();
    onPublish();
    ToastHelper.show(this, R.string.common_text_publish_success);
    finishDelayed(500L);
  }

  /**
   * Empty hook that finishPublish calls after the drafts are cleared.
   */
  public void onPublish() {

  }

  /**
   * Sticky, so an event posted before registration is still delivered. Only events matching this
   * instance's instanceTag are consumed before the idol tags are requested again.
   */
  @Subscribe(sticky = true)
  public void onIdolTagSelectionChangeEvent(IdolTagSelectionEvent event) {
    if (!event.matches(this, instanceTag)) {
      return;
    }

    event.consume(this);
    apiClient.request("/idol_tag/get_following_idol_tags");
  }
}
