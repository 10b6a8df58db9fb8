/*
 * ButterKnife binding that fills the views and click handlers of RichInputTabs when that view
 * calls ButterKnife.bind. Each of the five tab buttons is looked up as a required view, cast into
 * its TextView field and given a debouncing click listener that calls the matching handler on the
 * target; the same view is also kept in a field of this binding. The function container and the
 * four panels are then looked up by id and type in one step. A missing or wrongly typed view makes
 * the lookup throw, and the message names the field and method it was meant for.
 */
package com.zenvano.fansclub.ui.rich_input;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout_ViewBinding;
import com.zenvano.fansclub.ui.emoticons.EmoticonsView;

public class RichInputTabs_ViewBinding extends BaseLinearLayout_ViewBinding {
    /**
     * The view whose fields and handlers are filled in; every listener below calls into it.
     */
    private RichInputTabs target;
    private View emoticonBtnView;
    private View pickImagesBtnView;
    private View cameraBtnView;
    private View videoBtnView;
    private View delBtnView;

    public RichInputTabs_ViewBinding(final RichInputTabs target, View source) {
        super(target, source);
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.btn_emoticon, "field 'btnEmoticon' and method 'onEmoticonBtnClick'");
        target.btnEmoticon = Utils.castView(view, R.id.btn_emoticon, "field 'btnEmoticon'", TextView.class);
        this.emoticonBtnView = view;
        // DebouncingOnClickListener drops a second click that arrives right after the first, so a
        // quick double tap does not run a tab handler twice and toggle the panels back.
        this.emoticonBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onEmoticonBtnClick(clicked);
            }
        });
        // Each following button repeats the same lookup, cast and listener steps with its own
        // handler.
        view = Utils.findRequiredView(source, R.id.btn_pick_images, "field 'btnPickImages' and method 'onImageBtnClick'");
        target.btnPickImages = Utils.castView(view, R.id.btn_pick_images, "field 'btnPickImages'", TextView.class);
        this.pickImagesBtnView = view;
        this.pickImagesBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onImageBtnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_camera, "field 'btnCamera' and method 'onCameraBtnClick'");
        target.btnCamera = Utils.castView(view, R.id.btn_camera, "field 'btnCamera'", TextView.class);
        this.cameraBtnView = view;
        this.cameraBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onCameraBtnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_video, "field 'btnVideo' and method 'onVideoBtnClick'");
        target.btnVideo = Utils.castView(view, R.id.btn_video, "field 'btnVideo'", TextView.class);
        this.videoBtnView = view;
        this.videoBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onVideoBtnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onDelBtnClick'");
        target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", TextView.class);
        this.delBtnView = view;
        this.delBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onDelBtnClick(clicked);
            }
        });
        // These five views have no click handler, so findRequiredViewAsType does the lookup and
        // the cast in one call.
        target.containerFuncTabs = Utils.findRequiredViewAsType(source, R.id.container_func_tabs, "field 'containerFuncTabs'", ViewGroup.class);
        target.viewEmoticons = Utils.findRequiredViewAsType(source, R.id.view_emoticons, "field 'viewEmoticons'", EmoticonsView.class);
        target.richInputImagesPicker = Utils.findRequiredViewAsType(source, R.id.view_rich_input_images_picker, "field 'richInputImagesPicker'", RichInputImagesPicker.class);
        target.richInputCameraPicker = Utils.findRequiredViewAsType(source, R.id.view_rich_input_camera_picker, "field 'richInputCameraPicker'", RichInputCameraPicker.class);
        target.richInputVideoPicker = Utils.findRequiredViewAsType(source, R.id.view_rich_input_video_picker, "field 'richInputVideoPicker'", RichInputVideoPicker.class);
    }
}
