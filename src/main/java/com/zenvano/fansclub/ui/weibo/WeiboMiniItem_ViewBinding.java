/*
 * Connects WeiboMiniItem's title, footer and thumbnail fields to the views in the given root, and
 * sends taps on the whole card to onWeiboClick. Each lookup is required, so a missing id makes the
 * binding throw.
 */
package com.zenvano.fansclub.ui.weibo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.SimplePostFooter;
import com.zenvano.fansclub.components.SimplePostThumbnailView;
import com.zenvano.fansclub.components.SmartTextView;
import com.zenvano.fansclub.ui.BaseFrameLayout_ViewBinding;

public class WeiboMiniItem_ViewBinding extends BaseFrameLayout_ViewBinding {
  private WeiboMiniItem target;
  private View rootView;

  public WeiboMiniItem_ViewBinding(WeiboMiniItem target, View view) {
    super(target, view);
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(view, R.id.text_title, "field 'textTitle'", SmartTextView.class);
    target.simplePostFooter = Utils.findRequiredViewAsType(view, R.id.simple_post_footer, "field 'simplePostFooter'", SimplePostFooter.class);
    target.image1 = Utils.findRequiredViewAsType(view, R.id.image_1, "field 'image1'", SimplePostThumbnailView.class);
    this.rootView = view;
    // The card has one click target, the root view, and the debouncing listener drops a repeat tap
    // that comes before the first is re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onWeiboClick(clickedView);
      }
    });
  }
}
