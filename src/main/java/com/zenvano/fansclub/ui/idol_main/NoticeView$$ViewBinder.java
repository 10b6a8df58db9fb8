/*
 * Binds a NoticeView's title and notice text views. a(...) casts the target and passes it to
 * createBinding, whose holder runs the base binder's constructor. The holder then assigns both
 * fields from the views returned for their ids, typed as TextView and EllipsizingTextView. No
 * click listeners are attached here.
 */
package com.zenvano.fansclub.ui.idol_main;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.zenvano.android.infra.ui.components.EllipsizingTextView;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout;
import com.zenvano.fansclub.ui.BaseLinearLayout$$ViewBinder;

public class NoticeView$$ViewBinder<T extends com.zenvano.fansclub.ui.idol_main.NoticeView> extends com.zenvano.fansclub.ui.BaseLinearLayout$$ViewBinder {
  private static Unbinder createBinding(b_2 finder, NoticeView target,
      Object source) {
    return new NoticeViewHolder<NoticeView>(target, finder, source);
  }

  @Override
  public final Unbinder a(b_2 finder, BaseLinearLayout target,
      Object source) {
    return createBinding(finder, (NoticeView) target, source);
  }

  protected static final class NoticeViewHolder<T extends NoticeView> extends BaseLinearLayout$$ViewBinder.InnerUnbinder<T> {
    protected NoticeViewHolder(final T target, b_2 finder, Object source) {
      super(target, finder, source);

      // Both assignments rely on the view_notice layout inflated in NoticeView.inject containing
      // these ids.
      target.textTitle = finder.b(source, R.id.text_title, "field 'textTitle'", TextView.class);
      target.textNotice = finder.b(source, R.id.text_notice, "field 'textNotice'", EllipsizingTextView.class);
    }

  }
}
