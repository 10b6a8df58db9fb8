/*
 * Binds the nine image slots of an ImagesContainer after the base linear-layout binding runs
 * through super. For each id it finds the view, checks that it is an ImageView, stores it in the
 * container's field and in a field of its own, and routes its clicks to onImageClick. All slots
 * share that one click method, which works out the tapped slot from the view it receives.
 */
package com.zenvano.fansclub.components;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout_ViewBinding;

public class ImagesContainer_ViewBinding extends BaseLinearLayout_ViewBinding {
    private ImagesContainer target;
    /**
     * Each of these holds one slot's clickable view and is set once in the constructor.
     */
    private View viewImage1;
    private View viewImage2;
    private View viewImage3;
    private View viewImage4;
    private View viewImage5;
    private View viewImage6;
    private View viewImage7;
    private View viewImage8;
    private View viewImage9;

    public ImagesContainer_ViewBinding(final ImagesContainer target, View source) {
        super(target, source);
        this.target = target;
        // One lookup serves both the field and the click method, so the description names both for
        // the error raised when image_1 is absent.
        View view = Utils.findRequiredView(source, R.id.image_1, "field 'imageView1' and method 'onImageClick'");
        // castView fails with the field description if the view under image_1 is not an ImageView.
        target.imageView1 = Utils.castView(view, R.id.image_1, "field 'imageView1'", ImageView.class);
        this.viewImage1 = view;
        // The debouncing listener drops repeat clicks that come before it re-enables itself, so a
        // double tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                // The clicked view itself is passed on, which is how onImageClick tells the slots
                // apart.
                target.onImageClick(v);
            }
        });
        // Slots 2 to 9 repeat the slot 1 steps with their own ids and fields.
        View view2 = Utils.findRequiredView(source, R.id.image_2, "field 'imageView2' and method 'onImageClick'");
        target.imageView2 = Utils.castView(view2, R.id.image_2, "field 'imageView2'", ImageView.class);
        this.viewImage2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onImageClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.image_3, "field 'imageView3' and method 'onImageClick'");
        target.imageView3 = Utils.castView(view3, R.id.image_3, "field 'imageView3'", ImageView.class);
        this.viewImage3 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onImageClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.image_4, "field 'imageView4' and method 'onImageClick'");
        target.imageView4 = Utils.castView(view4, R.id.image_4, "field 'imageView4'", ImageView.class);
        this.viewImage4 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onImageClick(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.image_5, "field 'imageView5' and method 'onImageClick'");
        target.imageView5 = Utils.castView(view5, R.id.image_5, "field 'imageView5'", ImageView.class);
        this.viewImage5 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onImageClick(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.image_6, "field 'imageView6' and method 'onImageClick'");
        target.imageView6 = Utils.castView(view6, R.id.image_6, "field 'imageView6'", ImageView.class);
        this.viewImage6 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onImageClick(v);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.image_7, "field 'imageView7' and method 'onImageClick'");
        target.imageView7 = Utils.castView(view7, R.id.image_7, "field 'imageView7'", ImageView.class);
        this.viewImage7 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onImageClick(v);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.image_8, "field 'imageView8' and method 'onImageClick'");
        target.imageView8 = Utils.castView(view8, R.id.image_8, "field 'imageView8'", ImageView.class);
        this.viewImage8 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onImageClick(v);
            }
        });
        // Slot 9 completes the set. Each field is set from the same view whose clicks it forwards,
        // so indexOf in onImageClick finds every tapped slot.
        View view9 = Utils.findRequiredView(source, R.id.image_9, "field 'imageView9' and method 'onImageClick'");
        target.imageView9 = Utils.castView(view9, R.id.image_9, "field 'imageView9'", ImageView.class);
        this.viewImage9 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onImageClick(v);
            }
        });
    }
}
