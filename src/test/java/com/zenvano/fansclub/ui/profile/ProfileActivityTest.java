/*
 * Checks that the tweets button on another user's profile lists that user's tweets.
 * UserTweetsActivity is built from the intent the profile started.
 */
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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        // userId 2 is not the signed-in user 1, so a list scoped to the wrong user would show
        // different tweets.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra("userId", 2L)).setup().get();
        profile.findViewById(R.id.btn_tweets).performClick();

        UserTweetsActivity tweets = Robolectric.buildActivity(UserTweetsActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        RecyclerView list = tweets.findViewById(R.id.recycler_view);
        // A first child that has text_content means the tweet rows are bound.
        await(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.text_content) != null);
        List<String> contents = new ArrayList<>();
        // Every child with content text is collected in screen order, and children without it are
        // skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.text_content);
            if (content != null) contents.add(content.getText().toString());
        }
        // user 2's tweets 20004 and 20002, newest first; user 1's are 20001 and 20003
        assertEquals(Arrays.asList("月光少女的演唱会门票抢到了吗？", "今天的舞台太帅了！#星光少年# 大家一起来应援"), contents);
    }
}
