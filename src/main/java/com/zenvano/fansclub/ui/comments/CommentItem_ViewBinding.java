/*
 * Binds a CommentItem's own views with ButterKnife on top of the base item bindings. It finds the
 * like container, like button and count, image, response views and quote container by id. It
 * routes taps on the like container, the image and the whole item to their handlers. unbind clears
 * these fields and listeners, then hands off to the base class.
 */
package com.zenvano.fansclub.ui.comments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.BaseItemBlock_ViewBinding;

public class CommentItem_ViewBinding extends BaseItemBlock_ViewBinding {
  private CommentItem target;

  private View viewContainerLike;

  private View viewImage1;

  private View viewSource;

  public CommentItem_ViewBinding(CommentItem target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The findRequired lookups throw if an id is missing from the inflated layout, so every one of
    // these views must exist in it. This includes quote items, which merely hide some of them.
    target.containerMain = Utils.findRequiredViewAsType(source, R.id.container_main, "field 'containerMain'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.container_like, "field 'containerLike' and method 'onLikeClick'");
    target.containerLike = Utils.castView(view, R.id.container_like, "field 'containerLike'", ViewGroup.class);
    viewContainerLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClick(p0);
      }
    });
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btn_like, "field 'btnLike'", TextView.class);
    target.textLikeCount = Utils.findRequiredViewAsType(source, R.id.text_like_count, "field 'textLikeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_1, "field 'imageView1' and method 'onImageClick'");
    target.imageView1 = Utils.castView(view, R.id.image_1, "field 'imageView1'", ImageView.class);
    viewImage1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick(p0);
      }
    });
    target.containerResponseCount = Utils.findRequiredViewAsType(source, R.id.container_response_count, "field 'containerResponseCount'", ViewGroup.class);
    target.textResponses = Utils.findRequiredViewAsType(source, R.id.text_responses, "field 'textResponses'", TextView.class);
    target.containerCommentQuoteItem = Utils.findRequiredViewAsType(source, R.id.container_comment_quote_item, "field 'containerCommentQuoteItem'", ViewGroup.class);
    // source is the item view itself, because CommentItem binds with ButterKnife.bind(this).
    // setAllowClick(false) later removes this tap listener but leaves the long-press listener in
    // place.
    viewSource = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClick(p0);
      }
    });
    // The long press is not debounced. The boolean from onCommentLongClick tells Android whether
    // the press was consumed.
    source.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onCommentLongClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerMain = null;
    target.containerLike = null;
    target.btnLike = null;
    target.textLikeCount = null;
    target.imageView1 = null;
    target.containerResponseCount = null;
    target.textResponses = null;
    target.containerCommentQuoteItem = null;

    // Fields and listeners are cleared here before super.unbind, so the base bindings are released
    // last, the reverse of construction.
    viewContainerLike.setOnClickListener(null);
    viewContainerLike = null;
    viewImage1.setOnClickListener(null);
    viewImage1 = null;
    viewSource.setOnClickListener(null);
    viewSource.setOnLongClickListener(null);
    viewSource = null;
    super.unbind();
  }
}
