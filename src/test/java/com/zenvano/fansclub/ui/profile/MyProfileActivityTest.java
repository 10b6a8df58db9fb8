/*
 * Checks that my profile shows the signed-in user's flowers, gold and points with their units, and
 * a placeholder avatar, with a StandInServer supplied per test through @Rule.
 */
package com.zenvano.fansclub.ui.profile;

import static com.zenvano.fansclub.StandInServer.await;
import static com.zenvano.fansclub.StandInServer.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.StandInServer;
import com.zenvano.fansclub.components.SettingGroupItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void theWalletRowsShowTheUsersValuesAndTheAvatarItsPlaceholder() throws Exception {
        signIn("13800000000", "123456");

        MyProfileActivity screen = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        SettingGroupItem flowers = screen.findViewById(R.id.setting_item_top_up);
        SettingGroupItem gold = screen.findViewById(R.id.setting_item_withdraw);
        SettingGroupItem points = screen.findViewById(R.id.setting_item_points);
        // Only the points text is waited on, and the other two are read straight after, so all
        // three are expected to fill together.
        await(() -> !points.getRightText().isEmpty());
        assertEquals("100朵鲜花", flowers.getRightText());
        // Gold shows as 50.0, a decimal number, followed by its unit.
        assertEquals("50.0金币", gold.getRightText());
        assertEquals("15积分", points.getRightText());
        // The right-hand text views must be shown, not just filled in.
        for (SettingGroupItem row : new SettingGroupItem[] {flowers, gold, points}) {
            assertEquals(View.VISIBLE, row.getRightTextView().getVisibility());
        }
        // user 1 has no avatar
        assertNotNull(((ImageView) screen.findViewById(R.id.image_main_avatar)).getDrawable());
    }
}
