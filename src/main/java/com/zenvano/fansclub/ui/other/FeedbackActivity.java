/*
 * Collects feedback with optional images and submits it in two stages. Choosing the submit menu
 * item posts the title and content to the feedback endpoint. When that response arrives, any
 * images picked in ImagesPicker are uploaded under the new feedback id, and the screen closes on
 * the upload finish event. With no images, it closes straight away. Counter views follow the two
 * text fields, and picker results come back through onActivityResult.
 */
package com.zenvano.fansclub.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;

import com.google.common.base.Strings;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.android.infra.ui.components.CounterTextView;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ImagesPicker;
import com.zenvano.fansclub.events.UploadImagesFinishEvent;
import com.zenvano.fansclub.upload.image.ImageUploader;
import com.zenvano.fansclub.ui.BaseActivity;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedbackActivity extends BaseActivity {

  @BindView(R.id.edit_title) EditText editTitle;
  @BindView(R.id.text_title_counter) CounterTextView textTitleCounter;
  @BindView(R.id.edit_content) EditText editContent;
  @BindView(R.id.text_content_counter) CounterTextView textContentCounter;
  @BindView(R.id.view_images_picker) ImagesPicker viewImagesPicker;

  /**
   * Built with the activity itself and registered with the base class in onCreate through
   * addComponent.
   */
  private final ImageUploader uploader = new ImageUploader(this);

  public FeedbackActivity() {
    super(R.layout.activity_feedback, R.string.activity_feedback_title, true);
  }

  @Override
  protected final void setupViews() {
    super.setupViews();

    textTitleCounter.watchEditText(editTitle);
    textContentCounter.watchEditText(editContent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    addComponent(uploader);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Cancelled picks are dropped. Only an OK result carrying the picker's request code is handed
    // to the picker.
    if (resultCode == Activity.RESULT_OK) {
      // request code of the images picker
      if (requestCode == 3111) {
        viewImagesPicker.submit(data);
      }
    }
  }

  @Override
  public void onBackPressed() {
    // The shared back handler gets the press first. Only when it returns false does the normal
    // back navigation run.
    if (backHandler.handleBack()) {
      // handled the back pressed
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.menu_feedback, menu);
    // Returning true makes the inflated feedback menu, with its submit item, appear.
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_submit:
        String title = editTitle.getText().toString();
        String content = editContent.getText().toString();
        // Only the content must be non-empty; an empty title is still sent.
        if (!Strings.isNullOrEmpty(content)) {
          RequestBody requestBody = new RequestBody();
          requestBody.put("title", title);
          requestBody.put("content", content);
          // The loading state is keyed by the value that request returns and shows the sending
          // text until it is cleared.
          showLoading(apiClient.request("/feedback/add", requestBody), R.string.feedback_text_sending);
        } else {
          ToastHelper.show(this, R.string.feedback_text_no_content);
        }
        // Returns true on both branches, so the submit item counts as handled even when nothing is
        // sent.
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Subscribe
  public void onAddFeedbackSuccess(ApiResponseEvent event) {
    // Every API response event reaches this method, so responses for other endpoints are skipped.
    if (!event.isFor("/feedback/add")) return;

    ChosenImage[] pickedImages = viewImagesPicker.getPickedImages();
    if (pickedImages.length > 0) {
      // Opens a second loading state under the key "upload_images" with the same sending text,
      // covering the upload.
      showLoading("upload_images", R.string.feedback_text_sending);
      // The long result of the feedback request is used as the feedback id that the images are
      // filed under.
      long feedbackId = event.getLongResult();
      // For example, feedbackId 42 at time 1234 gives "feedback-42/images/image$pos$_1234".
      // String.format leaves $pos$ as literal text because only %d is a specifier.
      uploader.upload(
          userId,
          "FEEDBACK",
          feedbackId,
          pickedImages,
          String.format(
              Locale.US,
              "feedback-%d/images/image$pos$_%d",
              feedbackId,
              System.currentTimeMillis()
          ));
    } else {
      // it is all right, no images
      ToastHelper.show(this, R.string.feedback_text_send_success);
      // With no images there is no upload finish event to wait for, so the screen closes here
      // after 500 ms.
      finishDelayed(500L);
    }
  }

  /**
   * ThreadMode.MAIN delivers this on the main thread, so the toast and finish run there whichever
   * thread posts the event.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUploadImagesFinishEvent(UploadImagesFinishEvent event) {
    ToastHelper.show(this, R.string.feedback_text_send_success);
    finishDelayed(500L);
  }
}
