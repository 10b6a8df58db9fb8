/*
 * Abstract base for news list rows: a subclass names its layout, and inject inflates and binds it.
 * setFromRemoteObject copies the id, type, title, feature, author nickname, comment count and time
 * from a record into the title and footer views. A click uses the stored type to open the article,
 * gallery or video screen with the id. getCoverImages and setThumbnailImage help subclasses show
 * cover pictures.
 */
package com.zenvano.fansclub.ui.news;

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
import com.zenvano.fansclub.components.SimplePostFooter;
import com.zenvano.fansclub.components.SimplePostThumbnailView;
import com.zenvano.fansclub.ui.BaseFrameLayout;
import com.zenvano.fansclub.ui.RemoteItem;
import com.zenvano.fansclub.ui.news.gallery.GalleryNewsActivity;
import com.zenvano.fansclub.ui.videos.VideoNewsActivity;
import com.zenvano.fansclub.utils.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public abstract class NewsItem extends BaseFrameLayout implements RemoteItem {
	@BindView(R.id.text_title)
	protected TextView textTitle;
	@BindView(R.id.simple_post_footer)
	protected SimplePostFooter simplePostFooter;

	protected long newsId;
	protected String newsType;

	public NewsItem(Context context) {
		this(context, null);
	}

	public NewsItem(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NewsItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	protected abstract int getLayoutResId();

	public long getNewsId() {
		return newsId;
	}

	@OnClick
	public void onNewsClick(View source) {
		ViewUtils.handleClick(source);
		// Any type other than the three below opens nothing.
		switch (newsType) {
			case "ARTICLE":
				ActivityNavigator.start(
						getContext(),
						ArticleNewsActivity.class,
						"newsId",
						newsId);
				break;
			case "GALLERY":
				ActivityNavigator.start(
						getContext(),
						GalleryNewsActivity.class,
						"newsId",
						newsId);
				break;
			case "VIDEO":
				ActivityNavigator.start(
						getContext(),
						VideoNewsActivity.class,
						"newsId",
						newsId);
				break;
		}
	}

	public void setAuthor(String author) {
		simplePostFooter.setAuthor(author);
	}

	public void setAvatar() {
		// Takes no data and always tells the footer to show no avatar.
		simplePostFooter.setNoAvatar();
	}

	public void setCommentCount(long commentCount) {
		simplePostFooter.setCommentCount(commentCount);
	}

	public void setFeature(String feature) {
		simplePostFooter.setFeature(feature);
	}

	@Override
	public void setFromRemoteObject(RemoteObject remoteObject) {
		newsId = remoteObject.getLong("id");
		newsType = remoteObject.getString("type");
		setAvatar();
		setTitle(remoteObject.getString("title"));
		setFeature(remoteObject.getString("feature"));
		// The author shown is the nickname inside the record's nested user object.
		setAuthor(remoteObject.getObject("user").getString("nickName"));
		setCommentCount(remoteObject.getLong("commentCount"));
		setTime(remoteObject);
	}

	public void setNewsId(long newsId) {
		this.newsId = newsId;
	}

	public void setTime(RemoteObject remoteObject) {
		simplePostFooter.setTime(remoteObject.getTimeText(getContext(), "time", false));
	}

	public void setTitle(String title) {
		textTitle.setText(title);
	}

	@Override
	protected void inject(Context context, AttributeSet attrs, int defStyleAttr) {
		super.inject(context, attrs, defStyleAttr);
		// Each subclass layout must contain text_title and simple_post_footer, because the binding
		// requires both.
		inflate(getContext(), getLayoutResId(), this);
		ButterKnife.bind(this);
	}

	/**
	 * Scans image1 to image30 in order and keeps those that are present and marked fitForCover,
	 * stopping early once maxImages are found. For example, with maxImages 3 where only image2,
	 * image5 and image9 fit, the loop ends after i = 9 and returns those three. A maxImages of
	 * zero or less gives an empty array.
	 */
	protected static RemoteObject[] getCoverImages(RemoteObject remoteObject, int maxImages) {
		List<RemoteObject> results = new ArrayList<>();
		int maxImageIndex = 30;
		for (int i = 1; i <= maxImageIndex && results.size() < maxImages; i++) {
			RemoteObject model = remoteObject.getObject("image" + i);
			if (model != null && model.isTrue("fitForCover")) {
				results.add(model);
			}
		}

		return results.toArray(new RemoteObject[results.size()]);
	}

	protected final void setThumbnailImage(RemoteObject imageJson, SimplePostThumbnailView imageView) {
		// The thumbnail is flagged as video only when the news type is VIDEO, so newsType must
		// already be set by setFromRemoteObject.
		imageView.setImage(imageJson, newsType.equals("VIDEO"));
	}
}
