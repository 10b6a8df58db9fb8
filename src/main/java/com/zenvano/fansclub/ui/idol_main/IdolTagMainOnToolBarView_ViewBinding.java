/*
 * Binds the toolbar strip of the idol tag screen. Four RoundedImageView avatars and a more button
 * are looked up, stored on the target and given click listeners, and then the container view group
 * is bound. All four avatars share onImageAvatarClick, so that handler receives the clicked view
 * and must tell the avatars apart itself. The more button goes to onMoreButtonClick. Every lookup
 * runs in the constructor, so the source must already hold each listed id.
 */
package com.zenvano.fansclub.ui.idol_main;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout_ViewBinding;

public class IdolTagMainOnToolBarView_ViewBinding extends BaseLinearLayout_ViewBinding {
  private IdolTagMainOnToolBarView target;

  private View imageAvatar1View;

  private View imageAvatar2View;

  private View imageAvatar3View;

  private View imageAvatar4View;

  private View imageMoreView;

  public IdolTagMainOnToolBarView_ViewBinding(final IdolTagMainOnToolBarView target, View source) {
    super(target, source);
    this.target = target;

    // One local is reused for each clickable view: the view is found once, cast to its field type,
    // remembered in a field of this binding and then given a listener.
    View view;
    // The description names both the field and the method, so a missing image_avatar1 gives an
    // error that mentions both uses.
    view = Utils.findRequiredView(source, R.id.image_avatar1, "field 'imageAvatar1' and method 'onImageAvatarClick'");
    target.imageAvatar1 = Utils.castView(view, R.id.image_avatar1, "field 'imageAvatar1'", RoundedImageView.class);
    imageAvatar1View = view;
    // Taps that arrive before the debouncing listener is re-enabled on the main thread are
    // ignored.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(
          android.view.View p0) {
        target.onImageAvatarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_avatar2, "field 'imageAvatar2' and method 'onImageAvatarClick'");
    target.imageAvatar2 = Utils.castView(view, R.id.image_avatar2, "field 'imageAvatar2'", RoundedImageView.class);
    imageAvatar2View = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(
          android.view.View p0) {
        target.onImageAvatarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_avatar3, "field 'imageAvatar3' and method 'onImageAvatarClick'");
    target.imageAvatar3 = Utils.castView(view, R.id.image_avatar3, "field 'imageAvatar3'", RoundedImageView.class);
    imageAvatar3View = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(
          android.view.View p0) {
        target.onImageAvatarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_avatar4, "field 'imageAvatar4' and method 'onImageAvatarClick'");
    target.imageAvatar4 = Utils.castView(view, R.id.image_avatar4, "field 'imageAvatar4'", RoundedImageView.class);
    imageAvatar4View = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(
          android.view.View p0) {
        target.onImageAvatarClick(p0);
      }
    });
    // The more button follows the same steps, but it is a plain ImageView and goes to a different
    // handler.
    view = Utils.findRequiredView(source, R.id.image_more, "field 'imageMore' and method 'onMoreButtonClick'");
    target.imageMore = Utils.castView(view, R.id.image_more, "field 'imageMore'", ImageView.class);
    imageMoreView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public final void doClick(
          android.view.View p0) {
        target.onMoreButtonClick(p0);
      }
    });
    // The container has no listener, so a single find-and-cast call is enough.
    target.containerViewIdolTagMainOnToolbar = Utils.findRequiredViewAsType(source, R.id.container_view_idol_tag_main_on_toolbar, "field 'containerViewIdolTagMainOnToolbar'", ViewGroup.class);
  }
}
