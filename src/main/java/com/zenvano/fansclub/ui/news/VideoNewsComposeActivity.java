/*
 * Publishing takes two answers. The form is checked and sent to the news add path. Its answer
 * gives the news id, under which the kept video is uploaded. The answer of the video add path then
 * closes the dialogs and finishes. Both steps run under a loading dialog.
 */
package com.zenvano.fansclub.ui.news;

import android.view.Menu;
import android.view.MenuItem;

import com.google.common.base.Joiner;
import com.google.common.primitives.Longs;
import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseComposeActivity;

import org.greenrobot.eventbus.Subscribe;

/**
 * Publishes a video news (extra "topic" prefills the text): title, text, idol tags and one picked
 * video with its category. The news is added first, then its video is uploaded and registered
 * with it; the screen closes when that is done.
 */
public class VideoNewsComposeActivity extends BaseComposeActivity {

    /**
     * Set on every publish attempt, even one that fails a check, and read when the add answer
     * comes back.
     */
    private ChosenVideo video;

    public VideoNewsComposeActivity() {
        super(R.layout.activity_video_news_compose, R.string.activity_video_news_compose_title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The publish item is added before the superclass menu and is always shown in the bar.
        menu.add(Menu.NONE, R.id.action_publish, Menu.NONE, R.string.common_text_publish)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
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
        // Only the title is trimmed; the text is sent as typed.
        String title = editTitle.getText().toString().trim();
        video = richInputTabs.getPickedVideo();
        // The checks run in order and stop at the first miss, so only one message shows: title,
        // then video, then category.
        if (title.isEmpty()) {
            ToastHelper.show(this, R.string.compose_text_title_required);
        } else if (video == null) {
            ToastHelper.show(this, R.string.compose_text_video_required);
        } else if (!richInputTabs.hasVideoCategory()) {
            ToastHelper.show(this, R.string.compose_text_video_category_required);
        } else {
            RequestBody body = new RequestBody();
            body.put("title", title);
            body.put("content", editContent.getText().toString());
            body.put("category", richInputTabs.getVideoCategory());
            // Selected ids are joined with commas: 3, 7 and 12 become "3,7,12", and none gives an
            // empty string.
            body.put("idolTagIds", Joiner.on(',').join(Longs.asList(containerIdolTags.getSelectedIdolTagIds())));
            body.put("topic", topic);
            showLoading(apiClient.request("/news/add_video", body), R.string.common_text_publishing);
        }
    }

    @Subscribe
    public void onGetFollowingIdolTagsSuccess(ApiResponseEvent event) {
        // Refreshes the idol tags on offer while keeping the ones already chosen.
        if (event.isFor(this, "/idol_tag/get_following_idol_tags")) {
            containerIdolTags.setIdolTagsAndKeepSelectedStatus(event.getItems());
        }
    }

    @Subscribe
    public void onAddVideoNewsSuccess(ApiResponseEvent event) {
        if (event.isFor(this, "/news/add_video")) {
            // The id from the answer is both the upload's owner id and part of its path: news 57
            // uploads to "news_video/57".
            long newsId = event.getLongResult();
            // A loading dialog keyed "upload_video" stays up while the video uploads.
            showLoading("upload_video", R.string.common_text_publishing);
            videoUploader.upload(userId, "NEWS_VIDEO", newsId, video, "news_video/" + newsId);
        } else if (event.isFor(this, "/video/add")) {
            progressDialogs.dismiss();
            finishPublish();
        }
    }

    @Override
    public String getTitleDraftKey() {
        // The two distinct keys keep this screen's title draft and text draft apart.
        return "video_news_compose_title";
    }

    @Override
    public String getContentDraftKey() {
        return "video_news_compose_content";
    }
}
