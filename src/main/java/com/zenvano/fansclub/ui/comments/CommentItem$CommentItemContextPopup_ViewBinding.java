/*
 * Connects the long-press popup of a comment item to its layout with ButterKnife. The constructor
 * finds the copy, reply and view-author buttons in the popup's view, stores them on the popup and
 * routes each button's taps to the matching handler. unbind reverses this and may run only once.
 */
package com.zenvano.fansclub.ui.comments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;

public class CommentItem$CommentItemContextPopup_ViewBinding implements Unbinder {
  private CommentItem.CommentItemContextPopup target;

  private View viewBtnCopy;

  private View viewBtnResponse;

  private View viewBtnViewAuthor;

  /**
   * Each lookup uses findRequiredView, so a layout lacking any of the three ids fails here at
   * construction rather than later through a null field. The view is kept in a field only so
   * unbind can detach its listener.
   */
  public CommentItem$CommentItemContextPopup_ViewBinding(CommentItem.CommentItemContextPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onCopyClick'");
    target.btnCopy = Utils.castView(view, R.id.btn_copy, "field 'btnCopy'", TextView.class);
    viewBtnCopy = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap copies
    // or navigates only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_response, "field 'btnResponse' and method 'onResponseClick'");
    target.btnResponse = Utils.castView(view, R.id.btn_response, "field 'btnResponse'", TextView.class);
    viewBtnResponse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResponseClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_author, "field 'btnViewAuthor' and method 'onViewAuthorClick'");
    target.btnViewAuthor = Utils.castView(view, R.id.btn_view_author, "field 'btnViewAuthor'", TextView.class);
    viewBtnViewAuthor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAuthorClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second call throw, instead of failing on listener fields that
    // are already null.
    CommentItem.CommentItemContextPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCopy = null;
    target.btnResponse = null;
    target.btnViewAuthor = null;

    viewBtnCopy.setOnClickListener(null);
    viewBtnCopy = null;
    viewBtnResponse.setOnClickListener(null);
    viewBtnResponse = null;
    viewBtnViewAuthor.setOnClickListener(null);
    viewBtnViewAuthor = null;
  }
}
