/*
 * Shows a quoted item as one line of text, "@nickname：content", and opens that item's screen when
 * tapped. setFromRemoteObject stores the remote object and fills the text view, and onClick later
 * reads that same stored object, so it must be set before any click. For a comment, the click
 * follows the nested "commentItem" object. The class name, and for news the "type", then picks the
 * screen key that IntentHelper.openItem receives along with the item's "id".
 */
package com.zenvano.fansclub.ui.messages.likes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.SmartTextView;
import com.zenvano.fansclub.ui.BaseRelativeLayout;
import com.zenvano.fansclub.ui.RemoteItem;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.IntentHelper;

public class QuoteItem extends BaseRelativeLayout implements RemoteItem {

    @BindView(R.id.text_content)
    SmartTextView textContext;

    /**
     * Set by setFromRemoteObject and read by onClick, so it stays null until the item has been
     * bound to data.
     */
    private RemoteObject remoteObject;

    public QuoteItem(Context context) {
        this(context, null);
    }

    public QuoteItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuoteItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);
        // Inflates item_quote into this layout itself; ButterKnife.bind has to run after this so
        // that text_content exists when the field is bound.
        inflate(getContext(), R.layout.item_quote, this);
        ButterKnife.bind(this);
        setTransparentRippleBackground();
    }

    @Override
    public void setFromRemoteObject(RemoteObject remoteObject) {
        this.remoteObject = remoteObject;
        setNameAndContent(remoteObject);
    }

    private void setNameAndContent(RemoteObject remoteObject) {
        // The name comes from the nested "user" object, and the content text comes from
        // ActivityNavigator.getContentText.
        String targetName = remoteObject.getObject("user").getString("nickName");
        String quoteContent = ActivityNavigator.getContentText(remoteObject);
        // The separator is a full-width colon; for example, nickname "fan" and content "hello"
        // give "@fan：hello".
        textContext.setSmartText(String.format("@%s：%s", targetName, quoteContent));
    }

    @OnClick
    public void onClick(View view) {
        ViewUtils.handleClick(view);
        RemoteObject objectToClick;
        // A comment opens the item it was written on
        if (remoteObject.getString("className").equals("CommentView")) {
            // The commented item's own object supplies the className and id used below, so tapping
            // a comment opens what was commented on.
            objectToClick = remoteObject.getObject("commentItem");
        } else {
            objectToClick = remoteObject;
        }
        String objectClass = objectToClick.getString("className");
        // Class names not listed here, and news types other than the three below, open nothing; a
        // null class name would make this String switch throw NullPointerException.
        switch (objectClass) {
            case "TweetView":
                IntentHelper.openItem(getContext(), "TWEET",
                        objectToClick.getLong("id"));
                break;
            case "CrowdfundingView":
                IntentHelper.openItem(getContext(), "CROWDFUNDING",
                        objectToClick.getLong("id"));
                break;
            case "IdolSaleView":
                IntentHelper.openItem(getContext(), "IDOL_SALE",
                        objectToClick.getLong("id"));
                break;
            case "NewsView":
                // A news item's "type" picks which of three news screen keys is opened with the
                // same id.
                String newsType = objectToClick.getString("type");
                switch (newsType) {
                    case "ARTICLE":
                        IntentHelper.openItem(getContext(), "NEWS_ARTICLE",
                                objectToClick.getLong("id"));
                        break;
                    case "VIDEO":
                        IntentHelper.openItem(getContext(), "NEWS_VIDEO",
                                objectToClick.getLong("id"));
                        break;
                    case "GALLERY":
                        IntentHelper.openItem(getContext(), "NEWS_GALLERY",
                                objectToClick.getLong("id"));
                        break;
                }
                break;
        }
    }
}
