/*
 * Binds VideoPicker's player, select button and close button to views in the given source, after
 * the superclass binds its own fields. Each required lookup throws if the id is missing or the
 * view has the wrong type, and the quoted field and method names go into that error message.
 * Debounced click listeners forward taps on btn_select and btn_close to onSelectBtnClick and
 * onCloseBtnClick.
 */
package com.zenvano.fansclub.components;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseRelativeLayout_ViewBinding;
import com.zenvano.fansclub.ui.videos.StandardVideoPlayer;

public class VideoPicker_ViewBinding extends BaseRelativeLayout_ViewBinding {

    private VideoPicker target;
    private View btnSelectView;
    private View btnCloseView;

    public VideoPicker_ViewBinding(final VideoPicker target, View source) {
        super(target, source);
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.btn_select,
                "field 'btnSelect' and method 'onSelectBtnClick'"
        );
        target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'",
                ImageView.class
        );
        btnSelectView = view;
        // ButterKnife's debouncing listener ignores a tap that comes right after another, so a
        // fast double tap cannot launch the picker twice.
        btnSelectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSelectBtnClick(clickedView);
            }
        });
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'",
                StandardVideoPlayer.class
        );
        // The same local variable is reused for the close button once the select button has been
        // wired.
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onCloseBtnClick'");
        target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
        btnCloseView = view;
        btnCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCloseBtnClick(clickedView);
            }
        });
    }
}
