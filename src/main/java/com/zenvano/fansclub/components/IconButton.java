/*
 * Button made of an image icon inside a coloured container, plus a title. inject reads the title
 * attribute, inflates and binds the views, then sets it; the setters change the icon, the
 * container colour or the title afterwards.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvano.fansclub.R;
import android.support.v4.content.ContextCompat;
import com.zenvano.fansclub.ui.BaseLinearLayout;

public class IconButton extends BaseLinearLayout {

    @BindView(R.id.container_image_icon)
    FrameLayout containerImageIcon;
    @BindView(R.id.image_icon)
    ImageView imageIcon;
    @BindView(R.id.text_title)
    TextView textTitle;

    public IconButton(Context context) {
        this(context, null);
    }

    public IconButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);

        // Index 0 is the title attribute; the array is recycled before inflating because the value
        // is already copied.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconButton, 0, 0);
        String title = a.getString(0);
        a.recycle();

        inflate(getContext(), R.layout.view_icon_button, this);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, since textTitle is unset until then.
        setTitle(title);
    }

    public void setIcon(Drawable drawable) {
        imageIcon.setImageDrawable(drawable);
    }

    /**
     * color is a colour resource id resolved with ContextCompat; the container background must be
     * a GradientDrawable or the cast throws.
     */
    public void setIconBackgroundColor(int color) {
        GradientDrawable background = (GradientDrawable) containerImageIcon.getBackground();
        background.setColor(ContextCompat.getColor(getContext(), color));
    }

    public void setTitle(String title) {
        textTitle.setText(title);
    }

}
