/*
 * Renders one activity-feed entry: the acting user's avatar and name, a line naming the kind of
 * action, its time, and a quoted preview of the affected item. setFromRemoteObject reads
 * "historyItemType" first, because both the action label and the choice of preview depend on it.
 * An "ADD_NEWS_VIDEO" entry gets a QuoteVideoItem plus its title appended to the label; any other
 * type gets a QuoteTextItem with the nick name hidden. Each preview view is created once on first
 * use and reused, swapped into containerQuoteItem.
 */
package com.zenvano.fansclub.ui.messages.actions;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Strings;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.components.NameLine;
import com.zenvano.fansclub.components.SmartTextView;
import com.zenvano.fansclub.ui.BaseRelativeLayout;
import com.zenvano.fansclub.ui.RemoteItem;
import com.zenvano.fansclub.ui.messages.QuoteTextItem;
import com.zenvano.fansclub.ui.messages.QuoteVideoItem;

public class ActionItem extends BaseRelativeLayout implements RemoteItem {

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
     * Type code of the current entry, kept so the preview set up afterwards receives the same
     * value through setItemType.
     */
    private String itemType;
    /**
     * Created on first use and then kept, so rebinding this row reuses the same child view instead
     * of building a new one.
     */
    private QuoteTextItem quoteTextItem;
    private QuoteVideoItem quoteVideoItem;

    public ActionItem(Context context) {
        this(context, null);
    }

    public ActionItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Unknown action codes keep the default label "动态"; a null action is treated as unknown.
     */
    private void setComment(String action) {
        String actionName = "动态";

        // Java throws NullPointerException when a switch is given a null string, so nullToEmpty is
        // what lets a null action reach the default label.
        switch (Strings.nullToEmpty(action)) {
            case "ADD_TWEET":
                actionName = getString(R.string.common_text_tweet);
                break;

            case "ADD_CROWDFUNDING":
                actionName = getString(R.string.common_text_crowdfunding);
                break;

            case "ADD_IDOL_SALE":
                actionName = getString(R.string.common_text_idol_sale);
                break;

            case "ADD_NEWS_ARTICLE":
                actionName = getString(R.string.common_text_article);
                break;

            case "ADD_NEWS_GALLERY":
                actionName = getString(R.string.common_text_gallery_news);
                break;

            case "ADD_NEWS_VIDEO":
                actionName = getString(R.string.common_text_video);
                break;
        }

        // The chosen name is formatted into the action-type resource; for example, ADD_TWEET puts
        // the tweet label into it.
        textComment.setSmartText(getString(R.string.action_item_text_action_type, actionName));
    }

    private void setQuoteTextItem(RemoteObject item) {
        // Clearing first leaves exactly one preview in the container, since the previous call may
        // have added either kind.
        containerQuoteItem.removeAllViews();

        if (null == quoteTextItem) {
            quoteTextItem = new QuoteTextItem(getContext());
        }

        // Set on every call and before the item is bound, because the quote text is built during
        // setFromRemoteObject.
        quoteTextItem.setShouldHideNickName(true);
        quoteTextItem.setItemType(itemType);
        quoteTextItem.setFromRemoteObject(item);

        containerQuoteItem.addView(quoteTextItem);
    }

    private void setQuoteVideoItem(RemoteObject item) {
        containerQuoteItem.removeAllViews();

        if (null == quoteVideoItem) {
            quoteVideoItem = new QuoteVideoItem(getContext());
        }

        quoteVideoItem.setItemType(itemType);
        quoteVideoItem.setFromRemoteObject(item);

        containerQuoteItem.addView(quoteVideoItem);

        // Runs after setComment has written the label, because the title is appended to the text
        // already in textComment.
        setVideoTitle(item);
    }

    private void setVideoTitle(RemoteObject videoNews) {
        // A null historyItem leaves the label unchanged.
        if (null != videoNews) {
            if (!Strings.isNullOrEmpty(videoNews.getString("title"))) {
                // Appends the title in full-width brackets, e.g. "… 【Title】", only when the
                // title is not empty.
                textComment.setSmartText(textComment.getText().toString() + " 【" + videoNews.getString("title") + "】");
            }
        }
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyle) {
        super.inject(context, attrs, defStyle);
        inflate(getContext(), R.layout.item_comment_to, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setFromRemoteObject(RemoteObject object) {
        itemType = object.getString("historyItemType");

        final RemoteObject user = object.getObject("user");

        imageAvatar.setUserId(user.getLong("id"));
        imageAvatar.setAvatar(user.getString("avatar"), user.getBoolean("certify"));

        nameLine.setUserId(user.getLong("id"));
        nameLine.setName(user.getString("nickName"));
        nameLine.setGender(user.getBoolean("male"));

        setComment(itemType);
        textTime.setText(object.getTimeText(getContext(), "time", true));

        // The constant is on the left, so a null type falls to the text preview instead of
        // throwing.
        if ("ADD_NEWS_VIDEO".equals(itemType)) {
            setQuoteVideoItem(object.getObject("historyItem"));
        } else {
            setQuoteTextItem(object.getObject("historyItem"));
        }
    }
}
