/*
 * Renders one row for a comment a user left on some item: the commenter's avatar, name and gender,
 * the time, the comment text, and below it a quote of the item that was commented on. After
 * inflation binds the views, setFromRemoteObject reads the comment object and records its item
 * type. It fills the user and text views, then routes the nested "commentItem" object to either a
 * video quote view or a text quote view. Both quote views are created lazily inside the same
 * container and reused when the row is rebound, so only visibility changes between types.
 */
package com.zenvano.fansclub.ui.messages.comments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.components.NameLine;
import com.zenvano.fansclub.components.SmartTextView;
import com.zenvano.fansclub.ui.BaseRelativeLayout;
import com.zenvano.fansclub.ui.RemoteItem;
import com.zenvano.fansclub.ui.messages.QuoteTextItem;
import com.zenvano.fansclub.ui.messages.QuoteVideoItem;

public class CommentToItem extends BaseRelativeLayout implements RemoteItem {

    @BindView(R.id.image_avatar)
    ImageAvatar imageAvatar;
    @BindView(R.id.name_line)
    NameLine nameLine;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.text_comment)
    SmartTextView textComment;
    @BindView(R.id.container_quote_item)
    FrameLayout containerQuoteItem;

    /**
     * Taken from "commentItemType" on each bind; it picks the quote view and is passed on to
     * whichever quote view is shown, so it must be set before either setQuote method runs.
     */
    private String itemType;
    private long commentItemId;
    private QuoteTextItem quoteTextItem;
    private QuoteVideoItem quoteVideoItem;

    public CommentToItem(Context context) {
        this(context, null);
    }

    public CommentToItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentToItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Mirror of setQuoteVideoItem: the text quote is added to the container only on first use, and
     * any earlier video quote is hidden rather than removed.
     */
    private void setQuoteTextItem(RemoteObject commentItem) {
        if (quoteTextItem == null) {
            quoteTextItem = new QuoteTextItem(getContext());
            containerQuoteItem.addView(quoteTextItem);
        }
        if (quoteVideoItem != null) {
            quoteVideoItem.setVisibility(View.GONE);
        }
        quoteTextItem.setVisibility(View.VISIBLE);
        quoteTextItem.setItemType(itemType);
        quoteTextItem.setFromRemoteObject(commentItem);
    }

    /**
     * A recycled row can end up holding both quote views if it has shown both types; only the one
     * for the current type is kept visible.
     */
    private void setQuoteVideoItem(RemoteObject commentItem) {
        if (quoteVideoItem == null) {
            quoteVideoItem = new QuoteVideoItem(getContext());
            containerQuoteItem.addView(quoteVideoItem);
        }
        if (quoteTextItem != null) {
            quoteTextItem.setVisibility(View.GONE);
        }
        quoteVideoItem.setVisibility(View.VISIBLE);
        quoteVideoItem.setItemType(itemType);
        quoteVideoItem.setFromRemoteObject(commentItem);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);
        // Inflating into this view must come before ButterKnife.bind, because the binding looks up
        // the five child ids in the inflated layout and fails if any is absent.
        inflate(getContext(), R.layout.item_comment_to, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setFromRemoteObject(RemoteObject object) {
        itemType = object.getString("commentItemType");
        commentItemId = object.getLong("commentItemId");

        // The nested "user" object supplies the same "id" to both the avatar and the name line.
        RemoteObject user = object.getObject("user");
        imageAvatar.setUserId(user.getLong("id"));
        imageAvatar.setAvatar(user.getString("avatar"), user.getBoolean("certify"));
        nameLine.setUserId(user.getLong("id"));
        nameLine.setName(user.getString("nickName"));
        nameLine.setGender(user.getBoolean("male"));

        textTime.setText(object.getTimeText(getContext(), "time", true));
        textComment.setSmartText(object.getString("content"));

        // Only the exact value "NEWS_VIDEO" selects the video quote; any other type, including a
        // null one, falls to the text quote, and calling equals on the literal keeps a null type
        // from throwing.
        if ("NEWS_VIDEO".equals(itemType)) {
            setQuoteVideoItem(object.getObject("commentItem"));
        } else {
            setQuoteTextItem(object.getObject("commentItem"));
        }
    }
}
