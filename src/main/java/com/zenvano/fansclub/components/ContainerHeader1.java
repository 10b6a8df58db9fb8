/*
 * Section header with an icon, a highlight view, a title, a title image and two function buttons.
 * inject reads the styled attributes into locals, recycles the TypedArray, inflates and binds the
 * layout, then hands those values to an ImageLoader2 builder chain and sets the first button's
 * focus colour. Later setters change the icon, the title and the buttons' text and listeners.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseRelativeLayout;
import com.zenvano.fansclub.utils.ImageLoader2;

import mehdi.sakout.fancybuttons.FancyButton;

public class ContainerHeader1 extends BaseRelativeLayout {
    @BindView(R.id.view_highlight) View viewHighLight;
    @BindView(R.id.image_icon) ImageView imageIcon;
    @BindView(R.id.text_title) TextView textTitle;
    @BindView(R.id.image_title) ImageView imageTitle;
    @BindView(R.id.btn_func1) FancyButton btnFunc1;
    @BindView(R.id.btn_func2) FancyButton btnFunc2;

    public ContainerHeader1(Context context) {
        this(context, null);
    }

    public ContainerHeader1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContainerHeader1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyle) {
        super.inject(context, attrs, defStyle);

        // attribute indices within R.styleable.ContainerHeader1
        TypedArray typedAttr = context.obtainStyledAttributes(attrs, R.styleable.ContainerHeader1, 0, 0);
        // Each index is a position in R.styleable.ContainerHeader1 and must stay in step with it.
        // Each getter returns the default passed to it when the attribute is unset: titleSize
        // falls back to 14 dp converted by dpToPx, and titleColor falls back to
        // R.color.TextSecondaryDark.
        int defaultIconResId = typedAttr.getResourceId(3, 0);
        boolean showHighlight = typedAttr.getBoolean(4, true);
        String titleText = typedAttr.getString(8);
        int titleColor = typedAttr.getColor(5, getResources().getColor(R.color.TextSecondaryDark));
        float titleSize = typedAttr.getDimension(6, dpToPx(14.0F));
        int defaultButton1ResId = typedAttr.getResourceId(7, 0);
        int highlightColor = typedAttr.getColor(2, getResources().getColor(R.color.colorAccent));
        int button1Color = typedAttr.getColor(0, getResources().getColor(R.color.blue_steel));
        int button1FocusedColor = typedAttr.getColor(1, getResources().getColor(R.color.blue_oleo));
        // Every value is already copied into a local, so the array can be recycled before the
        // views exist.
        typedAttr.recycle();

        inflate(getContext(), R.layout.view_container_header1, this);
        ButterKnife.bind(this);

        // In the chain, each with(...) names a view, and the calls after it carry the values read
        // above for that view; oval() is called as its own statement before each placeholder.
        ImageLoader2.Builder iconBuilder = ImageLoader2.getInstance().with(imageIcon);
        iconBuilder.oval();
        ImageLoader2.Builder titleImageBuilder = iconBuilder
                .placeholder(defaultIconResId)
                .with(viewHighLight)
                .backgroundColor(highlightColor)
                .visible(showHighlight)
                .with(textTitle)
                .textColor(titleColor)
                .textSize(titleSize)
                .text(titleText)
                .with(imageTitle);
        titleImageBuilder.oval();
        titleImageBuilder
                .placeholder(defaultButton1ResId)
                .with(btnFunc1)
                .backgroundColor(button1Color);

        // The focused colour is set directly on the FancyButton; only btnFunc1 gets colours from
        // the attributes.
        btnFunc1.setFocusBackgroundColor(button1FocusedColor);
    }

    public void setIconDrawable(Drawable drawable) {
        ImageLoader2.getInstance().with(imageIcon).load(drawable);
    }

    public void setTitle(String title) {
        textTitle.setText(title);
    }

    /**
     * Setting text also makes the button visible; this variant does that and then replaces any
     * earlier click listener.
     */
    public void setFuncButton1(String text, View.OnClickListener listener) {
        setFuncButton1(text);
        btnFunc1.setOnClickListener(listener);
    }

    public void setFuncButton1(String text) {
        btnFunc1.setText(text);
        btnFunc1.setVisibility(VISIBLE);
    }

    public void setFuncButton2(String text, View.OnClickListener listener) {
        setFuncButton2(text);
        btnFunc2.setOnClickListener(listener);
    }

    public void setFuncButton2(String text) {
        btnFunc2.setText(text);
        btnFunc2.setVisibility(VISIBLE);
    }
}
