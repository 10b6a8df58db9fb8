/*
 * Serves both pages of the rankings tab from one class. The "votes" argument picks both the row
 * class and the request path, so the two always agree.
 */
package com.zenvano.fansclub.ui.rankings;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListFragment;
import com.zenvano.fansclub.ui.ObjectArrayAdapter;

import java.util.List;

/**
 * A page of the rankings tab: the votes as image tiles, or the rankings as cards with their top
 * three. A tap opens the item's web page or its ranking.
 */
public class RankingListFragment extends BaseListFragment {

    /**
     * Package-private; RankingsPagerFragment passes true for page 0 and false for page 1.
     */
    static RankingListFragment newInstance(boolean votes) {
        RankingListFragment fragment = new RankingListFragment();
        fragment.setBooleanArgument("votes", votes);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_simple_list;
    }

    @Override
    public ArrayAdapter<RemoteObject> createAdapter(Context context, List<RemoteObject> items) {
        // Read on every call, so the row class always follows the argument set in newInstance.
        if (getBooleanArgument("votes")) {
            return new ObjectArrayAdapter(context, items, RankingImageItem.class);
        }
        return new ObjectArrayAdapter(context, items, RankingItem.class);
    }

    @Override
    public String getRequestKey() {
        return getBooleanArgument("votes") ? "/ranking/get_vote_list" : "/ranking/get_list";
    }

    @Override
    public void loadData() {
        // Sends no parameters, so each list is requested whole.
        apiService.request(getRequestKey());
    }
}
