/*
 * Shows up to nine remote images in fixed slots and opens them in a viewer on tap. Each setter
 * stores the object for its slot and then loads or hides the matching ImageView. A click rebuilds
 * the nine stored objects in slot order and opens an ImageViewerDialog at the tapped slot's index.
 * The setters use the bound views, so calling one before inject has bound them would fail on a
 * null view.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.squareup.picasso.Picasso;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ImagesContainer extends BaseLinearLayout {
    @BindView(R.id.image_1)
    ImageView imageView1;
    @BindView(R.id.image_2)
    ImageView imageView2;
    @BindView(R.id.image_3)
    ImageView imageView3;
    @BindView(R.id.image_4)
    ImageView imageView4;
    @BindView(R.id.image_5)
    ImageView imageView5;
    @BindView(R.id.image_6)
    ImageView imageView6;
    @BindView(R.id.image_7)
    ImageView imageView7;
    @BindView(R.id.image_8)
    ImageView imageView8;
    @BindView(R.id.image_9)
    ImageView imageView9;
    /**
     * Kept per slot, nulls included, so onImageClick can hand the viewer the same objects the
     * slots display.
     */
    private RemoteObject image1;
    private RemoteObject image2;
    private RemoteObject image3;
    private RemoteObject image4;
    private RemoteObject image5;
    private RemoteObject image6;
    private RemoteObject image7;
    private RemoteObject image8;
    private RemoteObject image9;

    public ImagesContainer(Context context) {
        this(context, null);
    }

    public ImagesContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImagesContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyle) {
        super.inject(context, attrs, defStyle);
        // Inflation must come before bind, because the ImageView fields are looked up among the
        // inflated children.
        inflate(getContext(), R.layout.view_images_container, this);
        ButterKnife.bind(this);
    }

    /**
     * Passing null hides slot 1 and also stores null, which onImageClick then passes on at
     * position 0.
     */
    public void setImage1(RemoteObject image1) {
        this.image1 = image1;
        bindImage(this.imageView1, image1);
    }

    public void setImage2(RemoteObject image2) {
        this.image2 = image2;
        bindImage(this.imageView2, image2);
    }

    public void setImage3(RemoteObject image3) {
        this.image3 = image3;
        bindImage(this.imageView3, image3);
    }

    public void setImage4(RemoteObject image4) {
        this.image4 = image4;
        bindImage(this.imageView4, image4);
    }

    public void setImage5(RemoteObject image5) {
        this.image5 = image5;
        bindImage(this.imageView5, image5);
    }

    public void setImage6(RemoteObject image6) {
        this.image6 = image6;
        bindImage(this.imageView6, image6);
    }

    public void setImage7(RemoteObject image7) {
        this.image7 = image7;
        bindImage(this.imageView7, image7);
    }

    public void setImage8(RemoteObject image8) {
        this.image8 = image8;
        bindImage(this.imageView8, image8);
    }

    public void setImage9(RemoteObject image9) {
        this.image9 = image9;
        bindImage(this.imageView9, image9);
    }

    // Loads the image into the view, or hides the view when there is no image.
    private static void bindImage(ImageView imageView, RemoteObject image) {
        int visibility;
        if (image != null) {
            // The image comes from the object's "fullSizeUrl" value, and a placeholder drawable is
            // shown until the download finishes.
            Picasso.with(imageView.getContext()).load(image.getString("fullSizeUrl")).placeholder(R.drawable.bg_image_placeholder).into(imageView, null);
            visibility = 0;
        } else {
            // 8 is View.GONE, so an empty slot takes up no layout space; the 0 above is
            // View.VISIBLE.
            visibility = 8;
        }
        imageView.setVisibility(visibility);
    }

    @OnClick
    public void onImageClick(View view) {
        // Null entries are kept so that each list position equals its slot number minus one.
        List<RemoteObject> images = new ArrayList<>();
        images.add(this.image1);
        images.add(this.image2);
        images.add(this.image3);
        images.add(this.image4);
        images.add(this.image5);
        images.add(this.image6);
        images.add(this.image7);
        images.add(this.image8);
        images.add(this.image9);
        // indexOf finds the tapped view among the nine slots: tapping image_3 gives 2, which
        // points at image3 in the list; a view outside the nine would give -1.
        int imageIndex = Lists.newArrayList(new View[]{this.imageView1, this.imageView2, this.imageView3, this.imageView4, this.imageView5, this.imageView6, this.imageView7, this.imageView8, this.imageView9}).indexOf(view);
        new ImageViewerDialog(getContext(), images, imageIndex).show();
    }
}
