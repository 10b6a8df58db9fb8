/*
 * Opens the points screen from my profile's points row and checks the total and each point row,
 * loaded from a StandInServer supplied per test.
 */
package com.zenvano.fansclub.ui.points;

import static com.zenvano.fansclub.StandInServer.await;
import static com.zenvano.fansclub.StandInServer.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.StandInServer;
import com.zenvano.fansclub.ui.profile.MyProfileActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserPointsTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Throws if no view with that id exists under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void thePointsRowOfMyProfileShowsMyTotalAndMyPointRows() throws Exception {
        signIn("13800000000", "123456");
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        profile.findViewById(R.id.setting_item_points).performClick();

        UserPointsActivity points = Robolectric.buildActivity(UserPointsActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        // The test waits for a total of 15, which is the +10 and +5 of the two rows checked below.
        await(() -> text(points.getWindow().getDecorView(), R.id.text_total_points).equals("15"));
        RecyclerView list = points.findViewById(R.id.recycler_view);
        // The test waits until the first child is a point row, not just any child.
        await(() -> list.getChildCount() > 0 && list.getChildAt(0) instanceof UserPointItem);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only UserPointItem children count, so other kinds of row are skipped. Each row
            // becomes its gained way and amount joined by a space.
            if (row instanceof UserPointItem) rows.add(text(row, R.id.text_gained_way) + " " + text(row, R.id.text_gained));
        }
        // The list is compared in screen order, top to bottom.
        assertEquals(Arrays.asList("获得方式：发布动态 +10", "获得方式：每日签到 +5"), rows);
    }
}
