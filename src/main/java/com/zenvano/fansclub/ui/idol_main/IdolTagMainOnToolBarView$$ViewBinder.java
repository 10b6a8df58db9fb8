/*
 * Wires an IdolTagMainOnToolBarView to its inflated layout. a(...) casts the target and hands it,
 * with finder and source, to createBinding, which builds the holder; the holder's constructor does
 * all the work. The holder first runs the base binder's constructor. It then handles the four
 * avatar ids and the more button: each returned view is stored on the target, cast to its type,
 * and kept in the holder's own field, and a listener that forwards clicks is attached. Finally it
 * assigns the container ViewGroup. All four avatars share one click handler, so the target tells
 * them apart only by the View it receives.
 */
package com.zenvano.fansclub.ui.idol_main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout;
import com.zenvano.fansclub.ui.BaseLinearLayout$$ViewBinder;

public class IdolTagMainOnToolBarView$$ViewBinder<T extends com.zenvano.fansclub.ui.idol_main.IdolTagMainOnToolBarView> extends com.zenvano.fansclub.ui.BaseLinearLayout$$ViewBinder {
  /**
   * Returns the holder as the Unbinder; all field assignment and listener setup happen inside that
   * holder's constructor.
   */
  private static Unbinder createBinding(b_2 finder,
      IdolTagMainOnToolBarView target, Object source) {
    return new IdolTagMainOnToolBarViewHolder<IdolTagMainOnToolBarView>(target, finder, source);
  }

  @Override
  public final Unbinder a(b_2 finder, BaseLinearLayout target,
      Object source) {
    // The base signature accepts any BaseLinearLayout, so passing a layout of another type here
    // throws ClassCastException.
    return createBinding(finder, (IdolTagMainOnToolBarView) target, source);
  }

  protected static final class IdolTagMainOnToolBarViewHolder<T extends IdolTagMainOnToolBarView> extends BaseLinearLayout$$ViewBinder.InnerUnbinder<T> {
    /**
     * Holds the same View that received the listener, alongside the typed field set on the target.
     */
    @SuppressWarnings("unused")
    private View imageAvatar1View;

    @SuppressWarnings("unused")
    private View imageAvatar2View;

    @SuppressWarnings("unused")
    private View imageAvatar3View;

    @SuppressWarnings("unused")
    private View imageAvatar4View;

    @SuppressWarnings("unused")
    private View imageMoreView;

    protected IdolTagMainOnToolBarViewHolder(final T target, b_2 finder,
        Object source) {
      super(target, finder, source);

      View avatarView1;
      avatarView1 = finder.a(source, R.id.image_avatar1, "field 'imageAvatar1' and method 'onImageAvatarClick'");
      target.imageAvatar1 = (RoundedImageView) b_2.a(avatarView1);
      imageAvatar1View = avatarView1;
      // The anonymous object's a(View) calls the target's handler with the clicked view, so
      // onImageAvatarClick receives exactly this avatar.
      imageAvatar1View.setOnClickListener(new butterknife.a.a_2() {
        public final void a(View v) {
          target.onImageAvatarClick(v);
        }
      });

      View avatarView2;
      avatarView2 = finder.a(source, R.id.image_avatar2, "field 'imageAvatar2' and method 'onImageAvatarClick'");
      target.imageAvatar2 = (RoundedImageView) b_2.a(avatarView2);
      imageAvatar2View = avatarView2;
      imageAvatar2View.setOnClickListener(new butterknife.a.a_2() {
        public final void a(View v) {
          target.onImageAvatarClick(v);
        }
      });

      View avatarView3;
      avatarView3 = finder.a(source, R.id.image_avatar3, "field 'imageAvatar3' and method 'onImageAvatarClick'");
      target.imageAvatar3 = (RoundedImageView) b_2.a(avatarView3);
      imageAvatar3View = avatarView3;
      imageAvatar3View.setOnClickListener(new butterknife.a.a_2() {
        public final void a(View v) {
          target.onImageAvatarClick(v);
        }
      });

      View avatarView4;
      avatarView4 = finder.a(source, R.id.image_avatar4, "field 'imageAvatar4' and method 'onImageAvatarClick'");
      target.imageAvatar4 = (RoundedImageView) b_2.a(avatarView4);
      imageAvatar4View = avatarView4;
      imageAvatar4View.setOnClickListener(new butterknife.a.a_2() {
        public final void a(View v) {
          target.onImageAvatarClick(v);
        }
      });

      View moreView;
      moreView = finder.a(source, R.id.image_more, "field 'imageMore' and method 'onMoreButtonClick'");
      target.imageMore = (ImageView) b_2.a(moreView);
      imageMoreView = moreView;
      imageMoreView.setOnClickListener(new butterknife.a.a_2() {
        public final void a(View v) {
          target.onMoreButtonClick(v);
        }
      });
      // The container gets no listener; the target uses it as the anchor for its drop-down popup.
      target.containerViewIdolTagMainOnToolbar = finder.b(source, R.id.container_view_idol_tag_main_on_toolbar, "field 'containerViewIdolTagMainOnToolbar'", ViewGroup.class);
    }

  }
}
