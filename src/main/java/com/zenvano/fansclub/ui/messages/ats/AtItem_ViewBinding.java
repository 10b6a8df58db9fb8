/*
 * Binds AtItem's views from its inflated layout. Each annotated field is looked up by id and
 * checked against its type, and the lookup fails if the view is missing. A click anywhere on the
 * item goes through a debouncing listener to AtItem.onClick. The base binding runs first for
 * fields of the parent layout.
 */
package com.zenvano.fansclub.ui.messages.ats;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.components.NameLine;
import com.zenvano.fansclub.components.SmartTextView;
import com.zenvano.fansclub.ui.BaseRelativeLayout_ViewBinding;

public class AtItem_ViewBinding extends BaseRelativeLayout_ViewBinding {
  private AtItem target;

  private View clickView;

  public AtItem_ViewBinding(final AtItem target, View source) {
    super(target, source);

    this.target = target;

    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'",
        ImageAvatar.class);
    target.nameLine = Utils.findRequiredViewAsType(source, R.id.name_line, "field 'nameLine'", NameLine.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'",
        SmartTextView.class);
    clickView = source;
    // The debouncing listener drops rapid repeat taps, so one burst of taps opens the item once.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        target.onClick();
      }
    });
  }
}
