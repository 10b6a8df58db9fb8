/*
 * Fills the shared message list with replies to the signed-in user's comments, drawing each one as
 * a ResponseQuoteItem row.
 */
package com.zenvano.fansclub.ui.messages.responses;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.ui.ModelListAdapter;
import com.zenvano.fansclub.ui.messages.MessageListFragment;

import java.util.List;

/**
 * The replies to the signed-in user's comments, newest first, each quoting the comment replied to.
 */
public class ResponsesFragment extends MessageListFragment {

    public static ResponsesFragment newInstance() {
        return new ResponsesFragment();
    }

    @Override
    public String getEventKey() {
        // MessageListFragment adds '#refresh' or '#load_more' to this path on every request.
        return "/comment/get_list_of_responses";
    }

    @Override
    public RecyclerView.Adapter createAdapter(Context context, List<RemoteObject> items) {
        return new ModelListAdapter(context, items, ResponseQuoteItem.class);
    }
}
