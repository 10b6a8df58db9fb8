/*
 * Shows one idol tag circle as a compact toolbar card and opens that circle's screen when tapped.
 * inject inflates the layout and binds the avatar and two text views, so setFromRemoteObject must
 * only run after binding or those fields are null. setFromRemoteObject copies the tag's id,
 * avatar, name and follower count into the views, stores the id and start tab in fields, then
 * makes the card visible. onViewClick reads the same two fields to build the Intent, so a tap
 * always opens whatever tag was shown last.
 */
package com.zenvano.fansclub.ui.circles;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.ui.BaseRelativeLayout;
import com.zenvano.fansclub.utils.ActivityNavigator;

public class IdolTagCircleOnToolbar extends BaseRelativeLayout {

    /**
     * Stays 0 until setFromRemoteObject runs, so a tap before that sends 0 as the idolTagId extra.
     */
    private long idolTagId;
    /**
     * Forwarded as is to IdolTagCircleActivity; it may be null if the caller passes null.
     */
    private String initTabName;

    @BindView(R.id.image_avatar)
    ImageAvatar imageAvatar;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_details)
    TextView textDetails;

    public IdolTagCircleOnToolbar(Context context) {
        this(context, null);
    }

    public IdolTagCircleOnToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IdolTagCircleOnToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);
        // Inflating into this must come before ButterKnife.bind, because binding looks up
        // image_avatar, text_name and text_details among the children this inflate adds.
        inflate(getContext(), R.layout.view_idol_tag_circle_on_toolbar, this);
        ButterKnife.bind(this);
    }

    /**
     * With no id given, the click binding targets the whole card rather than one child.
     */
    @OnClick
    public void onViewClick(View view) {
        Intent intent = new Intent(getContext(), IdolTagCircleActivity.class);
        intent.putExtra("idolTagId", idolTagId);
        intent.putExtra("initTabName", initTabName);
        ActivityNavigator.start(getContext(), intent);
    }

    public void setFromRemoteObject(RemoteObject idolTag, String initTabName) {
        this.initTabName = initTabName;
        idolTagId = idolTag.getLong("id");
        imageAvatar.setIdolTagId(idolTag.getLong("id"));
        imageAvatar.setAvatar(idolTag.getString("avatar"), false);
        textName.setText(getString(R.string.idol_tag_circle_on_toolbar_text_name,
                idolTag.getString("name")));

        long followerCount = idolTag.getLong("followerCount");
        // A count of 0 or below shows the plain join prompt. A positive count, for example 1200,
        // is passed through ActivityNavigator.formatCount, and the result fills the joined string.
        if (followerCount > 0) {
            String text = ActivityNavigator.formatCount(getContext(), followerCount);
            textDetails.setText(getString(R.string.idol_tag_circle_on_toolbar_text_joined, text));
        } else {
            textDetails.setText(R.string.idol_tag_circle_on_toolbar_text_join);
        }

        // Visibility is set last, after the avatar and both texts are filled.
        setVisibility(VISIBLE);
    }
}
