/*
 * Connects CertifyActivity to its layout. The constructor finds each required view in the source,
 * stores the four text fields on the activity and routes send-button clicks to onSendClick. unbind
 * undoes this, and can do so only once.
 */
package com.zenvano.fansclub.ui.other;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;

public class CertifyActivity_ViewBinding implements Unbinder {

  private CertifyActivity target;
  /**
   * Kept so that unbind can detach the click listener, since the activity holds no field for this
   * button.
   */
  private View sendButton;

  public CertifyActivity_ViewBinding(CertifyActivity target, View source) {
    this.target = target;
    target.editCertifyType = Utils.findRequiredViewAsType(source, R.id.edit_certify_type, "field 'editCertifyType'", EditText.class);
    target.editContactMethod = Utils.findRequiredViewAsType(source, R.id.edit_contact_method, "field 'editContactMethod'", EditText.class);
    target.editContactNumber = Utils.findRequiredViewAsType(source, R.id.edit_contact_number, "field 'editContactNumber'", EditText.class);
    target.editNotes = Utils.findRequiredViewAsType(source, R.id.edit_notes, "field 'editNotes'", EditText.class);
    sendButton = Utils.findRequiredView(source, R.id.btn_send, "method 'onSendClick'");
    // Butter Knife's debouncing listener ignores a click that comes too soon after a previous one,
    // so rapid taps reach onSendClick once.
    sendButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override public final void doClick(View view) {
        target.onSendClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    CertifyActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editCertifyType = null;
    target.editContactMethod = null;
    target.editContactNumber = null;
    target.editNotes = null;
    sendButton.setOnClickListener(null);
    sendButton = null;
  }
}
