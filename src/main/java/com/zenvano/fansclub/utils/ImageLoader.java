/*
 * Applies the grey placeholder drawable through ImageLoader2, then loads either a url or the
 * fullSizeUrl of a server image object.
 */
package com.zenvano.fansclub.utils;

import android.widget.ImageView;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;

/**
 * Loads a picture into an image view, with the grey placeholder while it loads or when it fails.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void load(ImageView imageView, String url) {
        // Each call makes a new builder, so no options carry over from earlier loads. A null url
        // shows the placeholder.
        ImageLoader2.getInstance().with(imageView).placeholder(R.drawable.bg_image_placeholder).load(url);
    }

    /**
     * An image object of the server (fullSizeUrl, thumbnailUrl, ...); null shows the placeholder.
     */
    public static void load(ImageView imageView, RemoteObject image) {
        // Reads only fullSizeUrl, never another size.
        load(imageView, image == null ? null : image.getString("fullSizeUrl"));
    }
}
