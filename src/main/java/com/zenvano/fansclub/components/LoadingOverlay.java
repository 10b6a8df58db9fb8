/*
 * Overlay whose only settable part is a title text. The layout is inflated into this frame and the
 * title view is bound during inject, so setTitle works once construction has finished.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseFrameLayout;

public class LoadingOverlay extends BaseFrameLayout {
    @BindView(R.id.text_title)
    TextView textTitle;

    public LoadingOverlay(Context context) {
        this(context, null);
    }

    public LoadingOverlay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void inject(Context context, AttributeSet attributeSet, int defStyle) {
        super.inject(context, attributeSet, defStyle);
        // Inflating first lets ButterKnife find text_title among the new children.
        inflate(getContext(), R.layout.view_loading_overlay, this);
        ButterKnife.bind(this);
    }

    public void setTitle(String title) {
        textTitle.setText(title);
    }
}
