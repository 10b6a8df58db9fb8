/*
 * Binds the rounded image and close button of a CloseableImageView and sends close-button taps to
 * onCloseClick.
 */
package com.zenvano.fansclub.components;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.Button;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseFrameLayout_ViewBinding;

public class CloseableImageView_ViewBinding extends BaseFrameLayout_ViewBinding {
  private CloseableImageView target;
  private View view;

  public CloseableImageView_ViewBinding(final CloseableImageView target, View source) {
    super(target, source);

    this.target = target;

    target.imageMain = Utils.findRequiredViewAsType(source, R.id.image_main, "field 'imageMain'", RoundedImageView.class);
    // The button lookup doubles as the click target, and both views are required, so missing ids
    // fail at binding time. The debouncing listener drops rapid repeat taps, so a quick double tap
    // reaches the close handler once.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onCloseClick'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onCloseClick(p0);
      }
    });
  }

}
