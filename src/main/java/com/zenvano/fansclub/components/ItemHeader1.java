/*
 * Header row showing an avatar, a name line, a time and an optional divider, filled from either a
 * user object or an idol tag object. setUser and setIdolTag push the same kinds of values to the
 * NameLine and ImageAvatar children; they differ in the keys read and in the avatar flag.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseRelativeLayout;
import com.zenvano.fansclub.utils.ImageLoader2;

public class ItemHeader1 extends BaseRelativeLayout {
    @BindView(R.id.image_avatar)
    ImageAvatar imageAvatar;
    @BindView(R.id.name_line)
    NameLine nameLine;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.view_divider)
    View viewDivider;

    public ItemHeader1(Context context) {
        this(context, null);
    }

    public ItemHeader1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemHeader1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyle) {
        super.inject(context, attrs, defStyle);
        // Attribute index 0 of the ItemHeader1 styleable turns the divider on and is off when
        // absent; it is read before recycle frees the array.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemHeader1, 0, 0);
        boolean showDivider = typedArray.getBoolean(0, false);
        typedArray.recycle();
        inflate(getContext(), R.layout.view_item_header_1, this);
        ButterKnife.bind(this);
        // The divider flag is applied only after bind, since viewDivider is null until then.
        ImageLoader2.getInstance().with(this.viewDivider).visible(showDivider);
    }

    public void setTime(String time) {
        ImageLoader2.getInstance().with(this.textTime).text(time);
    }

    /**
     * The user must be non-null, and its "id" is given to both the name line and the avatar.
     */
    public void setUser(RemoteObject user) {
        this.nameLine.setUserId(user.getLong("id"));
        this.nameLine.setName(user.getString("nickName"));
        this.nameLine.setGender(user.getBoolean("male"));
        this.imageAvatar.setUserId(user.getLong("id"));
        this.imageAvatar.setAvatar(user.getString("avatar"), user.getBoolean("certify"));
    }

    public void setIdolTag(RemoteObject idolTag) {
        this.nameLine.setIdolTagId(idolTag.getLong("id"));
        this.nameLine.setName(idolTag.getString("name"));
        this.nameLine.setGender(idolTag.getBoolean("male"));
        this.imageAvatar.setIdolTagId(idolTag.getLong("id"));
        // An idol tag's avatar always gets true for the flag that setUser takes from "certify".
        this.imageAvatar.setAvatar(idolTag.getString("avatar"), true);
    }
}
