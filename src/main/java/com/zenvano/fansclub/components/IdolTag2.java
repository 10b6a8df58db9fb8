/*
 * Compact idol-tag view showing an avatar and a title filled from a RemoteObject, which opens the
 * tag's circle screen when tapped. setFromRemoteObject stores the object and fills the views. The
 * click handler later reads the id from that same stored object, so the data must be set before
 * the view is tapped.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.ui.BaseLinearLayout;
import com.zenvano.fansclub.ui.circles.IdolTagCircleActivity;

public class IdolTag2 extends BaseLinearLayout {
    @BindView(R.id.image_avatar)
    ImageAvatar imageAvatar;
    @BindView(R.id.text_title)
    TextView textTitle;

    private RemoteObject idolTag;

    public IdolTag2(Context context) {
        this(context, null);
    }

    public IdolTag2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IdolTag2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void inject(Context context, AttributeSet attributeSet, int defStyle) {
        super.inject(context, attributeSet, defStyle);
        // Inflating must come before binding so the avatar and title views exist when ButterKnife
        // looks them up.
        inflate(getContext(), R.layout.view_idol_tag2, this);
        ButterKnife.bind(this);
    }

    /**
     * With no ids given, the click handler is bound to this view itself.
     */
    @OnClick
    public void onViewClick(View view) {
        ViewUtils.handleClick(view);
        // The id already given to the avatar is unboxed and passed to the circle screen as its
        // idolTagId extra.
        ActivityNavigator.start(getContext(), IdolTagCircleActivity.class, "idolTagId", idolTag.getLong("id").longValue());
    }

    public void setFromRemoteObject(RemoteObject idolTag) {
        this.idolTag = idolTag;
        imageAvatar.setIdolTagId(idolTag.getLong("id"));
        imageAvatar.setAvatar(idolTag.getString("avatar"), false);
        setTitle(idolTag.getString("name"));
    }

    public void setTitle(String title) {
        textTitle.setText(title);
    }
}
