// Stand-in for picasso-transformations' jp.wasabeef.picasso.transformations.CropTransformation
// (jp.wasabeef:picasso-transformations, not served): a Picasso 2.5.2 Transformation that crops the image to
// a square, placed by the given gravities.
package jp.wasabeef.picasso.transformations;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class CropTransformation implements Transformation {

    public enum GravityHorizontal {
        LEFT, CENTER, RIGHT
    }

    public enum GravityVertical {
        TOP, CENTER, BOTTOM
    }

    private final GravityHorizontal gravityHorizontal;
    private final GravityVertical gravityVertical;

    /**
     * The library's CropTransformation takes a crop size or an aspect ratio next to the gravities.
     * This stub always crops to the square of the shorter side, like an aspect ratio of 1.
     */
    public CropTransformation(GravityHorizontal gravityHorizontal, GravityVertical gravityVertical) {
        this.gravityHorizontal = gravityHorizontal;
        this.gravityVertical = gravityVertical;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        int spareX = source.getWidth() - size;
        int spareY = source.getHeight() - size;
        int left = gravityHorizontal == GravityHorizontal.LEFT ? 0
                : gravityHorizontal == GravityHorizontal.CENTER ? spareX / 2 : spareX;
        int top = gravityVertical == GravityVertical.TOP ? 0
                : gravityVertical == GravityVertical.CENTER ? spareY / 2 : spareY;
        Bitmap result = Bitmap.createBitmap(source, left, top, size, size);
        if (result != source) source.recycle();
        return result;
    }

    @Override
    public String key() {
        return "CropTransformation(gravityHorizontal=" + gravityHorizontal
                + ", gravityVertical=" + gravityVertical + ")";
    }
}
