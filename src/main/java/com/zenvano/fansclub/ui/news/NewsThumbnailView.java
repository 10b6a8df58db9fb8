/*
 * Loads a remote image's thumbnail into the inherited imageMain with Picasso and shows or hides
 * the video play overlay to match. setImage stores the image object, the video flag and the sort
 * key in fields, then hides the whole view when there is no thumbnail URL. Images with a "ratio"
 * below 0.95 are cropped from the top centre to at most 400x400; the rest are fitted to the view's
 * bounds.
 */
package com.zenvano.fansclub.ui.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.common.base.Strings;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ImageThumbnailView;

import jp.wasabeef.picasso.transformations.CropTransformation;

public class NewsThumbnailView extends ImageThumbnailView {
    private boolean isVideo;

    private long sortKey;

    public NewsThumbnailView(Context context) {
        this(context, null);
    }

    public NewsThumbnailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsThumbnailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyle) {
        super.inject(context, attrs, defStyle);
    }

    public void setImage(RemoteObject imageRemoteObject,
                         boolean isVideo,
                         long sortKey) {
        this.image = imageRemoteObject;
        this.isVideo = isVideo;
        this.sortKey = sortKey;
        // imageUrl stays null when image is null, so the isNullOrEmpty check covers both a missing
        // object and a missing or empty URL, and image is non-null inside that branch.
        String imageUrl = null;
        if (image != null) {
            imageUrl = image.getString("thumbnailUrl");
        }
        if (!Strings.isNullOrEmpty(imageUrl)) {
            // For example, a ratio of 0.75 takes the crop path and is resized and centre-cropped
            // to 400x400, while 1.0 or 1.5 take the fit path.
            if (image.getDouble("ratio") < 0.95) {
                RequestCreator requestCreator = Picasso.with(getContext())
                        .load(imageUrl)
                        .error(R.drawable.bg_image_placeholder)
                        .placeholder(R.drawable.bg_image_placeholder)
                        .transform(new CropTransformation(CropTransformation.GravityHorizontal.CENTER,
                                CropTransformation.GravityVertical.TOP))
                        .resize(400, 400)
                        .centerCrop();
                // Only scale down, which needs a target size: onlyScaleDown throws without the
                // resize above, and small images are not enlarged to 400x400.
                requestCreator.onlyScaleDown();
                // No callback is passed, so load success or failure only shows in the placeholder
                // and error drawables.
                requestCreator.into(imageMain, null);

            } else {
                RequestCreator requestCreator = Picasso.with(getContext())
                        .load(imageUrl)
                        .error(R.drawable.bg_image_placeholder)
                        .placeholder(R.drawable.bg_image_placeholder);
                // Only the fit path turns off Picasso's fade-in; the crop path keeps the default
                // fade.
                requestCreator.noFade();
                // fit() waits until imageMain has been measured and resizes the image to its
                // bounds.
                requestCreator.fit()
                        .into(imageMain, null);
            }
            if (isVideo) {
                containerVideoPlay.setVisibility(View.VISIBLE);
            } else {
                containerVideoPlay.setVisibility(View.GONE);
            }
            // The GIF label is hidden for every thumbnail this view shows.
            textGif.setVisibility(View.GONE);
            setVisibility(VISIBLE);
        } else {
            // GONE removes the view from layout, so an item without a thumbnail takes no space;
            // the overlay visibility is left as it was.
            setVisibility(GONE);
        }
    }
}
