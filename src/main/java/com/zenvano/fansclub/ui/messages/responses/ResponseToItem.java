/*
 * Renders one row for a reply to a comment: the replier's avatar, name and gender, the time, the
 * reply text, and a quote of the comment being answered. It inflates the same layout as the
 * comment row and fills it the same way. The only quote shown is a text quote built from the
 * nested "toComment" object and always typed as a comment. The quote view is created on the first
 * bind and reused on later binds of the same row.
 */
package com.zenvano.fansclub.ui.messages.responses;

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
import com.zenvano.fansclub.components.SmartTextView;
import com.zenvano.fansclub.ui.BaseRelativeLayout;
import com.zenvano.fansclub.ui.RemoteItem;
import com.zenvano.fansclub.ui.messages.QuoteTextItem;

public class ResponseToItem extends BaseRelativeLayout implements RemoteItem {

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

    private QuoteTextItem quoteTextItem;

    public ResponseToItem(Context context) {
        this(context, null);
    }

    public ResponseToItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResponseToItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * There is only one quote kind here, so no visibility switching is needed: the view is added
     * to the container once and rebinding just refills it.
     */
    private void setQuoteTextItem(RemoteObject commentItem) {
        if (quoteTextItem == null) {
            quoteTextItem = new QuoteTextItem(getContext());
            containerQuoteItem.addView(quoteTextItem);
        }
        // The type is fixed to "COMMENT" because the quoted object is always the comment being
        // replied to, never a news item.
        quoteTextItem.setItemType("COMMENT");
        quoteTextItem.setFromRemoteObject(commentItem);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);
        // The shared layout must contain every id bound below, including container_quote_item, or
        // binding fails.
        inflate(getContext(), R.layout.item_comment_to, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setFromRemoteObject(RemoteObject object) {
        RemoteObject user = object.getObject("user");
        imageAvatar.setUserId(user.getLong("id"));
        imageAvatar.setAvatar(user.getString("avatar"), user.getBoolean("certify"));
        nameLine.setUserId(user.getLong("id"));
        nameLine.setName(user.getString("nickName"));
        nameLine.setGender(user.getBoolean("male"));

        textTime.setText(object.getTimeText(getContext(), "time", true));
        textComment.setSmartText(object.getString("content"));
        // The reply's own fields come from the top level, while the quoted text comes from the
        // nested "toComment" object.
        setQuoteTextItem(object.getObject("toComment"));
    }

}
