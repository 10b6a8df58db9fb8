package com.zenvano.fansclub.ui.topics;

import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseEndlessRecyclerFragment;

/**
 * A tab of the topic page: a paged list of the topic's items, newest first. The topic is given by
 * id or, when opened from a #topic# link, by name.
 */
public abstract class TopicFragmentBase extends BaseEndlessRecyclerFragment {

    protected final void setTopic(long topicId, String topicName) {
        setLongArgument("topicId", topicId);
        setStringArgument("topicName", topicName);
    }

    /**
     * True while the list shows its first row at the top, so a sticky header may take the scroll.
     */
    public boolean isAtTop() {
        return recyclerView == null || !recyclerView.canScrollVertically(-1);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_topic_list;
    }

    public void refresh() {
        refreshData();
    }

    @Override
    public void refreshData() {
        request("#refresh", 0, Long.MAX_VALUE);
    }

    @Override
    public void loadData(int page) {
        request("#load_more", refId, ToastHelper.getLastId(items));
    }

    private void request(String suffix, long listRefId, long lastId) {
        RequestBody body = new RequestBody();
        body.put("topicId", getLongArgument("topicId"));
        body.put("topicName", getStringArgument("topicName"));
        body.put("listRefId", listRefId);
        body.put("lastId", lastId);
        body.put("pageSize", getPageSize());
        body.put("pageDirection", "DESC");
        apiService.request(getEventKey() + suffix, body);
    }
}
