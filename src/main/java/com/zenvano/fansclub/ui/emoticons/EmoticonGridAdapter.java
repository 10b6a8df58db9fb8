/*
 * Grid adapter for one page of emoticon phrases. getView reuses an ImageView when it can and sizes
 * it to a square of columnWidth. It then asks EmoticonHelper for the phrase's drawable at two
 * thirds of that width.
 */
package com.zenvano.fansclub.ui.emoticons;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * One page of an emoticon set: each phrase's image in a square cell of the column width; the item of
 * a position is its phrase.
 */
public class EmoticonGridAdapter extends ArrayAdapter<String> {

    private final int columnWidth;

    public EmoticonGridAdapter(Context context, List<String> phrases, int columnWidth, int emoticonsType) {
        super(context, 0, phrases);
        this.columnWidth = columnWidth;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view that is not an ImageView is dropped, and a new ImageView is made.
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
        // The params are reset on every call, so a recycled cell takes the current column width.
        image.setLayoutParams(new AbsListView.LayoutParams(columnWidth, columnWidth));
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Integer division: a 90-pixel column gives a 60-pixel drawable, and a 100-pixel column
        // gives 66.
        image.setImageDrawable(EmoticonHelper.getDrawable(getContext(), getItem(position), columnWidth * 2 / 3));
        return image;
    }
}
