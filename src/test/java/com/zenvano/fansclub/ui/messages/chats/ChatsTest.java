/*
 * Opens a chat from the profile of user 61, checks an incoming message, sends one and reopens the
 * chat to see it listed again. row() searches the whole view tree depth-first for a ChatItem of
 * the given subclass whose text matches, and await() polls it until it finds one. The send button
 * follows the text box: off when the box is empty, on with text, and off again after sending.
 */
package com.zenvano.fansclub.ui.messages.chats;

import static com.zenvano.fansclub.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.StandInServer;
import com.zenvano.fansclub.ui.profile.ProfileActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A private chat against the stand-in server, opened from another user's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatsTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /** The chat row of the type under root that shows the text. */
    private static View row(View root, Class<? extends ChatItem> type, String text) {
        // A view counts only if it has the given type and its own text_content matches. Otherwise
        // its children are searched, so the first match in tree order is returned.
        if (type.isInstance(root) && text.equals(((TextView) root.findViewById(R.id.text_content)).getText().toString())) {
            return root;
        }
        // Views that are not ViewGroups have no children, so the instanceof check ends the
        // recursion at them.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = row(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aMessageSentIsStoredAndListedAndEmptyIsNotSent() throws Exception {
        StandInServer.signIn("13800000000", "123456");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra("userId", 61L)).setup().get();
        profile.findViewById(R.id.btn_chat).performClick();
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChatsActivity.class.getName(), intent.getComponent().getClassName());
        // The chat is built from the profile's intent, so it gets the extras the profile put
        // there.
        Activity chats = Robolectric.buildActivity(ChatsActivity.class, intent).setup().get();
        View screen = chats.getWindow().getDecorView();
        // The other user's message should appear as a ChatOtherItem.
        await(() -> row(screen, ChatOtherItem.class, "你好，请问见面会几点开始？"));

        View send = chats.findViewById(R.id.btn_send_comment);
        assertFalse(send.isEnabled());
        ((TextView) chats.findViewById(R.id.edit_comment)).setText("晚上七点开始");
        assertTrue(send.isEnabled());
        send.performClick();
        await(() -> row(screen, ChatMeItem.class, "晚上七点开始"));
        // The button is disabled again after the send, just as with an empty box.
        assertFalse(send.isEnabled());

        // the chat opened again lists it from the server
        Activity again = Robolectric.buildActivity(ChatsActivity.class, intent).setup().get();
        // A new screen from the same intent can list the sent text only if the server stored it.
        await(() -> row(again.getWindow().getDecorView(), ChatMeItem.class, "晚上七点开始"));
    }
}
