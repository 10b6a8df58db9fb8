/*
 * Connects FeedbackActivity to its layout. The constructor finds each required view in the source
 * and stores it in the matching activity field, and unbind clears those fields again. No listeners
 * are set here; the counters are wired in setupViews.
 */
package com.zenvano.fansclub.ui.other;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvano.android.infra.ui.components.CounterTextView;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ImagesPicker;

public class FeedbackActivity_ViewBinding implements Unbinder {

  private FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;
    // Each lookup is required, so the layout must contain all five ids with views of the stated
    // types or binding fails.
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    target.textTitleCounter = Utils.findRequiredViewAsType(source, R.id.text_title_counter, "field 'textTitleCounter'", CounterTextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.textContentCounter = Utils.findRequiredViewAsType(source, R.id.text_content_counter, "field 'textContentCounter'", CounterTextView.class);
    target.viewImagesPicker = Utils.findRequiredViewAsType(source, R.id.view_images_picker, "field 'viewImagesPicker'", ImagesPicker.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws because target is already null, so each binding is cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTitle = null;
    target.textTitleCounter = null;
    target.editContent = null;
    target.textContentCounter = null;
    target.viewImagesPicker = null;
  }
}
