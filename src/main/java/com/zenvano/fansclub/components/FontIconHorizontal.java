/*
 * Row pairing an icon-font glyph with a title, both styled from layout attributes. inject reads
 * text, colour and size for each plus the icon margin, inflates the layout and applies them
 * through ImageLoader2 chains; the setters change one property later.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.ImageLoader2;
import com.zenvano.fansclub.ui.BaseLinearLayout;

public class FontIconHorizontal extends BaseLinearLayout {

    @BindView(R.id.text_icon)
    TextView textIcon;
    @BindView(R.id.text_title2)
    TextView textTitle;

    public FontIconHorizontal(Context context) {
        this(context, null);
    }

    public FontIconHorizontal(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontIconHorizontal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);

        // Indices are positions in the FontIconHorizontal styleable and are not read in order:
        // title is 6, its colour 4, its size 5 and the icon margin 3.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontIconHorizontal, 0, 0);

        String icon = a.getString(0);
        int iconColor =
                a.getColor(1, getResources().getColor(
                        R.color.TextHintIconDark));
        // getDimension returns pixels, and the defaults go through dpToPx, so 16 and 4 are dp.
        float iconSize =
                a.getDimension(2, dpToPx(16.0F));

        String title = a.getString(6);
        int titleColor =
                a.getColor(4, getResources().getColor(
                        R.color.TextPrimaryDark));
        float titleSize =
                a.getDimension(5, dpToPx(16.0F));
        float iconMargin =
                a.getDimension(3, dpToPx(4.0F));

        a.recycle();

        inflate(getContext(), R.layout.view_font_icon_horizontal, this);
        ButterKnife.bind(this);

        // Each with switches which view the following calls style; the margin goes only in the
        // second of the four margin slots.
        ImageLoader2
                .getInstance()
                .with(textIcon)
                .textColor(iconColor)
                .textSize(iconSize)
                .margin(null, (int) iconMargin, null, null)
                .text(icon)
                .with(textTitle)
                .textColor(titleColor)
                .textSize(titleSize)
                .text(title);
    }

    public void setIcon(String icon) {
        ImageLoader2
                .getInstance()
                .with(textIcon)
                .text(icon);
    }

    /**
     * color is a colour resource id for textColorRes, not the colour int read in inject;
     * setTitleColor takes the same.
     */
    public void setIconColor(int color) {
        ImageLoader2
                .getInstance()
                .with(textIcon)
                .textColorRes(color);
    }

    public void setTitle(String title) {
        ImageLoader2
                .getInstance()
                .with(textTitle)
                .text(title);
    }

    public void setTitleColor(int color) {
        ImageLoader2
                .getInstance()
                .with(textTitle)
                .textColorRes(color);
    }

}
