/*
 * Thumbnail that loads a post's image or video preview into the inherited imageMain view, and
 * hides itself when there is no URL. Image previews with a ratio under 0.95 go through Picasso
 * with a top-centered crop. Other images, and every video preview, go through ImageLoader. The
 * play overlay is always shown for a video, and for an image only when the caller passes
 * isThumbnail.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.common.base.Strings;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.ImageLoader;

public class SimplePostThumbnailView extends ImageThumbnailView {

    public SimplePostThumbnailView(Context context) {
        this(context, null);
    }

    public SimplePostThumbnailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimplePostThumbnailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyle) {
        super.inject(context, attrs, defStyle);
    }

    /**
     * Stores the image even when it is null. A null image or an empty webp URL hides the whole
     * view.
     */
    public void setImage(RemoteObject image, boolean isThumbnail) {
        this.image = image;

        String url = image != null ? image.getString("thumbnailUrlInWebp") : null;
        if (!Strings.isNullOrEmpty(url)) {
            // A null ratio falls through to ImageLoader. For example, ratio 0.5 takes the Picasso
            // crop path and 1.0 does not.
            Double ratio = image.getDouble("ratio");
            if (ratio != null && ratio < 0.95) {
                RequestCreator request = Picasso.with(getContext())
                        .load(url)
                        .error(R.drawable.bg_image_placeholder)
                        .placeholder(R.drawable.bg_image_placeholder)
                        .transform(new jp.wasabeef.picasso.transformations.CropTransformation(
                                jp.wasabeef.picasso.transformations.CropTransformation.GravityHorizontal.CENTER,
                                jp.wasabeef.picasso.transformations.CropTransformation.GravityVertical.TOP))
                        .resize(400, 400)  // 限制大小在400像素以内
                        .centerCrop();
                // only scale down, never enlarge beyond the resize target
                // The scale-down flag is only meaningful with a resize target; the 400x400 resize
                // above keeps this check from throwing.
                request.onlyScaleDown();
                request.into(imageMain, null);
            } else {
                ImageLoader.load(imageMain, url);
            }

            // The overlay is set in both directions on each call, so it follows isThumbnail for
            // this image.
            containerVideoPlay.setVisibility(isThumbnail ? VISIBLE : GONE);
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Uses the plain thumbnailUrl, and shows the play overlay whenever a URL exists.
     */
    public void setVideo(RemoteObject video) {
        this.video = video;
        String url = video != null ? video.getString("thumbnailUrl") : null;
        if (!Strings.isNullOrEmpty(url)) {
            ImageLoader.load(imageMain, url);
            containerVideoPlay.setVisibility(VISIBLE);
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }
}
