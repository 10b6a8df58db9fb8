package com.zenvano.fansclub.ui.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.b.a.a.o;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestCreator;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ImageThumbnailView;

import jp.wasabeef.picasso.transformations.CropTransformation;

/**
 * Thumbnail for news items that crops wide or tall images differently and shows a play badge for
 * videos.
 */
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
    protected final void init(Context context, AttributeSet attrs, int defStyle) {
        super.init(context, attrs, defStyle);
    }

    /**
     * A null image object or empty URL hides the whole view instead of showing a placeholder.
     */
    public void setImage(RemoteObject imageRemoteObject,
                         boolean isVideo,
                         long sortKey) {
        this.remoteObject = imageRemoteObject;
        this.isVideo = isVideo;
        this.sortKey = sortKey;
        String imageUrl = null;
        if (remoteObject != null) {
            imageUrl = remoteObject.getString("thumbnailUrl");
        }
        if (!o.b(imageUrl)) {
            // Below 0.95 the image is treated as narrower than square: it is cropped from the top
            // centre into a 400x400 box.
            if (remoteObject.getDouble("ratio") < 0.95) {
                RequestCreator requestCreator = Picasso.with(getContext())
                        .load(imageUrl)
                        .a(R.drawable.bg_image_placeholder)
                        .b(R.drawable.bg_image_placeholder)
                        .transform(new CropTransformation(CropTransformation.GravityHorizontal.CENTER,
                                CropTransformation.GravityVertical.TOP))
                        .a(400, 400)
                        .b();
                // Only scale down, which needs a target size
                Request.Builder requestBuilder = requestCreator.b;
                // Same guard as Picasso's onlyScaleDown: flagging scale-down without a resize
                // target is invalid, so the resize above must stay before this.
                if (requestBuilder.e == 0 && requestBuilder.d == 0) {
                    throw new IllegalStateException("onlyScaleDown can not be applied without resize");
                }
                // Sets the scale-down flag directly on the request, so small images are not
                // enlarged to 400x400.
                requestBuilder.h = true;
                requestCreator.into(imageMain, null);

            } else {
                RequestCreator requestCreator = Picasso.with(getContext())
                        .load(imageUrl)
                        .a(R.drawable.bg_image_placeholder)
                        .b(R.drawable.bg_image_placeholder);
                // Flag set on the creator before the call below; squarer images keep their own
                // aspect instead of the top crop.
                requestCreator.c = true;
                requestCreator.a()
                        .into(imageMain, null);
            }
            if (isVideo) {
                containerVideoPlay.setVisibility(View.VISIBLE);
            } else {
                containerVideoPlay.setVisibility(View.GONE);
            }
            // News thumbnails never show the GIF label.
            textGif.setVisibility(View.GONE);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }
}
