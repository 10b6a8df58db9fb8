package com.zenvano.fansclub.ui.tweets;

/**
 * Who gave the most to one tweet, most first.
 */
public class TweetGoldRankingFragment extends PagedListFragment {

    public static TweetGoldRankingFragment newInstance(long tweetId) {
        return setup(new TweetGoldRankingFragment(), "/give_away/get_ranking_list", GiveAwayRankingItem.class,
                "giveAwayItemType", "TWEET", "giveAwayItemId", tweetId);
    }
}
