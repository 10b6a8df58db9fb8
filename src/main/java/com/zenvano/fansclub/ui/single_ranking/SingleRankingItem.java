/*
 * Fills one ranking row from a response object. Rank and name go straight into text views, the
 * item type decides whether the avatar gets a user id or an idol tag id, and the value text comes
 * from the hosting SingleRankingActivity's formatValue.
 */
package com.zenvano.fansclub.ui.single_ranking;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.ui.BaseRelativeLayout;
import com.zenvano.fansclub.ui.RemoteItem;

/**
 * One row of a ranking: its place, the user's or idol tag's avatar (a tap opens it) and name, and
 * the value as the ranking screen formats it.
 */
public class SingleRankingItem extends BaseRelativeLayout implements RemoteItem {
    @BindView(R.id.text_index)
    TextView textIndex;
    @BindView(R.id.image_avatar)
    ImageAvatar imageAvatar;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_value)
    TextView textValue;

    public SingleRankingItem(Context context) {
        this(context, null);
    }

    public SingleRankingItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleRankingItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);
        // The layout must be inflated into this view before binding, or the bound ids cannot be
        // found.
        inflate(getContext(), R.layout.item_single_ranking, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setFromRemoteObject(RemoteObject item) {
        textIndex.setText(item.getString("rank"));
        // Any itemType other than "IDOL_TAG", including a missing one, is treated as a user.
        boolean idolTag = "IDOL_TAG".equals(item.getString("itemType"));
        // The other id is set to 0: for IDOL_TAG with id 42, userId is 0 and idolTagId is 42.
        imageAvatar.setUserId(idolTag ? 0 : item.getLongValue("id"));
        imageAvatar.setIdolTagId(idolTag ? item.getLongValue("id") : 0);
        imageAvatar.setAvatar(item.getString("avatar"), item.isTrue("certify"));
        textName.setText(item.getString("name"));
        // baseContext must be a SingleRankingActivity, or this cast throws.
        textValue.setText(((SingleRankingActivity) baseContext).formatValue(item));
    }
}
