package com.zenvano.fansclub.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.a.a.k;
import com.squareup.a.u;
import com.squareup.a.x;
import com.squareup.a.y;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.ImageLoader;

/**
 * Thumbnail for a post image or video; the view hides itself when there is no usable URL.
 */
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
     * A null image or an image without "thumbnailUrlInWebp" hides the whole view. Images whose
     * ratio is under 0.95 are cropped to 400x400 from the top center; other ratios, including a
     * missing one, use the plain loader.
     */
    public void setImage(RemoteObject image, boolean isThumbnail) {
        this.image = image;

        String url = image != null ? image.getString("thumbnailUrlInWebp") : null;
        if (!k.a(url)) {
            Double ratio = image.getDouble("ratio");
            if (ratio != null && ratio < 0.95) {
                y request = u.a(getContext())
                        .a(url)
                        .a(R.drawable.bg_image_placeholder)
                        .b(R.drawable.bg_image_placeholder)
                        .a(new jp.wasabeef.picasso.transformations.b_2(
                                jp.wasabeef.picasso.transformations.b_2.a_2.CENTER,
                                jp.wasabeef.picasso.transformations.b_2.b_3.TOP))
                        .a(400, 400)  // 限制大小在400像素以内
                        .b();
                // only scale down, never enlarge beyond the resize target
                x.a_2 requestData = request.b;
                // The scale-down flag is only meaningful with a resize target; the 400x400 resize
                // above keeps this check from throwing.
                if (requestData.e == 0 && requestData.d == 0) {
                    throw new IllegalStateException("onlyScaleDown can not be applied without resize");
                }
                requestData.h = true;
                request.a(imageMain, null);
            } else {
                ImageLoader.loadImage(imageMain, url);
            }

            // The play overlay shows only when the caller marks the image as a video thumbnail.
            containerVideoPlay.setVisibility(isThumbnail ? VISIBLE : GONE);
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Videos always show the play overlay; a missing thumbnail URL hides the view.
     */
    public void setVideo(RemoteObject video) {
        this.video = video;
        String url = video != null ? video.getString("thumbnailUrl") : null;
        if (!k.a(url)) {
            ImageLoader.loadImage(imageMain, url);
            containerVideoPlay.setVisibility(VISIBLE);
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }
}
