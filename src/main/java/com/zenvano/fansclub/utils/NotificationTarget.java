/*
 * A Picasso target for a notification's big picture. Construction parks the instance in a static
 * set. Picasso then calls back with the bitmap or a failure, and either path posts the builder
 * through NotificationHelper and releases the instance.
 */
package com.zenvano.fansclub.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.app.NotificationCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashSet;
import java.util.Set;

/**
 * Shows a notification once its big picture has loaded, or without the picture when loading fails.
 */
public class NotificationTarget implements Target {

    // Picasso keeps targets only weakly; these are held until their picture arrives.
    private static final Set<NotificationTarget> pending = new HashSet<>();

    /**
     * The summary shown under the picture; unused when loading fails.
     */
    private final String message;
    private final NotificationCompat.Builder builder;

    public NotificationTarget(String message, NotificationCompat.Builder builder) {
        this.message = message;
        this.builder = builder;
        // Added on construction, so an instance stays in the set until one of the callbacks runs.
        // equals is not overridden, so each instance is held separately.
        pending.add(this);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(message));
        show();
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        show();
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }

    private void show() {
        // Removed before posting, so the target is released even if posting throws.
        pending.remove(this);
        NotificationHelper.show(builder);
    }
}
