/*
 * Image tile used as a list row. inject inflates the tile layout into the view itself and binds
 * the image field through ButterKnife. setFromRemoteObject then loads the fullSizeUrl of the
 * nested "image" object into that view with Picasso. Subclasses reuse the tile and override
 * onClick to act on taps.
 */
package com.zenvano.fansclub.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;

/**
 * An image tile: shows the item's image (image.fullSizeUrl); a tap goes to onClick.
 */
public class SimpleImageItem extends BaseRelativeLayout implements RemoteItem {

    @BindView(R.id.image) protected ImageView image;

    public SimpleImageItem(Context context) {
        this(context, null);
    }

    public SimpleImageItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleImageItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);
        // Using this view as the inflate root attaches the layout's children directly to it. This
        // must happen before bind, or R.id.image would not exist to be found.
        inflate(getContext(), R.layout.item_simple_image, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setFromRemoteObject(RemoteObject item) {
        RemoteObject imageModel = item.getObject("image");
        // An item without an image object loads nothing, so the ImageView keeps whatever drawable
        // it already had.
        if (imageModel != null) {
            Picasso.with(getContext()).load(imageModel.getString("fullSizeUrl")).into(image);
        }
    }

    /**
     * Does nothing here. CampaignItem overrides it and registers it as its click listener.
     */
    public void onClick(View view) {
    }
}
