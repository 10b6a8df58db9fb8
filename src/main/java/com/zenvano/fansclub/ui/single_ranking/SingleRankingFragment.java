/*
 * Shared base for ranking lists. Subclasses supply the request path and the load call; this class
 * fixes the layout, the row class and the hand-off of the ranking to the hosting activity.
 */
package com.zenvano.fansclub.ui.single_ranking;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListFragment;
import com.zenvano.fansclub.ui.ObjectArrayAdapter;

import java.util.List;

/**
 * The rows of one ranking in a SingleRankingActivity, best first. The response's rows are
 * {rank, id, itemType (USER or IDOL_TAG), name, avatar, certify, value}; a retObject with it is the
 * ranking itself, kept for the activity before the rows are shown.
 */
public abstract class SingleRankingFragment extends BaseListFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_simple_list;
    }

    @Override
    public ArrayAdapter<RemoteObject> createAdapter(Context context, List<RemoteObject> items) {
        return new ObjectArrayAdapter(context, items, SingleRankingItem.class);
    }

    @Override
    public void onRefreshSuccess(ApiResponseEvent event) {
        // A response for another path, or one without data, leaves the earlier ranking in place;
        // the cast requires the host to be a SingleRankingActivity.
        if (event.isFor(this, getRequestKey()) && event.getData() != null) {
            ((SingleRankingActivity) getActivity()).ranking = event.getData();
        }
        // Runs for every event, matched or not, after the ranking has been set.
        super.onRefreshSuccess(event);
    }
}
