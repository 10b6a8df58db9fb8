/*
 * Builds a user row from the view_followable_user layout and fills it from a user record. The
 * child views are looked up in inject rather than in a constructor, so the fields can't be final,
 * and setFromRemoteObject needs inject to have run first. The avatar and the name line each get
 * the user id, while the follow button gets the whole record.
 */
package com.zenvano.fansclub.ui.follows;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.FollowButton;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.components.NameLine;
import com.zenvano.fansclub.ui.BaseRelativeLayout;
import com.zenvano.fansclub.ui.RemoteItem;
import com.zenvano.fansclub.utils.ImageLoader2;

/**
 * A user with avatar, name, signature and a follow button; the avatar and the name open the
 * user's profile. Also a row of the follower and following lists.
 */
public class FollowableUser extends BaseRelativeLayout implements RemoteItem {

    private ImageAvatar imageAvatar;
    private NameLine nameLine;
    private TextView textSignature;
    private FollowButton btnFollow;

    public FollowableUser(Context context) {
        this(context, null);
    }

    public FollowableUser(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowableUser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        // The base injection runs before this row inflates its own layout into itself.
        super.inject(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.view_followable_user, this);
        imageAvatar = findViewById(R.id.image_avatar);
        nameLine = findViewById(R.id.name_line);
        textSignature = findViewById(R.id.text_signature);
        btnFollow = findViewById(R.id.btn_follow);
    }

    @Override
    public void setFromRemoteObject(RemoteObject user) {
        // The id of the user being shown, compared below with currentUserId from the base class.
        long id = user.getLongValue("id");
        imageAvatar.setUserId(id);
        // The certify flag goes to the avatar and the male flag to the name line, both read with
        // isTrue.
        imageAvatar.setAvatar(user.getString("avatar"), user.isTrue("certify"));
        nameLine.setUserId(id);
        nameLine.setName(user.getString("nickName"));
        nameLine.setGender(user.isTrue("male"));
        ImageLoader2.getInstance().with(textSignature)
                .placeholder(R.string.common_text_default_signature)
                .text(user.getString("signature"));
        btnFollow.setUser(user);
        // nobody follows themselves
        btnFollow.setVisibility(id == currentUserId ? GONE : VISIBLE);
    }
}
