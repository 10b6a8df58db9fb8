/*
 * Binds ImageAvatar's three image fields to its inflated views; each lookup throws, naming the
 * field, if the view is missing. Clicks on the main avatar image, not on the whole view, go to
 * onAvatarClick through a debouncing listener.
 */
package com.zenvano.fansclub.components;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseFrameLayout_ViewBinding;

public class ImageAvatar_ViewBinding extends BaseFrameLayout_ViewBinding {
  private ImageAvatar target;

  private View mainAvatarView;

  public ImageAvatar_ViewBinding(final ImageAvatar target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The main image is found once as a View. It is cast into imageMainAvatar, kept in
    // mainAvatarView and given the click listener. The badges get no listener.
    view = Utils.findRequiredView(source, R.id.image_main_avatar, "field 'imageMainAvatar' and method 'onAvatarClick'");
    target.imageMainAvatar = Utils.castView(view, R.id.image_main_avatar, "field 'imageMainAvatar'", RoundedImageView.class);
    mainAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onAvatarClick(p0);
      }
    });
    target.imageBottomRightBadge = Utils.findRequiredViewAsType(source, R.id.image_bottom_right_badge, "field 'imageBottomRightBadge'", RoundedImageView.class);
    target.imageTopRightBadge = Utils.findRequiredViewAsType(source, R.id.image_top_right_badge, "field 'imageTopRightBadge'", RoundedImageView.class);
  }
}
