/*
 * Fills the shared message list with the activity of followed users. It asks the path below and
 * draws every entry as an ActionQuoteItem row.
 */
package com.zenvano.fansclub.ui.messages.actions;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.ui.ModelListAdapter;
import com.zenvano.fansclub.ui.messages.MessageListFragment;

import java.util.List;

/**
 * What the users the signed-in user follows have posted (tweets, news, crowdfundings, idol sales),
 * newest first.
 */
public class ActionMessagesFragment extends MessageListFragment {

    public static ActionMessagesFragment newInstance() {
        return new ActionMessagesFragment();
    }

    @Override
    public String getEventKey() {
        // MessageListFragment adds '#refresh' or '#load_more' to this path on every request.
        return "/history/get_list_of_followings";
    }

    @Override
    public RecyclerView.Adapter createAdapter(Context context, List<RemoteObject> items) {
        // Every entry uses the same row class, whatever kind of item it is.
        return new ModelListAdapter(context, items, ActionQuoteItem.class);
    }
}
