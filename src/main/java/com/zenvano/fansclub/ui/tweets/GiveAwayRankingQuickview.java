/*
 * Fills a ranking summary view from three requests about one item: the top givers, the number of
 * givers and the signed-in user's own amount. setGiveAwayItem stores the item and starts the
 * loads. Each response arrives through the event bus and is matched by path to one handler, which
 * writes one part of the view. A successful give on the same activity starts all three requests
 * again. The view-all button opens the full ranking page for the item's type.
 */
package com.zenvano.fansclub.ui.tweets;

import android.content.Context;
import android.util.AttributeSet;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.RankingQuickview;
import com.zenvano.fansclub.ui.news.ArticleNewsFlowerRankingActivity;
import com.zenvano.fansclub.ui.weibo.WeiboFlowerRankingActivity;
import com.zenvano.fansclub.utils.ActivityNavigator;

import org.greenrobot.eventbus.Subscribe;

/**
 * The flowers given to one item (a tweet, an article or a Weibo post): the top three givers, how
 * many people gave and how many flowers the signed-in user gave.
 */
public class GiveAwayRankingQuickview extends RankingQuickview {
    /**
     * Set only by setGiveAwayItem; sent unchanged in every request and used as the switch key in
     * onViewAllClick.
     */
    private String giveAwayItemType;
    private long giveAwayItemId;

    public GiveAwayRankingQuickview(Context context) {
        super(context);
    }

    public GiveAwayRankingQuickview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiveAwayRankingQuickview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGiveAwayItem(String giveAwayItemType, long giveAwayItemId) {
        this.giveAwayItemType = giveAwayItemType;
        this.giveAwayItemId = giveAwayItemId;
        // Loading starts at once, so nothing is shown until the item has been set.
        loadRankings();
    }

    /** Loads the top three and both totals again, e.g. after flowers were given. */
    public void loadRankings() {
        RequestBody body = new RequestBody();
        body.put("giveAwayItemType", giveAwayItemType);
        body.put("giveAwayItemId", giveAwayItemId);
        // Only a first page of three givers is requested.
        body.put("pageSize", 3);
        apiClient.request("/give_away/get_ranking", body);
        // The three requests are independent, and their answers may come in any order; each
        // handler updates only its own part.
        apiClient.request("/give_away/get_total_users", "giveAwayItemType", giveAwayItemType,
                "giveAwayItemId", giveAwayItemId);
        // The handler matches this full path, #user suffix included, so the request and the
        // handler must use the same text.
        apiClient.request("/give_away/get_total_amount#user", "giveAwayItemType", giveAwayItemType,
                "giveAwayItemId", giveAwayItemId, "userId", currentUserId);
    }

    @Override
    public void onViewAllClick() {
        // the full flower rankings have pages of their own; a tweet's is its ranking screen
        switch (giveAwayItemType) {
            case "TWEET":
                ActivityNavigator.start(getContext(), TweetGoldRankingActivity.class, "tweetId", giveAwayItemId);
                break;
            case "NEWS_ARTICLE":
                ActivityNavigator.start(getContext(), ArticleNewsFlowerRankingActivity.class, "newsId", giveAwayItemId);
                break;
            case "WEIBO":
                ActivityNavigator.start(getContext(), WeiboFlowerRankingActivity.class, "weiboId", giveAwayItemId);
                break;
            default:
                break;
        }
    }

    /** Flowers given on this screen go to its item: the rankings and totals are read again. */
    @Subscribe
    public void onGiveAwaySuccess(ApiResponseEvent event) {
        // Matched on the hosting activity rather than on this view, unlike the three handlers
        // below.
        if (event.isFor(ViewUtils.getActivity(getContext()), "/give_away/add")) {
            loadRankings();
        }
    }

    @Subscribe
    public void onGetRankingSuccess(ApiResponseEvent event) {
        if (event.isFor(this, "/give_away/get_ranking")) {
            // The received list replaces the top givers shown.
            setRankingItems(event.getData().getList("rankingItems"));
        }
    }

    @Subscribe
    public void onGetTotalUsersSuccess(ApiResponseEvent event) {
        if (event.isFor(this, "/give_away/get_total_users")) {
            // The long result is formatted into the people-count text on the left.
            setLeftValue(getString(R.string.common_text_how_many_people, event.getLongResult()));
        }
    }

    @Subscribe
    public void onGetUserAmountSuccess(ApiResponseEvent event) {
        if (event.isFor(this, "/give_away/get_total_amount#user")) {
            setRightValue(getString(R.string.common_text_flower_given, event.getLongResult()));
        }
    }
}
