package com.zenvano.fansclub.components;

import android.content.Context;
import android.view.MenuItem;

import com.flyco.dialog.widget.NormalListDialog;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.main.HomeFragment;
import com.zenvano.fansclub.ui.messages.actions.ActionMessagesActivity;
import com.zenvano.fansclub.ui.messages.ats.AtsToMeInItemsActivity;
import com.zenvano.fansclub.ui.messages.responses.ResponsesToMyCommentsActivity;
import com.zenvano.fansclub.ui.messages.sys_messages.SysMessagesActivity;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.DrawableUtils;

/**
 * The home's messages menu item: a bell icon in the given colour; open() lists the kinds of
 * messages (mentions, actions of followed users, replies to my comments, system messages) and
 * opens the chosen list.
 */
public class MessageMenuController {
    private static final Class<?>[] SCREENS = {AtsToMeInItemsActivity.class, ActionMessagesActivity.class,
            ResponsesToMyCommentsActivity.class, SysMessagesActivity.class};

    private final HomeFragment fragment;

    public MessageMenuController(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void setup(MenuItem item, int colorRes) {
        item.setIcon(DrawableUtils.createIcon(fragment.getContext(), FontAwesome.Icon.faw_bell_o, colorRes, 20));
    }

    public void open() {
        final Context context = fragment.getContext();
        final NormalListDialog dialog = new NormalListDialog(context, new String[] {
                context.getString(R.string.messages_home_text_ats),
                context.getString(R.string.messages_home_text_actions),
                context.getString(R.string.messages_home_text_responses),
                context.getString(R.string.messages_home_text_sys_messages)});
        dialog.title(context.getString(R.string.messages_home_title));
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            dialog.dismiss();
            ActivityNavigator.start(context, SCREENS[position]);
        });
        dialog.show();
    }
}
