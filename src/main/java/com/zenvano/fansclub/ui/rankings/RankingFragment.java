/*
 * Loads one named ranking into the shared single-ranking list: the name stored by newInstance is
 * sent as the "name" parameter of /ranking/get_item_list.
 */
package com.zenvano.fansclub.ui.rankings;

import com.zenvano.fansclub.ui.single_ranking.SingleRankingFragment;

/**
 * The rows of the fans or idols ranking of this name.
 */
public class RankingFragment extends SingleRankingFragment {

    public static RankingFragment newInstance(String rankingName) {
        RankingFragment fragment = new RankingFragment();
        fragment.setStringArgument("rankingName", rankingName);
        return fragment;
    }

    @Override
    public String getRequestKey() {
        return "/ranking/get_item_list";
    }

    @Override
    public void loadData() {
        // Reads the argument on every load, so a refresh asks for the same ranking.
        apiService.request(getRequestKey(), "name", getStringArgument("rankingName"));
    }
}
