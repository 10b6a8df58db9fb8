/*
 * Binds the select button and picked-image view of a CameraPicker and routes taps on the button to
 * onSelectBtnClick.
 */
package com.zenvano.fansclub.components;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseRelativeLayout_ViewBinding;

public class CameraPicker_ViewBinding extends BaseRelativeLayout_ViewBinding {
  private CameraPicker target;
  private View view;

  public CameraPicker_ViewBinding(final CameraPicker target, View source) {
    super(target, source);

    this.target = target;

    // One lookup serves both the field and the click listener, and the description names both uses
    // for the error a missing id raises. Both views are required. The debouncing listener drops
    // rapid repeat taps on the button.
    View clickView = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'onSelectBtnClick'");
    target.btnSelect = Utils.castView(clickView, R.id.btn_select, "field 'btnSelect'", ImageView.class);
    view = clickView;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onSelectBtnClick(p0);
      }
    });
    target.imageCameraPicked =
        Utils.findRequiredViewAsType(source, R.id.image_camera_picked, "field 'imageCameraPicked'",
            CloseableImageView.class);
  }
}
