/*
 * Asks the give-away ranking path for one item, whose type and id are kept as fragment arguments.
 * newInstance is forItem with the news article type.
 */
package com.zenvano.fansclub.ui.news;

import com.zenvano.fansclub.ui.single_ranking.SingleRankingFragment;

/**
 * Who gave an item the most flowers, most first.
 */
public class FlowerRankingFragment extends SingleRankingFragment {

    public static FlowerRankingFragment newInstance(long newsId) {
        // Gives the same fragment as forItem("NEWS_ARTICLE", newsId).
        return forItem("NEWS_ARTICLE", newsId);
    }

    public static FlowerRankingFragment forItem(String itemType, long itemId) {
        FlowerRankingFragment fragment = new FlowerRankingFragment();
        fragment.setStringArgument("itemType", itemType);
        fragment.setLongArgument("itemId", itemId);
        return fragment;
    }

    @Override
    public String getRequestKey() {
        return "/give_away/get_ranking";
    }

    @Override
    public void loadData() {
        // The stored itemType and itemId are sent as giveAwayItemType and giveAwayItemId.
        apiService.request(getRequestKey(), "giveAwayItemType", getStringArgument("itemType"),
                "giveAwayItemId", getLongArgument("itemId"));
    }
}
