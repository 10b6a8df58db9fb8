package com.zenvano.fansclub.ui.comments;

import static com.zenvano.fansclub.StandInServer.await;
import static com.zenvano.fansclub.StandInServer.setWindowVisibility;
import static com.zenvano.fansclub.StandInServer.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvano.android.infra.utils.InfraEvents;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.StandInServer;
import com.zenvano.fansclub.ui.tweets.TweetPageActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Comments and replies against the stand-in server, from a tweet's page and a comment's page. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    @Rule
    public final StandInServer server = new StandInServer();
    /**
     * Controllers of the screens this test opened, in opening order; tearDown walks them to pause,
     * stop and destroy each one.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> controller : screens) {
            controller.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        // The window is marked visible after setup because a Robolectric window otherwise stays
        // GONE for its views.
        setWindowVisibility(controller.get(), View.VISIBLE);
        return controller.get();
    }

    /** The comment rows laid out under the view (quotes included). */
    private static List<CommentItem> rows(View view, List<CommentItem> found) {
        // Depth-first, so a row is added before any row nested inside it and the list follows
        // layout order.
        if (view instanceof CommentItem) found.add((CommentItem) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            rows(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    private static CommentItem row(Activity screen, String content) {
        for (CommentItem row : rows(screen.getWindow().getDecorView(), new ArrayList<>())) {
            // Returns the first row whose content equals the text, or null so that await keeps
            // stepping until that row is laid out.
            if (content.contentEquals(((TextView) row.findViewById(R.id.text_content)).getText())) return row;
        }
        return null;
    }

    /** Opens the comment input from the screen's bottom bar. */
    private static CommentInputDialogFragment input(FragmentActivity screen) throws Exception {
        screen.findViewById(R.id.comment_bottom_bar).findViewById(R.id.btn_comment).performClick();
        // The fragment is looked up by its tag after the click; casting null stays null, so await
        // retries until the fragment has been added.
        CommentInputDialogFragment input = await(() -> (CommentInputDialogFragment)
                screen.getSupportFragmentManager().findFragmentByTag("commentInputDialogFragment"));
        // Waits until the dialog exists and shows; await treats false as not there yet.
        await(() -> input.getDialog() != null && input.getDialog().isShowing());
        return input;
    }

    private static void send(CommentInputDialogFragment input, String content) {
        // The text goes straight into the fragment's field, then send is tapped inside the dialog.
        input.editComment.setText(content);
        input.getDialog().findViewById(R.id.btn_send_comment).performClick();
    }

    @Test
    public void aCommentOnATweetIsListedUnlessTooShortAndAReplyShowsUnderIt() throws Exception {
        signIn("13800000000", "123456");
        TweetPageActivity tweet = open(TweetPageActivity.class, new Intent().putExtra("tweetId", 411L));
        // Waits for a comment the server already holds for tweet 411, so the list has loaded
        // before anything is sent.
        await(() -> row(tweet, "第三首我也单曲循环了一整天！"));

        CommentInputDialogFragment input = input(tweet);
        send(input, "好听");
        // The two-character text is refused with this toast instead of adding a row.
        await(() -> "评论至少要写10个字".equals(ShadowToast.getTextOfLatestToast()));
        // One settle step runs the work queued by the refused send before the next send.
        StandInServer.settle();
        send(input, "副歌一出来就起鸡皮疙瘩了，太好听");
        // The dialog stays open after the refusal, so the same fragment sends the longer text,
        // which does show as a row.
        CommentItem comment = await(() -> row(tweet, "副歌一出来就起鸡皮疙瘩了，太好听"));

        comment.performClick();
        // Robolectric records the page the click asked for but does not start it; that intent is
        // opened here as the comment's page.
        CommentPageActivity page = open(CommentPageActivity.class, shadowOf(tweet).getNextStartedActivity());
        await(() -> row(page, "副歌一出来就起鸡皮疙瘩了，太好听"));
        // The reply is sent from the comment page's own bottom bar and must show as a row on that
        // page.
        send(input(page), "同感，每次听都会起鸡皮疙瘩");
        await(() -> row(page, "同感，每次听都会起鸡皮疙瘩"));
    }

    @Test
    public void theSmileyStillOpensTheEmoticonsOnceTheKeyboardHasClosed() throws Exception {
        signIn("13800000000", "123456");
        TweetPageActivity tweet = open(TweetPageActivity.class, new Intent().putExtra("tweetId", 411L));
        CommentInputDialogFragment input = input(tweet);
        // The dialog has its own window, which needs to be marked visible separately from the
        // tweet page's.
        setWindowVisibility(input.getDialog().getWindow().getDecorView(), View.VISIBLE);
        // the keyboard opens and closes again, as the window's watcher reports it
        EventBus.getDefault().post(new InfraEvents.KeyboardShownEvent(800));
        // Shown and then closed, in this order, leaves the keyboard closed; settle lets the app
        // handle both events before the tap.
        EventBus.getDefault().post(new InfraEvents.KeyboardClosedEvent());
        StandInServer.settle();

        input.getDialog().findViewById(R.id.btn_emoticon).performClick();
        StandInServer.settle();
        assertEquals(View.VISIBLE, input.getDialog().findViewById(R.id.view_emoticons).getVisibility());
    }
}
