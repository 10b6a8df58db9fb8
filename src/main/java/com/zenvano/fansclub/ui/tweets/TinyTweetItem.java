/*
 * Shows a compact tweet row with a type label and a title, and opens the full tweet page when
 * tapped. setFromRemoteObject stores the tweet id, then sets the label and title from the same
 * object. Tapping the row starts TweetPageActivity with that id as the "tweetId" extra. A tap
 * before any bind sends the default id 0.
 */
package com.zenvano.fansclub.ui.tweets;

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
import com.zenvano.fansclub.components.SmartTextView;
import com.zenvano.fansclub.ui.BaseLinearLayout;
import com.zenvano.fansclub.ui.RemoteItem;
import com.zenvano.fansclub.utils.ActivityNavigator;

public class TinyTweetItem extends BaseLinearLayout implements RemoteItem {

    @BindView(R.id.text_type)
    TextView textType;
    @BindView(R.id.text_title)
    SmartTextView textTitle;
    private long tweetId;

    public TinyTweetItem(Context context) {
        this(context, null);
    }

    public TinyTweetItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TinyTweetItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The title is passed as smart text, so whatever formatting SmartTextView applies is applied
     * to it.
     */
    private void setTitle(RemoteObject object) {
        String title = object.getString("title");
        textTitle.setSmartText(object.getString("title"));
    }

    private void setType(RemoteObject object) {
        // A true "announcement" flag gives the announcement label; a false or absent flag shows
        // the pinned-on-top label instead.
        if (object.isTrue("announcement")) {
            textType.setText(R.string.common_text_announcement);
        } else {
            textType.setText(R.string.common_text_pin_on_top);
        }
    }

    /**
     * With no id given, the binding attaches this handler to the whole row rather than to a child
     * view.
     */
    @OnClick
    public void onTweetClick(View v) {
        ViewUtils.handleClick(v);
        ActivityNavigator.start(getContext(), TweetPageActivity.class, "tweetId", tweetId);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.item_tiny_tweet, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setFromRemoteObject(RemoteObject object) {
        // Stored for the click handler; it must be set on every bind so a recycled row opens the
        // tweet it currently shows.
        tweetId = object.getLong("id");
        setType(object);
        setTitle(object);
    }
}
