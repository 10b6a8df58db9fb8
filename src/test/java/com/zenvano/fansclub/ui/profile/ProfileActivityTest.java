package com.zenvano.fansclub.ui.profile;

import static com.zenvano.fansclub.StandInServer.await;
import static com.zenvano.fansclub.StandInServer.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.StandInServer;
import com.zenvano.fansclub.ui.tweets.UserTweetsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void anotherUsersTweetCountListsTheirTweetsNotTheSignedInUsers() throws Exception {
        signIn("13800000000", "123456");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra("userId", 2L)).setup().get();
        // The tweets button starts the user tweets screen; Robolectric only records that intent,
        // so the screen is built and set up by hand next.
        profile.findViewById(R.id.btn_tweets).performClick();

        UserTweetsActivity tweets = Robolectric.buildActivity(UserTweetsActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        RecyclerView list = tweets.findViewById(R.id.recycler_view);
        // Waits until the first laid-out row has a content view, that is, until the list holds
        // loaded tweets.
        await(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.text_content) != null);
        List<String> contents = new ArrayList<>();
        // Only the rows laid out now are read, and children without a content view are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.text_content);
            if (content != null) contents.add(content.getText().toString());
        }
        // user 2's tweets 20004 and 20002, newest first; user 1's are 20001 and 20003
        assertEquals(Arrays.asList("月光少女的演唱会门票抢到了吗？", "今天的舞台太帅了！#星光少年# 大家一起来应援"), contents);
    }

    private static String followTitle(ActivityController<ProfileActivity> profile) {
        return ((TextView) profile.get().findViewById(R.id.btn_follow).findViewById(R.id.text_title)).getText().toString();
    }

    private static ActivityController<ProfileActivity> open(long userId) throws Exception {
        ActivityController<ProfileActivity> profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra("userId", userId)).setup();
        // Waits for the id line, for example "ID：41" for user 41, which shows that the profile's
        // data has arrived.
        await(() -> ("ID：" + userId).contentEquals(((TextView) profile.get().findViewById(R.id.text_id)).getText()));
        return profile;
    }

    /** Opens the user's profile over the shown one, taps follow there and goes back before the answer is in. */
    private static void tapFollowOnAnotherProfileAndGoBack(ActivityController<ProfileActivity> shown, long userId,
                                                           String path) throws Exception {
        // shown paused, other opened, shown stopped: the order Android uses when one screen starts
        // another.
        shown.pause();
        ActivityController<ProfileActivity> other = open(userId);
        shown.stop();
        // The listener is registered before the tap so that the answer cannot arrive unheard.
        StandInServer.Answer answer = new StandInServer.Answer(path);
        EventBus.getDefault().register(answer);
        other.get().findViewById(R.id.btn_follow).performClick();
        // Then back: other is paused, shown restarted and resumed, and other stopped and
        // destroyed, all before the wait for the answer begins.
        other.pause();
        shown.restart().resume();
        other.stop().destroy();
        await(() -> answer.event);
        EventBus.getDefault().unregister(answer);
        // The settle step lets the app finish handling the answer before the caller checks the
        // button.
        StandInServer.settle();
    }

    @Test
    public void aFollowOrUnfollowOnAnotherProfileLeavesTheEarlierProfilesButtonAlone() throws Exception {
        signIn("13800000000", "123456");
        ActivityController<ProfileActivity> profile = open(2L);
        // Following user 41 must leave user 2's button on the not-followed caption.
        tapFollowOnAnotherProfileAndGoBack(profile, 41L, "/follow/add");
        assertEquals("关注", followTitle(profile));

        // User 2 is followed here directly, and the settle step completes that before the next
        // round.
        profile.get().findViewById(R.id.btn_follow).performClick();
        await(() -> "已关注".equals(followTitle(profile)));
        StandInServer.settle();
        // User 41 is already followed from the first round, so this tap is expected to answer on
        // the delete path; user 2 must stay followed.
        tapFollowOnAnotherProfileAndGoBack(profile, 41L, "/follow/delete");
        assertEquals("已关注", followTitle(profile));
    }
}
