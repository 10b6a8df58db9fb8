/*
 * Binds QuoteVideoItem's cover and play-icon image fields to the views with matching ids in
 * source, after the superclass constructor binds the fields of BaseQuoteItem.
 */
package com.zenvano.fansclub.ui.messages;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.BaseQuoteItem_ViewBinding;

public class QuoteVideoItem_ViewBinding extends BaseQuoteItem_ViewBinding {
  private QuoteVideoItem target;

  public QuoteVideoItem_ViewBinding(QuoteVideoItem target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing from source or the view there is not an ImageView.
    target.imageMain = Utils.findRequiredViewAsType(source, R.id.image_main, "field 'imageMain'", ImageView.class);
    target.imagePlayVideo = Utils.findRequiredViewAsType(source, R.id.image_play_video, "field 'imagePlayVideo'", ImageView.class);
  }
}
