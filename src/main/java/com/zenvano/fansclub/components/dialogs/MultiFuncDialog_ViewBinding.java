/*
 * Attaches the views of an inflated layout to a MultiFuncDialog after the parent binding has
 * handled the same target and source. It fills container, button and count-label fields with
 * required lookups, which fail at bind time if the layout lacks a view. The like, favorite and
 * delete containers each keep their raw view in a private field and get a debouncing click
 * listener that forwards to the matching handler on the target.
 */
package com.zenvano.fansclub.components.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;

public class MultiFuncDialog_ViewBinding extends ShareDialog_ViewBinding {
  private MultiFuncDialog target;

  private View containerLikeView;

  private View containerFavoriteView;

  private View containerDeleteView;

  public MultiFuncDialog_ViewBinding(MultiFuncDialog target, View source) {
    // The parent binding runs first with the same target and source, so its fields are set before
    // the ones below.
    super(target, source);

    this.target = target;

    target.containerShare = Utils.findRequiredViewAsType(source, R.id.container_share, "field 'containerShare'", ViewGroup.class);
    target.containerQzone = Utils.findRequiredViewAsType(source, R.id.container_qzone, "field 'containerQzone'", ViewGroup.class);
    View view;
    // The description string only feeds the error message for a missing view. One lookup then a
    // cast lets the same View both fill the field and receive the listener.
    view = Utils.findRequiredView(source, R.id.container_like, "field 'containerLike' and method 'onLikeContainerClick'");
    target.containerLike = Utils.castView(view, R.id.container_like, "field 'containerLike'", ViewGroup.class);
    // Holds the view the like listener is attached to.
    containerLikeView = view;
    // Butterknife's debouncing listener ignores clicks that arrive in quick succession, so a
    // double tap reaches onLikeContainerClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onLikeContainerClick(clickedView);
      }
    });
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btn_like, "field 'btnLike'", TextView.class);
    target.textLikeCount = Utils.findRequiredViewAsType(source, R.id.text_like_count, "field 'textLikeCount'", TextView.class);
    // Same lookup, cast and listener pattern as the like container, forwarding to
    // onFavoriteContainerClick.
    view = Utils.findRequiredView(source, R.id.container_favorite, "field 'containerFavorite' and method 'onFavoriteContainerClick'");
    target.containerFavorite = Utils.castView(view, R.id.container_favorite, "field 'containerFavorite'", ViewGroup.class);
    containerFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onFavoriteContainerClick(clickedView);
      }
    });
    target.btnFavorite = Utils.findRequiredViewAsType(source, R.id.btn_favorite, "field 'btnFavorite'", TextView.class);
    target.textFavoriteCount = Utils.findRequiredViewAsType(source, R.id.text_favorite_count, "field 'textFavoriteCount'", TextView.class);
    // Same pattern again, forwarding to onDeleteContainerClick.
    view = Utils.findRequiredView(source, R.id.container_delete, "field 'containerDelete' and method 'onDeleteContainerClick'");
    target.containerDelete = Utils.castView(view, R.id.container_delete, "field 'containerDelete'", ViewGroup.class);
    containerDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onDeleteContainerClick(clickedView);
      }
    });
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
  }
}
