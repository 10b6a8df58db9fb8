/*
 * Shows one avatar with a title and opens the matching screen when tapped. It is filled by
 * setFromIdolTag or setFromUser, which store the item's id and pass the avatar data on to
 * ImageAvatar. The click handler then picks where to go from whichever stored id is positive.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout;
import com.zenvano.fansclub.ui.circles.IdolTagCircleActivity;
import com.zenvano.fansclub.ui.profile.ProfileActivity;
import com.zenvano.fansclub.utils.ActivityNavigator;

public class AvatarNameView extends BaseLinearLayout {
    @BindView(R.id.image_avatar)
    ImageAvatar imageAvatar;
    @BindView(R.id.text_title)
    TextView textTitle;

    /**
     * Both ids start at 0, which onViewClick treats as unset.
     */
    private long idolTagId;
    private long userId;

    public AvatarNameView(Context context) {
        this(context, null);
    }

    public AvatarNameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarNameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.view_avatar_name, this);
        ButterKnife.bind(this);
    }

    /**
     * A positive userId takes precedence and opens the profile. Otherwise a positive idolTagId
     * opens the idol tag circle. If neither id is set, the click does nothing beyond
     * ViewUtils.handleClick.
     */
    @OnClick
    public void onViewClick(View view) {
        ViewUtils.handleClick(view);

        if (userId > 0) {
            ActivityNavigator.start(getContext(), ProfileActivity.class, "userId", userId);
        } else if (idolTagId > 0) {
            ActivityNavigator.start(getContext(), IdolTagCircleActivity.class, "idolTagId", idolTagId);
        }
    }

    /**
     * Idol tag avatars always pass false for the certify flag, while users pass their own
     * "certify" value.
     */
    public void setFromIdolTag(RemoteObject idolTag) {
        idolTagId = idolTag.getLong("id");
        imageAvatar.setIdolTagId(idolTag.getLong("id"));
        imageAvatar.setAvatar(idolTag.getString("avatar"), false);

        textTitle.setText(idolTag.getString("name"));
    }

    public void setFromUser(RemoteObject user) {
        this.userId = user.getLong("id");
        imageAvatar.setUserId(user.getLong("id"));
        imageAvatar.setAvatar(user.getString("avatar"), user.getBoolean("certify"));

        textTitle.setText(user.getString("nickName"));
    }
}
