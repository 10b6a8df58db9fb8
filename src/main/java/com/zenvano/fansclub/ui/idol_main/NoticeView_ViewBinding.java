/*
 * Binds a NoticeView's title and notice text after the base layout binding. text_notice must be an
 * EllipsizingTextView, and a missing or wrongly typed view throws IllegalStateException while the
 * binding is built.
 */
package com.zenvano.fansclub.ui.idol_main;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;

import com.zenvano.android.infra.ui.components.EllipsizingTextView;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout_ViewBinding;

public class NoticeView_ViewBinding extends BaseLinearLayout_ViewBinding {
  private NoticeView target;

  public NoticeView_ViewBinding(NoticeView target, View source) {
    super(target, source);
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textNotice = Utils.findRequiredViewAsType(source, R.id.text_notice, "field 'textNotice'", EllipsizingTextView.class);
  }
}
