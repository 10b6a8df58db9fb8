/*
 * Feeds a chat list. A message sent by the signed-in user becomes a ChatMeItem, any other becomes
 * a ChatOtherItem. Each row is filled with its message and the one before it.
 */
package com.zenvano.fansclub.ui.messages.chats;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.ui.BaseActivity;

import java.util.List;

/**
 * The messages of a chat, oldest first: the signed-in user's own on one side (ChatMeItem), the
 * other user's on the other (ChatOtherItem); each row knows the message before it, to show the time
 * only where a minute or more has passed.
 */
public class ChatsAdapter extends ArrayAdapter<RemoteObject> {

    private static final int TYPE_ME = 0;
    private static final int TYPE_OTHER = 1;

    private final long userId;

    public ChatsAdapter(Context context, List<RemoteObject> messages) {
        super(context, 0, messages);
        // The context must belong to a BaseActivity, or the cast throws. The user id is read once
        // and kept.
        userId = ((BaseActivity) ViewUtils.getActivity(context)).userId;
    }

    @Override
    public int getViewTypeCount() {
        // With two types, the list recycles a row only into a row of the same side.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getLongValue("fromId") == userId ? TYPE_ME : TYPE_OTHER;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is: only views of the same type come back here, so a
        // ChatMeItem never gets another user's message.
        ChatItem item = (ChatItem) convertView;
        if (item == null) {
            item = getItemViewType(position) == TYPE_ME ? new ChatMeItem(getContext()) : new ChatOtherItem(getContext());
        }
        // The first message has no previous one and gets null. For example, position 3 is filled
        // with items 3 and 2.
        item.setFromRemoteObject(getItem(position), position > 0 ? getItem(position - 1) : null);
        return item;
    }
}
