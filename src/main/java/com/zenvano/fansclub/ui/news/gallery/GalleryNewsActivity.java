/*
 * Loads one gallery news by id and fills the page from the answer. onCreate reads the id and adds
 * the likes and comments fragment, or finds it again after recreation. setupViews points the
 * action row and comment bar at the same id. The news answer fills the text, rebuilds the
 * pictures, and passes the counts and the delete flag on.
 */
package com.zenvano.fansclub.ui.news.gallery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ImageViewerDialog;
import com.zenvano.fansclub.components.LikesCommentsFragment;
import com.zenvano.fansclub.components.MultiFuncView;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.ImageLoader;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * A gallery news page (extra newsId): its title, time and text, then its pictures one below the
 * other (a tapped picture opens the image viewer on it), the like, flower, favorite and share row,
 * the comments and likes, and the comment bar, as on the article and video news pages.
 */
public class GalleryNewsActivity extends BaseActivity {

    /**
     * Pictures are read from the fields image1 to image30; any beyond that are not shown.
     */
    private static final int MAX_IMAGES = 30;

    private long newsId;
    private LikesCommentsFragment likesCommentsFragment;
    private GalleryNewsBottomBar commentBottomBar;

    public GalleryNewsActivity() {
        super(R.layout.activity_gallery_news, R.string.activity_gallery_news_title, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        newsId = getLongExtra("newsId");
        // A missing or non-positive id closes the screen before any fragment or view is set up.
        if (newsId <= 0) {
            finish();
            return;
        }

        FragmentContainer containerLikesComments = findViewById(R.id.container_likes_comments);
        // After recreation the fragment manager still holds the fragment, so it is found at index
        // 0 instead of being added twice.
        if (savedInstanceState == null) {
            likesCommentsFragment = LikesCommentsFragment.newInstance("NEWS_GALLERY", "NEWS_GALLERY", newsId);
            containerLikesComments.addFragments(getSupportFragmentManager(), new Fragment[]{likesCommentsFragment});
        } else {
            likesCommentsFragment =
                    (LikesCommentsFragment) containerLikesComments.findFragment(getSupportFragmentManager(), 0);
        }
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        Bundle params = new Bundle();
        params.putString("itemType", "NEWS_GALLERY");
        params.putLong("itemId", newsId);
        ((MultiFuncView) findViewById(R.id.view_multi_func)).onRestoreState(params);

        commentBottomBar = findViewById(R.id.comment_bottom_bar);
        commentBottomBar.setCommentItemId(newsId);
        commentBottomBar.showMoreButton();
        ActivityNavigator.setupFlowerAnimation(findViewById(R.id.container_flower_animation));
    }

    @Override
    protected void fetchData() {
        // The answer comes back as an event handled by onGetNewsSuccess.
        apiClient.request("/news/get_model", "id", newsId);
    }

    @Subscribe
    public void onGetNewsSuccess(ApiResponseEvent event) {
        // Every API answer reaches this subscriber; only the answer to the news path goes on.
        if (!event.isFor(this, "/news/get_model")) return;

        RemoteObject news = event.getData();
        // A hidden gallery is shown only to its owner.
        if (news.hasStatus("HIDDEN") && !news.isOwnedBy(userId)) {
            ToastHelper.show(this, R.string.common_text_deleted_with_type, getString(R.string.common_text_gallery));
            close();
            return;
        }
        ((TextView) findViewById(R.id.text_title)).setText(news.getString("title"));
        ((TextView) findViewById(R.id.text_time)).setText(news.getTimeText(this, "time", false));
        ((TextView) findViewById(R.id.text_content)).setText(news.getString("content"));

        final List<RemoteObject> images = new ArrayList<>();
        for (int i = 1; i <= MAX_IMAGES; i++) {
            // Missing numbers are skipped, so image1 and image3 with no image2 give two pictures,
            // in order.
            if (news.getObject("image" + i) != null) images.add(news.getObject("image" + i));
        }
        ViewGroup containerImages = findViewById(R.id.container_images);
        // Old pictures are removed first, so a second answer does not add them again.
        containerImages.removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            // Copied to a final local so each tap opens the viewer at its own picture; the third
            // picture opens at index 2.
            final int index = i;
            ImageView imageView = new ImageView(this);
            imageView.setAdjustViewBounds(true);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageLoader.load(imageView, images.get(i).getString("fullSizeUrl"));
            imageView.setOnClickListener((View view) -> new ImageViewerDialog(this, images, index).show());
            containerImages.addView(imageView);
        }

        // The counts go to the fragment set in onCreate, and the delete flag to the bar set in
        // setupViews.
        likesCommentsFragment.setLikeCount(news.getLong("likeCount"));
        likesCommentsFragment.setCommentCount(news.getLong("commentCount"));
        commentBottomBar.setDeletable(news.getBoolean("deletable"));
    }
}
