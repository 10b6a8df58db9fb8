/*
 * Clickable label showing an idol tag's name on an accent-coloured background; a click opens
 * IdolTagCircleActivity for the id given to setIdolTag.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.ImageLoader2;
import com.zenvano.fansclub.ui.BaseRelativeLayout;
import com.zenvano.fansclub.ui.circles.IdolTagCircleActivity;

public class IdolTag extends BaseRelativeLayout {

    @BindView(R.id.text_value)
    TextView textValue;

    /**
     * Stays 0 until setIdolTag runs, so a click before then passes 0.
     */
    protected long idolTagId;

    public IdolTag(Context context) {
        this(context, null);
    }

    public IdolTag(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IdolTag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.view_idol_tag, this);
        ButterKnife.bind(this);

        int colorRes = R.color.colorAccent;

        // The background is made this tag's own first, so recolouring one tag leaves the others.
        ((GradientDrawable) containerMain.getBackground().mutate()).setColor(getResources().getColor(
                colorRes));
    }

    public long getIdolTagId() {
        return idolTagId;
    }

    @OnClick
    public void onIdolTagClick(View v) {
        // The id is passed as a long extra under the key idolTagId.
        ActivityNavigator.start(getContext(), IdolTagCircleActivity.class,
                "idolTagId", this.idolTagId);
    }

    /**
     * Stores the id used by clicks and shows the name.
     */
    public void setIdolTag(long idolTagId, String name) {
        this.idolTagId = idolTagId;

        ImageLoader2.getInstance()
            .with(textValue)
            .text(name);
    }

}
