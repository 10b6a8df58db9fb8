/*
 * Binds and unbinds the duration label of a StandardVideoPlayer. The constructor stores the
 * required text_duration view in the player's field. unbind clears that field once and throws if
 * it is called again.
 */
package com.zenvano.fansclub.ui.videos;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;

public class StandardVideoPlayer_ViewBinding implements Unbinder {
  private StandardVideoPlayer target;

  public StandardVideoPlayer_ViewBinding(StandardVideoPlayer target, View source) {
    this.target = target;

    target.textDuration = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'textDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    StandardVideoPlayer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textDuration = null;
  }
}
