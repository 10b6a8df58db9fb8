/*
 * Conversation between the current user and one other user, held in the shared items list.
 * refreshData requests a page of 20, sending the first item's id as lastId. onLoadMoreSuccess
 * inserts that page at the front while keeping the scroll position, and on the first page it
 * starts a 10000 ms CountdownTimer. The timer's task requests messages after the last item's id,
 * and onLoadNewSuccess appends them. onSendSuccess appends the message returned for a ChatInput
 * send. Each handler filters the API events by request key.
 */
package com.zenvano.fansclub.ui.messages.chats;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.BindView;

import org.greenrobot.eventbus.Subscribe;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.utils.CountdownTimer;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.ui.components.EndlessListView;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseEndlessListFragment;

import java.util.Arrays;
import java.util.List;

public class ChatsFragment extends BaseEndlessListFragment {
  private static final String KEY = "/chat/get_list_between_two_users";
  /**
   * Page loads are sent under this key, and onLoadMoreSuccess ignores any response that is not for
   * it.
   */
  private static final String KEY_LOAD_MORE = KEY + "#load_more";
  private long userId;
  private CountdownTimer pollTimer;
  @BindView(R.id.view_chat_input) ChatInput viewChatInput;

  public static ChatsFragment newInstance(long userId) {
    ChatsFragment fragment = new ChatsFragment();
    fragment.setLongArgument("userId", userId);
    return fragment;
  }

  @Override
  public final String getEventKey() {
    return KEY;
  }

  @Override
  public final void refreshData() {
    // lastId is the id of items.get(0), or Long.MAX_VALUE when the list is still empty.
    long lastId = Long.MAX_VALUE;
    if (!items.isEmpty()) {
      lastId = items.get(0).getLong("id");
    }

    RequestBody params = new RequestBody();
    params.put("userId1", currentUserId);
    params.put("userId2", userId);
    params.put("lastId", lastId);
    params.put("pageSize", 20);
    params.put("pageDirection", "DESC");
    apiService.request(KEY_LOAD_MORE, params);
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);

    // Uses viewChatInput, so these lines run after super.onCreateView has built the view. The
    // timer is only created here; onLoadMoreSuccess starts it.
    userId = getLongArgument("userId");
    viewChatInput.setToId(userId);
    pollTimer = new CountdownTimer(new LoadNewMessagesTask(), 10000);

    return view;
  }

  @Override
  public final ArrayAdapter createAdapter(Context context, List<RemoteObject> items) {
    return new ChatsAdapter(context, items);
  }

  @Override
  protected final int getLayoutResId() {
    return R.layout.fragment_chats;
  }

  @Override
  public void onLoadMoreSuccess(ApiResponseEvent response) {
    if (!response.isFor(KEY_LOAD_MORE)) {
      return;
    }

    RemoteObject[] newMessages = response.getItems();
    EndlessListView listView = this.listView;
    // Saves the scroll anchor before inserting at the front. It records the adapter position of
    // the first visible row, with header rows subtracted and clamped at 0. It also records that
    // row's pixel offset from the top, or 0 if there is no such child.
    int firstVisibleItem = listView.getFirstVisiblePosition() - listView.getHeaderViewsCount();
    if (firstVisibleItem < 0) {
      firstVisibleItem = 0;
    }
    View firstVisibleItemView = this.listView.getChildAt(
        firstVisibleItem + this.listView.getHeaderViewsCount());
    int firstItemTop = (firstVisibleItemView == null) ? 0 : firstVisibleItemView.getTop();

    // After n messages are added at the front, the same row sits n positions lower. The selection
    // therefore moves by n plus the header count and keeps the same offset. For example, first
    // visible 3, 20 loaded and 1 header give position 24.
    this.items.addAll(0, Arrays.asList(newMessages));
    this.listView.onPageLoaded(newMessages.length);

    this.listView.setSelectionFromTop(firstVisibleItem + newMessages.length +
        this.listView.getHeaderViewsCount(), firstItemTop);

    // Polling begins only once the first page has arrived, and later pages do not restart it.
    if (!pollTimer.isRunning()) {
      pollTimer.start();
    }
  }

  @Subscribe
  public void onLoadNewSuccess(ApiResponseEvent response) {
    if (!response.isFor("/chat/get_new_list_between_two_users")) {
      return;
    }

    RemoteObject[] newMessages = response.getItems();
    // New messages go to the end of the list. Unlike onLoadMoreSuccess, this handler does not
    // adjust the scroll position.
    this.items.addAll(Arrays.asList(newMessages));
    this.getAdapter().notifyDataSetChanged();
  }

  @Subscribe
  public void onSendSuccess(ApiResponseEvent response) {
    if (!response.isFor("/chat/add")) {
      return;
    }

    // Appends the message object that /chat/add returned to the end of the list.
    this.items.add(response.getData());
    this.listView.getArrayAdapter().notifyDataSetChanged();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Stops polling so LoadNewMessagesTask stops requesting once the fragment is destroyed.
    // pollTimer is set in onCreateView, so this relies on that having run.
    pollTimer.stop();
  }

  private final class LoadNewMessagesTask implements Runnable {
    @Override
    public final void run() {
      // lastId is the id of the last item in items, or 0 when the list is empty.
      long lastId = 0l;
      if (!items.isEmpty()) {
        lastId = items.get(items.size() - 1).getLong("id");
      }
      RequestBody params = new RequestBody();
      params.put("userId1", currentUserId);
      params.put("userId2", userId);
      params.put("lastId", lastId);
      apiService.request("/chat/get_new_list_between_two_users", params);
    }
  }
}
