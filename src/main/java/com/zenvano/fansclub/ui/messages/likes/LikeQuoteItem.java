/*
 * Builds a like row from a like object. The avatar and name line come from its 'user', then the
 * time and the liked item's type name are set. A QuoteItem is made once per row and refilled from
 * 'likeItem' on every fill.
 */
package com.zenvano.fansclub.ui.messages.likes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.components.NameLine;
import com.zenvano.fansclub.ui.BaseRelativeLayout;
import com.zenvano.fansclub.ui.RemoteItem;
import com.zenvano.fansclub.utils.ActivityNavigator;

/**
 * A "someone liked your post" row: who liked, when, what kind of item, and a quote of the item.
 */
public class LikeQuoteItem extends BaseRelativeLayout implements RemoteItem {

    /**
     * These fields are set by ButterKnife.bind in inject, from views of item_like_quote.
     */
    @BindView(R.id.image_avatar)
    ImageAvatar imageAvatar;
    @BindView(R.id.name_line)
    NameLine nameLine;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.text_like_type)
    TextView textLikeType;
    @BindView(R.id.container_liked_item)
    FrameLayout containerLikedItem;

    /**
     * Made on the first fill and then kept, so a reused row does not add a second quote to its
     * container.
     */
    private QuoteItem quoteItem;

    public LikeQuoteItem(Context context) {
        this(context, null);
    }

    public LikeQuoteItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeQuoteItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);
        // The layout is inflated into this view before binding, because binding looks each view up
        // by id.
        inflate(getContext(), R.layout.item_like_quote, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setFromRemoteObject(RemoteObject like) {
        RemoteObject user = like.getObject("user");
        // The same user id goes to both the avatar and the name line.
        imageAvatar.setUserId(user.getLong("id"));
        imageAvatar.setAvatar(user.getString("avatar"), user.getBoolean("certify"));
        nameLine.setUserId(user.getLong("id"));
        nameLine.setName(user.getString("nickName"));
        nameLine.setGender(user.getBoolean("male"));
        textTime.setText(like.getTimeText(getContext(), "time", true));
        // The type code in likeItemType is turned into a display name by ActivityNavigator and
        // placed into the string resource.
        textLikeType.setText(getString(R.string.like_quote_item_text_like_type,
                ActivityNavigator.getItemTypeName(like.getString("likeItemType"))));

        // Only the first fill creates and adds the quote view; later fills just refill it.
        if (quoteItem == null) {
            quoteItem = new QuoteItem(getContext());
            containerLikedItem.addView(quoteItem);
        }
        // The quote is refilled on every call, so a reused row shows the current like's item.
        quoteItem.setFromRemoteObject(like.getObject("likeItem"));
    }
}
