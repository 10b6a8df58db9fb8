/*
 * Sends a certification request. A click on the send button checks that the type, contact method
 * and contact number are filled, then posts those and the notes to the certify endpoint. The
 * matching API response event shows a long success toast and closes the screen after a delay.
 */
package com.zenvano.fansclub.ui.other;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.android.infra.utils.InputValidator;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseActivity;

import org.greenrobot.eventbus.Subscribe;

public class CertifyActivity extends BaseActivity {

  @BindView(R.id.edit_certify_type) EditText editCertifyType;
  @BindView(R.id.edit_contact_method) EditText editContactMethod;
  @BindView(R.id.edit_contact_number) EditText editContactNumber;
  @BindView(R.id.edit_notes) EditText editNotes;

  public CertifyActivity() {
    super(R.layout.activity_certify, R.string.activity_certify_title, true);
  }

  @Override protected final void setupViews() {
    super.setupViews();
  }

  @OnClick(R.id.btn_send)
  public void onSendClick(View button) {
    // The && chain stops at the first failed check, so fields after an empty one are not validated
    // on that click and nothing is sent. Notes are never required.
    if (InputValidator.of(editCertifyType).required().valid
        && InputValidator.of(editContactMethod).required().valid
        && InputValidator.of(editContactNumber).required().valid) {
      String certifyType = editCertifyType.getText().toString();
      String contactMethod = editContactMethod.getText().toString();
      String contactNumber = editContactNumber.getText().toString();
      String notes = editNotes.getText().toString();

      RequestBody requestBody = new RequestBody();
      requestBody.put("certifyType", certifyType);
      requestBody.put("contactMethod", contactMethod);
      requestBody.put("contactNumber", contactNumber);
      requestBody.put("notes", notes);
      apiClient.request("/certify/add", requestBody);
    }
  }

  @Subscribe
  public void onAddCertifySuccess(ApiResponseEvent event) {
    // Response events for every endpoint reach this subscriber, so any event not from the certify
    // request is ignored.
    if (!event.isFor("/certify/add")) return;

    ToastHelper.showLong(this, R.string.certify_text_send_success);
    // The activity finishes one second (1000 ms) after the toast is shown rather than at once.
    finishDelayed(1000L);
  }
}
