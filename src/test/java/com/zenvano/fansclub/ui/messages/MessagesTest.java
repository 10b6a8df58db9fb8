/*
 * Walks from the messages screen to the system messages list and into one message, with a
 * StandInServer supplied per test through @Rule. next() reads the intent the previous screen
 * started, checks its target class and builds that screen from the same intent so its extras
 * arrive. content() reads the text_content view under a root.
 */
package com.zenvano.fansclub.ui.messages;

import static com.zenvano.fansclub.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.StandInServer;
import com.zenvano.fansclub.ui.messages.sys_messages.SysMessageActivity;
import com.zenvano.fansclub.ui.messages.sys_messages.SysMessageItem;
import com.zenvano.fansclub.ui.messages.sys_messages.SysMessagesActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The messages home against the stand-in server: the system messages list and one message.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * A missing intent makes getComponent throw here, so a tap that opened nothing fails at this
     * point.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String content(View root) {
        return ((TextView) root.findViewById(R.id.text_content)).getText().toString();
    }

    @Test
    public void theSystemMessagesListShowsTheirRowsNewestFirstAndARowOpensItsMessage() throws Exception {
        // Signs in straight through the server helper, skipping the login screen.
        StandInServer.signIn("13800000000", "123456");
        MessagesActivity messages = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        messages.findViewById(R.id.setting_item_sys_messages).performClick();
        SysMessagesActivity list = next(messages, SysMessagesActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Two rows, the second being a SysMessageItem, show the list has loaded. Row 0 is expected
        // to hold the newer message.
        await(() -> rows.getChildCount() == 2 && rows.getChildAt(1) instanceof SysMessageItem);
        assertEquals("星迷乐园社区公约已更新，请大家文明发言、友善互动。", content(rows.getChildAt(0)));
        String welcome = "欢迎加入星迷乐园！完善个人资料可以获得积分奖励。";
        assertEquals(welcome, content(rows.getChildAt(1)));

        rows.getChildAt(1).performClick();
        SysMessageActivity message = next(list, SysMessageActivity.class);
        // The message screen must show the same text as the tapped row, searched for anywhere
        // under its window's decor view.
        await(() -> welcome.equals(content(message.getWindow().getDecorView())));
    }
}
