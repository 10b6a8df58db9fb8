/*
 * One card in the recommended-idols strip: an avatar with a title label, filled from a tag record.
 * setFromRemoteObject keeps the record, gives the avatar the tag's "id", loads the "avatar" URL
 * and shows "name" as the title. setImageAvatar and setTitle can also be called on their own to
 * change one part.
 */
package com.zenvano.fansclub.ui.idol_main;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout;

public class IdolRecommendTag extends BaseLinearLayout {

    /**
     * The last record passed to setFromRemoteObject; it is null until that method is first called.
     */
    private RemoteObject remoteObject;

    @BindView(R.id.image_avatar)
    IdolRecommendImageAvatar imageAvatar;

    @BindView(R.id.text_title)
    TextView textTitle;

    public IdolRecommendTag(Context context) {
        this(context, null);
    }

    public IdolRecommendTag(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IdolRecommendTag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.view_idol_recommend_tag, this);
        // Must run after inflate so that image_avatar and text_title exist to bind;
        // setFromRemoteObject relies on both bound fields.
        ButterKnife.bind(this);
    }


    public void setFromRemoteObject(RemoteObject object) {
        remoteObject = object;

        imageAvatar.setIdolTagId(remoteObject.getLong("id"));
        setImageAvatar(remoteObject.getString("avatar"));
        setTitle(remoteObject.getString("name"));
    }

    public void setImageAvatar(String imageUrl) {
        imageAvatar.setAvatar(imageUrl, false);
    }

    public void setTitle(String title) {
        textTitle.setText(title);
    }
}
