/*
 * Connects CrowdfundingPageActivity's annotated fields and click handlers to the inflated layout,
 * and undoes that link. The constructor looks up each id in source, casts the view to the field's
 * type and stores it on target. The three clickable views also get listeners that forward to the
 * page's onCrowdfundingRandomUsersClick, onPayClick and onCommentClick. unbind clears the fields
 * and the listeners and may be called only once per binding.
 */
package com.zenvano.fansclub.ui.crowdfundings;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.IdolTagsContainer;
import com.zenvano.fansclub.components.ImagesContainer;
import com.zenvano.fansclub.components.ItemHeader1;

import mehdi.sakout.fancybuttons.FancyButton;

public class CrowdfundingPageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private CrowdfundingPageActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners even after the page's
   * fields are cleared.
   */
  private View randomUsersView;

  private View payView;

  /**
   * btn_comment has no field on the page, so this is the only reference to it.
   */
  private View commentView;

  public CrowdfundingPageActivity_ViewBinding(final CrowdfundingPageActivity target,
      View source) {
    this.target = target;

    // Reused for the three views that need both a field and a listener.
    View view;
    // Each required lookup fails with an exception naming the field when the id is missing from
    // the layout or has another type, so a layout change surfaces at bind time.
    target.layoutCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.layout_collapsing_toolbar, "field 'layoutCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.containerScrollView = Utils.findRequiredViewAsType(source, R.id.container_scroll_view, "field 'containerScrollView'", NestedScrollView.class);
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", ImageView.class);
    target.textCountDown = Utils.findRequiredViewAsType(source, R.id.text_count_down, "field 'textCountDown'", TextView.class);
    target.viewProgressDetails = Utils.findRequiredViewAsType(source, R.id.view_progress_details, "field 'viewProgressDetails'", ProgressDetails.class);
    target.textTimeFrom = Utils.findRequiredViewAsType(source, R.id.text_time_from, "field 'textTimeFrom'", TextView.class);
    target.textTimeTo = Utils.findRequiredViewAsType(source, R.id.text_time_to, "field 'textTimeTo'", TextView.class);
    target.viewItemHeader = Utils.findRequiredViewAsType(source, R.id.view_item_header, "field 'viewItemHeader'", ItemHeader1.class);
    target.textViewCount = Utils.findRequiredViewAsType(source, R.id.text_view_count, "field 'textViewCount'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.containerImages = Utils.findRequiredViewAsType(source, R.id.container_images, "field 'containerImages'", ImagesContainer.class);
    target.containerIdolTags = Utils.findRequiredViewAsType(source, R.id.container_idol_tags, "field 'containerIdolTags'", IdolTagsContainer.class);
    target.viewRankingQuickview = Utils.findRequiredViewAsType(source, R.id.view_ranking_quickview, "field 'viewRankingQuickview'", PaymentRankingQuickview.class);
    view = Utils.findRequiredView(source, R.id.view_random_users, "field 'viewRandomUsers' and method 'onCrowdfundingRandomUsersClick'");
    target.viewRandomUsers = Utils.castView(view, R.id.view_random_users, "field 'viewRandomUsers'", PaymentRandomUsersView.class);
    randomUsersView = view;
    // The debouncing listener ignores taps that repeat too quickly before forwarding to the page's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCrowdfundingRandomUsersClick(v);
      }
    });
    target.containerLikesComments = Utils.findRequiredViewAsType(source, R.id.container_likes_comments, "field 'containerLikesComments'", FragmentContainer.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onPayClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", FancyButton.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayClick(v);
      }
    });
    // Only the method is bound here; the page keeps no field for this button.
    view = Utils.findRequiredView(source, R.id.btn_comment, "method 'onCommentClick'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommentClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies and clears target first, so a repeat call throws instead of acting on a page that is
    // already unbound.
    CrowdfundingPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutCollapsingToolbar = null;
    target.containerScrollView = null;
    target.imageCover = null;
    target.textCountDown = null;
    target.viewProgressDetails = null;
    target.textTimeFrom = null;
    target.textTimeTo = null;
    target.viewItemHeader = null;
    target.textViewCount = null;
    target.textTitle = null;
    target.textContent = null;
    target.containerImages = null;
    target.containerIdolTags = null;
    target.viewRankingQuickview = null;
    target.viewRandomUsers = null;
    target.containerLikesComments = null;
    target.btnPay = null;

    // Listeners are removed as well as references, so these views no longer call into the page
    // after unbind.
    randomUsersView.setOnClickListener(null);
    randomUsersView = null;
    payView.setOnClickListener(null);
    payView = null;
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
