/*
 * Holds the paging shared by every message list. A refresh starts from the top, a load-more goes
 * on from the last item held, and both send the page size and descending order.
 */
package com.zenvano.fansclub.ui.messages;

import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseEndlessRecyclerFragment;

/**
 * A paged list of the signed-in user's messages from the list path getEventKey(), newest first;
 * pulling it down reloads it from the top.
 */
public abstract class MessageListFragment extends BaseEndlessRecyclerFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message_list;
    }

    @Override
    public void refreshData() {
        // Asks from the top with listRefId 0 and the largest long as lastId, under the '#refresh'
        // suffix.
        request("#refresh", 0, Long.MAX_VALUE);
    }

    @Override
    public void loadData(int page) {
        // Goes on from the id of the last item held and the refId kept from earlier pages, under
        // '#load_more'. The page number is not used.
        request("#load_more", refId, ToastHelper.getLastId(items));
    }

    private void request(String suffix, long listRefId, long lastId) {
        apiService.request(getEventKey() + suffix, "userId", currentUserId, "listRefId", listRefId, "lastId", lastId,
                "pageSize", getPageSize(), "pageDirection", "DESC");
    }
}
