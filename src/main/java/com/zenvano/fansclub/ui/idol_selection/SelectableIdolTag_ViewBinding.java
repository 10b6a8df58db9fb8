/*
 * Binds the five child views of SelectableIdolTag after the base layout binding and sends any
 * click on the row's root view to onViewClick.
 */
package com.zenvano.fansclub.ui.idol_selection;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.FollowButton;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.ui.BaseLinearLayout_ViewBinding;

public class SelectableIdolTag_ViewBinding extends BaseLinearLayout_ViewBinding {
  private SelectableIdolTag target;

  private View rootView;

  public SelectableIdolTag_ViewBinding(final SelectableIdolTag target, View rootView) {
    super(target, rootView);

    this.target = target;

    // All five lookups are required, so a row layout missing any of them fails here.
    target.textIndex = Utils.findRequiredViewAsType(rootView, R.id.text_index, "field 'textIndex'", TextView.class);
    target.imageAvatar = Utils.findRequiredViewAsType(rootView, R.id.image_avatar, "field 'imageAvatar'", ImageAvatar.class);
    target.textName = Utils.findRequiredViewAsType(rootView, R.id.text_name, "field 'textName'", TextView.class);
    target.textFollowerCount = Utils.findRequiredViewAsType(rootView, R.id.text_follower_count, "field 'textFollowerCount'", TextView.class);
    target.btnFollow = Utils.findRequiredViewAsType(rootView, R.id.btn_follow, "field 'btnFollow'", FollowButton.class);

    this.rootView = rootView;
    // The listener sits on the whole row rather than a child, and it is debounced like the other
    // bindings, so a quick double tap opens the circle once.
    rootView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        target.onViewClick(view);
      }
    });
  }
}
