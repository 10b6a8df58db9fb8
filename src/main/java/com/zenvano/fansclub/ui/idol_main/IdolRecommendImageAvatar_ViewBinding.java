/*
 * Connects the view with id image_main_avatar to the target's onAvatarClick handler, after the
 * parent avatar binding has set up its own views from the same source.
 */
package com.zenvano.fansclub.ui.idol_main;

import butterknife.internal.Utils;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ImageAvatar_ViewBinding;

public class IdolRecommendImageAvatar_ViewBinding extends ImageAvatar_ViewBinding {
  private IdolRecommendImageAvatar target;

  private View imageMainAvatarView;

  public IdolRecommendImageAvatar_ViewBinding(final IdolRecommendImageAvatar target,
      View source) {
    super(target, source);
    this.target = target;

    imageMainAvatarView = Utils.findRequiredView(source, R.id.image_main_avatar, "method 'onAvatarClick'");
    // Taps that arrive before the debouncing listener is re-enabled on the main thread are
    // dropped, so a quick double tap reaches onAvatarClick once.
    imageMainAvatarView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(
          View p0) {
        target.onAvatarClick(p0);
      }
    });
  }
}
