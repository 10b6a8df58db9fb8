/*
 * ButterKnife binding for RichInputVideoPicker: it fills videoPicker by id and type, then fills
 * textTip and gives it a click listener that calls onTipClick. Each lookup throws if its view is
 * missing.
 */
package com.zenvano.fansclub.ui.rich_input;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.VideoPicker;
import com.zenvano.fansclub.ui.BaseRelativeLayout_ViewBinding;

public class RichInputVideoPicker_ViewBinding extends BaseRelativeLayout_ViewBinding {
    private RichInputVideoPicker target;
    private View tipView;

    public RichInputVideoPicker_ViewBinding(final RichInputVideoPicker target, View source) {
        super(target, source);
        this.target = target;
        target.videoPicker = Utils.findRequiredViewAsType(source, R.id.view_video_picker, "field 'videoPicker'", VideoPicker.class);
        View view = Utils.findRequiredView(source, R.id.text_tip, "field 'textTip' and method 'onTipClick'");
        target.textTip = Utils.castView(view, R.id.text_tip, "field 'textTip'", TextView.class);
        this.tipView = view;
        // Debouncing keeps a quick double tap on the tip from opening two category dialogs.
        this.tipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onTipClick(clicked);
            }
        });
    }
}
