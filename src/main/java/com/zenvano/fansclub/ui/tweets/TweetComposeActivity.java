/*
 * Publishes a tweet in steps linked by bus events. preparePublish checks the content, then sends
 * the text fields, the selected idol tag ids and the circle id. When the add succeeds, the new
 * tweet's id is used to upload either the picked video or the picked images. The page finishes
 * when that upload reports back, or at once when nothing was picked. Title and content drafts are
 * kept under their own keys. The circle from the extra is selected once the followed idol tags
 * arrive.
 */
package com.zenvano.fansclub.ui.tweets;

import android.view.Menu;
import android.view.MenuItem;

import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.android.infra.utils.InputValidator;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.events.UploadImagesFinishEvent;
import com.zenvano.fansclub.ui.BaseComposeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Locale;

/**
 * Writes a tweet: title, content (an extra "topic" starts it with #topic#), idol tags and images or
 * a video. Opened from a circle ("idolTagId"), the tweet goes into that circle. The tweet is added
 * first; its images or its video are uploaded with its id, then the page closes.
 */
public class TweetComposeActivity extends BaseComposeActivity {

    /**
     * Read from the idolTagId extra; 0 or less leaves no tag preselected, and it is sent with the
     * tweet unchanged.
     */
    private long idolTagCircleId;

    public TweetComposeActivity() {
        super(R.layout.activity_tweet_compose, R.string.activity_tweet_compose_title);
    }

    @Override
    public String getTitleDraftKey() {
        return "tweet_title_draft";
    }

    @Override
    public String getContentDraftKey() {
        return "tweet_content_draft";
    }

    @Override
    public void setupViews() {
        super.setupViews();
        idolTagCircleId = getLongExtra("idolTagId");
        checkSavedDraft();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_tweet_compose, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_publish) {
            preparePublish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void preparePublish() {
        // Blank content stops publishing with a message; an empty title is still allowed.
        if (!InputValidator.of(editContent).notBlank().valid) {
            ToastHelper.show(this, R.string.tweet_compose_text_no_content);
            return;
        }
        RequestBody body = new RequestBody();
        body.put("title", editTitle.getText().toString());
        body.put("content", editContent.getText().toString());
        StringBuilder idolTagIds = new StringBuilder();
        for (long id : containerIdolTags.getSelectedIdolTagIds()) {
            // Joins the ids with commas and no trailing comma, so 3, 8 and 12 give "3,8,12" and no
            // selection gives an empty string.
            idolTagIds.append(idolTagIds.length() == 0 ? "" : ",").append(id);
        }
        body.put("idolTagIds", idolTagIds.toString());
        body.put("idolTagCircleId", idolTagCircleId);
        // The answer comes back in onAddTweetSuccess, matched by this path.
        showLoading(apiClient.request("/tweet/add", body), 0);
    }

    @Subscribe
    public void onGetFollowingIdolTagsSuccess(ApiResponseEvent event) {
        if (event.isFor(this, "/idol_tag/get_following_idol_tags")) {
            containerIdolTags.setIdolTagsAndKeepSelectedStatus(event.getItems());
            if (idolTagCircleId > 0) {
                // Done after the tags are set, so the circle's tag is selected from the list just
                // received.
                containerIdolTags.setSelectedIdolTagIds(new long[] {idolTagCircleId});
            }
        }
    }

    @Subscribe
    public void onAddTweetSuccess(ApiResponseEvent event) {
        if (!event.isFor(this, "/tweet/add")) {
            return;
        }
        ChosenImage[] images = richInputTabs.getPickedImages();
        ChosenVideo video = richInputTabs.getPickedVideo();
        // The add's result is the new tweet id, and both upload paths file their media under it.
        long tweetId = event.getLongResult();
        if (video != null) {
            // the pickers take turns: a picked video leaves no images
            showLoading("upload_video", 0);
            // The key follows tweet-<id>/videos/video_<millis>, so tweet 42 at 5000 ms gives
            // tweet-42/videos/video_5000; Locale.US keeps the digits ASCII.
            videoUploader.upload(userId, "TWEET", tweetId, video, String.format(Locale.US,
                    "tweet-%d/videos/video_%d", tweetId, System.currentTimeMillis()));
            // Finishing is left to onAddVideoSuccess.
            return;
        }
        if (images.length == 0) {
            // With no media picked, publishing ends here.
            finishPublish();
            return;
        }
        showLoading("upload_images", 0);
        // String.format leaves $pos$ as written, so the uploader receives it inside the key
        // pattern.
        imageUploader.upload(userId, "TWEET", tweetId, images, String.format(Locale.US,
                "tweet-%d/images/image$pos$_%d", tweetId, System.currentTimeMillis()));
    }

    @Subscribe
    public void onUploadImagesFinishEvent(UploadImagesFinishEvent event) {
        // Not filtered by source: any finish event for image uploads ends publishing.
        finishPublish();
    }

    @Subscribe
    public void onAddVideoSuccess(ApiResponseEvent event) {
        if (event.isFor(this, "/video/add")) {
            finishPublish();
        }
    }

    @Override
    public void onPublish() {
        // Lists that subscribe to this event reload, so the new tweet shows at the top.
        EventBus.getDefault().post(new TweetPostedRefreshEvent());
    }
}
