/*
 * Creates each page's ImageView only when instantiateItem asks for it and picks the loader from
 * the format at the same index. The view is added to the pager and returned as the page's key, and
 * destroyItem removes it again. The listener field is read at tap time, so it can be set after
 * pages exist.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.koushikdutta.ion.Ion;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One full-screen page per image; a gif is played (Ion), other formats are shown still (Picasso).
 * A tap on a page is handed to onImageViewerTouchListener.
 */
public class ImagePagerAdapter extends PagerAdapter {

    public interface OnImageViewerTouchListener {
        void onImageTouch(int position);
    }

    public OnImageViewerTouchListener onImageViewerTouchListener;
    private final Context context;
    private final List<String> fullSizeUrls;
    private final List<String> formats;

    public ImagePagerAdapter(Context context, List<String> fullSizeUrls, List<String> formats) {
        this.context = context;
        this.fullSizeUrls = fullSizeUrls;
        this.formats = formats;
    }

    @Override
    public int getCount() {
        // The page count comes from fullSizeUrls; formats must have at least as many entries, or
        // instantiateItem throws IndexOutOfBoundsException.
        return fullSizeUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String url = fullSizeUrls.get(position);
        // The match ignores case, so both GIF and gif play; a null format is shown still.
        if ("gif".equalsIgnoreCase(formats.get(position))) {
            Ion.with(imageView).load(url);
        } else {
            Picasso.with(context).load(url).placeholder(com.zenvano.fansclub.R.drawable.bg_image_placeholder).into(imageView);
        }
        imageView.setOnClickListener(v -> {
            // position is this page's own index, captured when the page was created.
            if (onImageViewerTouchListener != null) onImageViewerTouchListener.onImageTouch(position);
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
