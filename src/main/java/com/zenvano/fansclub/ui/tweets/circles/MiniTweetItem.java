/*
 * Base view for a compact tweet row: it inflates a layout chosen by its subclass, binds the title
 * and footer views, and fills them from a RemoteObject. setFromRemoteObject stores the tweet and
 * circle ids and writes the title, content and footer fields. The subclasses shown call it first
 * and then add their own thumbnails. A tap anywhere on the row opens TweetPageActivity with the
 * stored tweetId, so the row must be filled before that id is meaningful.
 */
package com.zenvano.fansclub.ui.tweets.circles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.SimplePostFooter;
import com.zenvano.fansclub.components.SmartTextView;
import com.zenvano.fansclub.ui.BaseFrameLayout;
import com.zenvano.fansclub.ui.RemoteItem;
import com.zenvano.fansclub.ui.tweets.TweetPageActivity;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.ImageLoader2;

public abstract class MiniTweetItem extends BaseFrameLayout
        implements RemoteItem {

    @BindView(R.id.text_title)
    SmartTextView textTitle;
    @BindView(R.id.simple_post_footer)
    SimplePostFooter simplePostFooter;

    /**
     * Boxed, so it can hold null, unlike tweetId, which stays 0 until setFromRemoteObject runs.
     */
    protected Long idolTagCircleId;
    protected long tweetId;

    public MiniTweetItem(Context context) {
        this(context, null);
    }

    public MiniTweetItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiniTweetItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void inject(Context context, AttributeSet attrs, int defStyle) {
        super.inject(context, attrs, defStyle);
        // Inflation must come before binding, because ButterKnife.bind looks up text_title and
        // simple_post_footer among the children just inflated, and a missing required view makes
        // binding fail.
        inflate(getContext(), getLayoutResId(), this);
        ButterKnife.bind(this);
    }

    public Long getIdolTagCircleId() {
        return idolTagCircleId;
    }

    protected abstract int getLayoutResId();

    public long getTweetId() {
        return tweetId;
    }

    /**
     * With no id, the handler is attached to this root view itself, so any tap on the row lands
     * here.
     */
    @OnClick
    public void onTweetClick(View view) {
        ViewUtils.handleClick(view);
        ActivityNavigator.start(getContext(), TweetPageActivity.class, "tweetId", tweetId);
    }

    @Override
    public void setFromRemoteObject(RemoteObject remoteObject) {
        tweetId = remoteObject.getLong("id");
        idolTagCircleId = remoteObject.getLong("idolTagCircleId");

        // Title and content are shown together in the one text view, limited to two lines.
        ImageLoader2.getInstance().with(textTitle)
                .maxLines(2)
                .show(
                        remoteObject.getString("title"),
                        remoteObject.getString("content")
                );
        simplePostFooter.setFeature(remoteObject.getString("feature"));
        simplePostFooter.setAuthor(remoteObject.getObject("user").getString("nickName"));
        simplePostFooter.setIdolTagCircle(remoteObject.getString("idolTagCircle"));
        simplePostFooter.setCommentCount(remoteObject.getLong("commentCount"));
        simplePostFooter.setNoTime();
    }

}
