/*
 * Ranks the givers to one tweet: loadData asks the shared ranking path for the tweet id held in
 * the arguments.
 */
package com.zenvano.fansclub.ui.tweets;

import com.zenvano.fansclub.ui.single_ranking.SingleRankingFragment;

/**
 * Who gave the most to one tweet, most first.
 */
public class TweetGoldRankingFragment extends SingleRankingFragment {

    public static TweetGoldRankingFragment newInstance(long tweetId) {
        TweetGoldRankingFragment fragment = new TweetGoldRankingFragment();
        fragment.setLongArgument("tweetId", tweetId);
        return fragment;
    }

    @Override
    public String getRequestKey() {
        // The same path the quickview uses for its top three, so responses are told apart by this
        // key.
        return "/give_away/get_ranking";
    }

    @Override
    public void loadData() {
        // One page of at most 100 givers; no further pages are requested.
        apiService.request(getRequestKey(), "giveAwayItemType", "TWEET",
                "giveAwayItemId", getLongArgument("tweetId"), "pageSize", 100);
    }
}
