// Stand-in for picasso-transformations' jp.wasabeef.picasso.transformations.BlurTransformation
// (jp.wasabeef:picasso-transformations, not served): a Picasso 2.5.2 Transformation that box-blurs the image
// (worked on a quarter-size copy, scaled back to the source size).
package jp.wasabeef.picasso.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class BlurTransformation implements Transformation {
    private static final int RADIUS = 6;
    private static final int SAMPLING = 4;

    /**
     * The context goes unused here, and the radius and sampling are fixed at 6 and 4. The
     * library's one-argument constructor instead passes the context to a RenderScript blur, with
     * radius 25 and sampling 1.
     */
    public BlurTransformation(Context context) {
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = Math.max(1, source.getWidth() / SAMPLING);
        int height = Math.max(1, source.getHeight() / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        int[] pixels = new int[width * height];
        int[] transposed = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        if (small != source) small.recycle();
        blurRows(pixels, transposed, width, height);
        blurRows(transposed, pixels, height, width);
        Bitmap blurred = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        Bitmap result = Bitmap.createScaledBitmap(blurred, source.getWidth(), source.getHeight(), true);
        if (result != blurred) blurred.recycle();
        if (result != source) source.recycle();
        return result;
    }

    // Averages each pixel with RADIUS neighbours on either side along its row, writing the result
    // transposed, so a second call blurs the columns.
    private static void blurRows(int[] in, int[] out, int width, int height) {
        int window = RADIUS * 2 + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -RADIUS; i <= RADIUS; i++) {
                int p = in[row + clamp(i, width)];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int x = 0; x < width; x++) {
                out[x * height + y] = (a / window) << 24 | (r / window) << 16 | (g / window) << 8 | b / window;
                int add = in[row + clamp(x + RADIUS + 1, width)];
                int remove = in[row + clamp(x - RADIUS, width)];
                a += (add >>> 24) - (remove >>> 24);
                r += ((add >> 16) & 0xff) - ((remove >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((remove >> 8) & 0xff);
                b += (add & 0xff) - (remove & 0xff);
            }
        }
    }

    private static int clamp(int i, int size) {
        return Math.max(0, Math.min(size - 1, i));
    }

    @Override
    public String key() {
        return "BlurTransformation(radius=" + RADIUS + ", sampling=" + SAMPLING + ")";
    }
}
