/*
 * Binds FollowButton's textFollow by id, throwing if it is missing, and routes clicks on the root
 * view to onViewClick.
 */
package com.zenvano.fansclub.components;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseFrameLayout_ViewBinding;

public class FollowButton_ViewBinding extends BaseFrameLayout_ViewBinding {
  private FollowButton target;

  private View viewSource;

  public FollowButton_ViewBinding(final FollowButton target, View source) {
    super(target, source);

    this.target = target;

    target.textFollow = Utils.findRequiredViewAsType(source, R.id.text_follow, "field 'textFollow'", TextView.class);
    this.viewSource = source;
    // DebouncingOnClickListener drops rapid repeat clicks.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
  }
}
