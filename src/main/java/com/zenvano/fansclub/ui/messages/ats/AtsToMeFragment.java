/*
 * Fills the shared message list with mentions of the signed-in user, drawing each one as an AtItem
 * row.
 */
package com.zenvano.fansclub.ui.messages.ats;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.ui.ModelListAdapter;
import com.zenvano.fansclub.ui.messages.MessageListFragment;

import java.util.List;

/**
 * The mentions of the signed-in user in comments and posts, newest first.
 */
public class AtsToMeFragment extends MessageListFragment {

    public static AtsToMeFragment newInstance() {
        return new AtsToMeFragment();
    }

    @Override
    public String getEventKey() {
        // MessageListFragment adds '#refresh' or '#load_more' to this path on every request.
        return "/at/get_list_to_user";
    }

    @Override
    public RecyclerView.Adapter createAdapter(Context context, List<RemoteObject> items) {
        return new ModelListAdapter(context, items, AtItem.class);
    }
}
