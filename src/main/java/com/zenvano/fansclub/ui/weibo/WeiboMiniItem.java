/*
 * Binds a weibo post into a compact card: a two-line title, one thumbnail and a footer with the
 * idol tag's avatar, name and time. setFromRemoteObject stores the post id and idol tag id, trims
 * the footer, and then fills each part. A tap either opens the post page or opens the idol tag's
 * circle on its social tab, depending on a flag the owner sets through
 * setShouldStartWeiboPageOnClick.
 */
package com.zenvano.fansclub.ui.weibo;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.components.SimplePostFooter;
import com.zenvano.fansclub.components.SimplePostThumbnailView;
import com.zenvano.fansclub.components.SmartTextView;
import com.zenvano.fansclub.ui.BaseFrameLayout;
import com.zenvano.fansclub.ui.circles.IdolTagCircleActivity;
import com.zenvano.fansclub.ui.RemoteItem;

public class WeiboMiniItem extends BaseFrameLayout implements RemoteItem {

    @BindView(R.id.text_title)
    SmartTextView textTitle;

    @BindView(R.id.simple_post_footer)
    SimplePostFooter simplePostFooter;

    @BindView(R.id.image_1)
    SimplePostThumbnailView image1;

    private long weiboId;
    private long idolTagId;
    /**
     * False by default, so a tap opens the idol tag circle unless the owner sets this flag to
     * true.
     */
    private boolean startWeiboPageOnClick = false;

    public WeiboMiniItem(Context context) {
        this(context, null);
    }

    public WeiboMiniItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeiboMiniItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void setAuthor(String author) {
        simplePostFooter.setAuthor(author);
    }

    private void setAvatar(RemoteObject idolTag) {
        simplePostFooter.setIdolTagAvatar(idolTag);
    }

    private void setImages(RemoteObject weibo) {
        // Only the first image is shown, whatever the post's image count.
        image1.setImage(weibo.getObject("image1"), false);
    }

    private void setTime(String time) {
        simplePostFooter.setTimePostAt(time);
    }

    private void setTitle(RemoteObject weibo) {
        String title;
        // A repost's title is its repost reason; any other type uses the content text. The type
        // string must be non-null, because equals is called on it.
        if (weibo.getString("type").equals("REPOST")) {
            title = weibo.getString("repostReason");
        } else {
            title = ActivityNavigator.getContentText(weibo);
        }
        // The title is limited to two lines on every bind.
        textTitle.setMaxLines(2);
        textTitle.setSmartText(title);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyle) {
        super.inject(context, attrs, defStyle);
        inflate(getContext(), R.layout.item_simple_post_one_pic, this);
        ButterKnife.bind(this);
    }

    @OnClick
    public void onWeiboClick(View view) {
        ViewUtils.handleClick(view);
        // With the flag on, the tap opens the post page for weiboId; otherwise it opens the circle
        // of idolTagId, starting on the "social" tab.
        if (this.startWeiboPageOnClick) {
            ActivityNavigator.start(this.getContext(), WeiboPageActivity.class, "weiboId", this.weiboId);
        } else {
            Intent intent = new Intent(this.getContext(), IdolTagCircleActivity.class);
            intent.putExtra("idolTagId", this.idolTagId);
            intent.putExtra("initTabName", "social");
            ActivityNavigator.start(this.getContext(), intent);
        }
    }

    @Override
    public void setFromRemoteObject(RemoteObject object) {
        // Both ids are stored here because onWeiboClick reads them later.
        this.weiboId = object.getLong("id");
        this.idolTagId = object.getLong("idolTagId");
        // Hides the footer's feature marker, circle link and comment count before the fields below
        // are filled.
        simplePostFooter.setNoFeature();
        simplePostFooter.setNoIdolTagCircle();
        simplePostFooter.setNoCommentCount();
        setTitle(object);
        setAvatar(object.getObject("idolTag"));
        // The author shown is the idol tag's name, not a user name, and the post must have an
        // "idolTag" object.
        setAuthor(object.getObject("idolTag").getString("name"));
        setTime(object.getTimeText(getContext(), "time", false));
        setImages(object);
    }

    /**
     * Can be set before or after binding, because the flag is only read when the card is tapped.
     */
    public void setShouldStartWeiboPageOnClick(boolean shouldStartWeiboPageOnClick) {
        this.startWeiboPageOnClick = shouldStartWeiboPageOnClick;
    }
}
