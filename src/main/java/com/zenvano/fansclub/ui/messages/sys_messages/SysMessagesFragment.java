package com.zenvano.fansclub.ui.messages.sys_messages;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.ui.ModelListAdapter;
import com.zenvano.fansclub.ui.messages.MessageListFragment;

import java.util.List;

/**
 * The system messages, newest first; unread ones are shown in bold until opened.
 */
public class SysMessagesFragment extends MessageListFragment {

    /**
     * Fills the shared message list with system messages, drawing each one as a SysMessageItem
     * row.
     */
    public static SysMessagesFragment newInstance() {
        return new SysMessagesFragment();
    }

    @Override
    public String getEventKey() {
        // MessageListFragment adds '#refresh' or '#load_more' to this path on every request.
        return "/sys_message/get_list";
    }

    @Override
    public RecyclerView.Adapter createAdapter(Context context, List<RemoteObject> items) {
        return new ModelListAdapter(context, items, SysMessageItem.class);
    }
}
