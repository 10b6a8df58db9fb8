/*
 * Signs in through LoginActivity, then opens IdolTagSelectionActivity against StandInServer. A
 * follow made on the hot list's row must still show after the list's rows are bound again. Rows
 * are found among the ListView's laid-out children by their name text. The follow is taken as done
 * once the followings strip has one entry.
 */
package com.zenvano.fansclub.ui.idol_selection;

import static com.zenvano.fansclub.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.StandInServer;
import com.zenvano.fansclub.ui.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The idol-tag selection screen against the stand-in server: a region list row after a follow. */
@RunWith(RobolectricTestRunner.class)
public class IdolTagSelectionTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /** The row of the idol tag named so, as the list lays it out now. */
    private static SelectableIdolTag row(ListView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child of the list is taken to be a SelectableIdolTag row.
            SelectableIdolTag row = (SelectableIdolTag) list.getChildAt(i);
            if (name.equals(row.textName.getText().toString())) return row;
        }
        return null;
    }

    private static String followText(SelectableIdolTag row) {
        return ((TextView) row.btnFollow.findViewById(R.id.text_follow)).getText().toString();
    }

    @Test
    public void aRegionRowShowsTheFollowMadeOnItAfterTheListIsLaidOutAgain() throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((TextView) login.get().findViewById(R.id.edit_cell_phone)).setText("13800000000");
        ((TextView) login.get().findViewById(R.id.edit_password)).setText("123456");
        login.get().findViewById(R.id.btn_login).performClick();
        // peekNextStartedActivity leaves the recorded intent in place; a started screen means
        // sign-in is done.
        await(() -> shadowOf(login.get()).peekNextStartedActivity() != null);
        // Login is destroyed before the selection screen opens.
        login.pause().stop().destroy();

        ActivityController<IdolTagSelectionActivity> controller =
                Robolectric.buildActivity(IdolTagSelectionActivity.class).setup();
        IdolTagSelectionActivity selection = controller.get();
        // The fragment at position 0 of the container holds the hot list used here.
        ListView hot = ((BaseIdolTagsFragment) selection.containerFragment
                .findFragment(selection.getSupportFragmentManager(), 0)).listView;
        await(() -> row(hot, "星光少年") != null);
        assertEquals("关注", followText(row(hot, "星光少年")));

        row(hot, "星光少年").btnFollow.performClick();
        // The strip of followed tags gains its one child once the follow is answered.
        await(() -> selection.containerFollowings.getChildCount() == 1);
        // the rows are bound again (as when the list scrolls or the strip relays it)
        ((BaseAdapter) hot.getAdapter()).notifyDataSetChanged();
        // After rebinding, the row must show the followed state instead of the label it started
        // with.
        await(() -> "已关注".equals(followText(row(hot, "星光少年"))));
        controller.pause().stop().destroy();
    }
}
