/*
 * Shows an event notice as a title and a notice text. inject inflates the view_notice layout into
 * this view and binds the two text views; setTitle and setNotice then pass text straight to them.
 */
package com.zenvano.fansclub.ui.idol_main;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.ui.components.EllipsizingTextView;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout;

/**
 * 活动预告
 */
public class NoticeView extends BaseLinearLayout {

  @BindView(R.id.text_title) TextView textTitle;
  @BindView(R.id.text_notice) EllipsizingTextView textNotice;

  public NoticeView(Context context) {
    this(context, null);
  }

  public NoticeView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public NoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
    super.inject(context, attrs, defStyleAttr);

    // Must run before bind, so that text_title and text_notice exist when the binder assigns the
    // fields that the two setters write to.
    inflate(getContext(), R.layout.view_notice, this);
    ButterKnife.bind(this);
  }

  public void setFromRemoteObject(RemoteObject remoteObject) {
  }

  public void setTitle(CharSequence text) {
    textTitle.setText(text);
  }

  public void setNotice(CharSequence text) {
    textNotice.setText(text);
  }
}
