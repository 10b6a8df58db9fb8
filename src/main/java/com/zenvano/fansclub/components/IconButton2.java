/*
 * Button pairing an icon-font glyph with a title. inject reads icon colour and size and title text
 * and size from attributes, inflates the layout and applies them; later setters change the glyph
 * or the colours.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout;

public class IconButton2 extends BaseLinearLayout {

    @BindView(R.id.text_icon)
    TextView textIcon;
    @BindView(R.id.text_title)
    TextView textTitle;

    public IconButton2(Context context) {
        this(context, null);
    }

    public IconButton2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconButton2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);

        // Index 0 is the icon colour, 1 the icon size, 2 the title and 3 the title size.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconButton2, 0, 0);

        int iconColor = a.getColor(0, getResources().getColor(
                R.color.TextHintIconDark));
        // getDimension returns pixels and the defaults go through dpToPx, so 28 and 12 are dp.
        float iconSize = a.getDimension(1, dpToPx(28.0F));

        String title = a.getString(2);
        float titleSize = a.getDimension(3, dpToPx(12.0F));

        a.recycle();

        inflate(getContext(), R.layout.view_icon_button2, this);
        ButterKnife.bind(this);

        this.textIcon.setTextColor(iconColor);
        // COMPLEX_UNIT_PX keeps the pixel value as it is; the plain setTextSize would read it as
        // sp and scale it again.
        this.textIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize);

        this.textTitle.setText(title);
        this.textTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
    }

    public void setIcon(String icon) {
        this.textIcon.setText(icon);
    }

    /**
     * color is a resource id resolved here, unlike the colour int read in inject.
     */
    public void setIconColor(int color) {
        this.textIcon.setTextColor(getResources().getColor(color));
    }

    public void setTitleColor(int color) {
        this.textTitle.setTextColor(getResources().getColor(color));
    }

}
