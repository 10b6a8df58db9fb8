/*
 * Signs in through the login screen, writes a tweet tagged 见面会, gives the compose screen a picked
 * clip as if the chooser had returned it, and publishes. It then opens that topic's tweet tab and
 * checks that the first tweet row shows a video player, and that the page this row opens shows one
 * too. Each screen is opened through open, so tearDown can take every one through pause, stop and
 * destroy whether the test passes or fails.
 */
package com.zenvano.fansclub.ui.tweets;

import static com.zenvano.fansclub.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.StandInServer;
import com.zenvano.fansclub.ui.login.LoginActivity;
import com.zenvano.fansclub.ui.topics.TopicActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

/** A tweet published from the app with a picked video, against the stand-in server and its OSS stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TweetWithVideoTest {

    @Rule
    public final StandInServer server = new StandInServer();
    /**
     * Controllers in opening order, filled by open and emptied of screens only by tearDown.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> controller : screens) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * A null intent is allowed: Robolectric then starts the activity with a plain intent for that
     * class.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /**
     * Depth-first in child order, adding the view itself before its children, so the first match
     * is the one met first in layout order. The matches are gathered into found, which is also
     * returned.
     */
    private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            find(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    @Test
    public void aTweetPostedWithAVideoShowsItInItsTopicListAndOnItsPage() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        ((TextView) login.findViewById(R.id.edit_cell_phone)).setText("13800000000");
        ((TextView) login.findViewById(R.id.edit_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // peek leaves the intent queued. Login starting its next screen is taken as the sign that
        // signing in has finished.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);

        TweetComposeActivity compose = open(TweetComposeActivity.class, null);
        compose.editContent.setText("#见面会# 现场视频");
        // the system's video chooser answers with a clip
        Uri clip = Uri.parse("file:///sdcard/DCIM/clip.mp4");
        // The content resolver will now return these four bytes for the clip URI, so the compose
        // screen can read the picked video.
        shadowOf(compose.getContentResolver()).registerInputStream(clip, new ByteArrayInputStream(new byte[] {0, 0, 0, 24}));
        // The chooser's result is delivered by a direct call, with RESULT_OK and the clip URI as
        // its data.
        compose.onActivityResult(5333, Activity.RESULT_OK, new Intent().setData(clip));
        // The picked video is taken in later, so publishing waits until the rich input tabs hold
        // it.
        await(() -> compose.richInputTabs.getPickedVideo() != null);
        shadowOf(compose).clickMenuItem(R.id.action_publish);
        // Publishing ends by finishing the compose screen, so that is awaited before the topic is
        // opened.
        await(compose::isFinishing);

        TopicActivity topic = open(TopicActivity.class,
                new Intent().putExtra("topicName", "见面会").putExtra("initTabName", "tweet"));
        // the newest first: the posted tweet, whose row plays its video in place of pictures
        await(() -> !find(topic.getWindow().getDecorView(), TweetItem.class, new ArrayList<>()).isEmpty());
        // get(0) takes the first TweetItem in layout order, which the comment above ties to the
        // newest tweet.
        TweetItem posted = find(topic.getWindow().getDecorView(), TweetItem.class, new ArrayList<>()).get(0);
        assertEquals(View.VISIBLE, posted.findViewById(R.id.video_player).getVisibility());

        posted.performClick();
        // Built from the intent the row's click started, so the page shows the tweet that was
        // clicked.
        TweetPageActivity page = open(TweetPageActivity.class, shadowOf(topic).getNextStartedActivity());
        await(() -> page.findViewById(R.id.video_player).getVisibility() == View.VISIBLE);
    }
}
