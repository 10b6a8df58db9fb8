/*
 * Summarizes the payers of one pay item: the top three payers, how many users paid, and how much
 * the current user paid. setPayItem must run first; loadRanking and loadTotals then send three
 * requests. Their responses return over the event bus and are routed by path to the matching
 * handler, which fills the ranking list or the left or right value. The view-all action opens the
 * full ranking for crowdfunding items.
 */
package com.zenvano.fansclub.ui.crowdfundings;

import android.content.Context;
import android.util.AttributeSet;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.RankingQuickview;
import com.zenvano.fansclub.utils.ActivityNavigator;

import org.greenrobot.eventbus.Subscribe;

public class PaymentRankingQuickview extends RankingQuickview {
    private String payItemType;
    private long payItemId;

    public PaymentRankingQuickview(Context context) {
        super(context);
    }

    public PaymentRankingQuickview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaymentRankingQuickview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);
    }

    /**
     * Sets the item that every request and onViewAllClick use; onViewAllClick switches on the type
     * string, so calling it before this throws a NullPointerException.
     */
    public void setPayItem(String payItemType, long payItemId) {
        this.payItemType = payItemType;
        this.payItemId = payItemId;
    }

    final void loadRanking() {
        RequestBody body = new RequestBody();
        body.put("payItemType", payItemType);
        body.put("payItemId", payItemId);
        body.put("pageSize", 3);
        apiClient.request("/payment/get_ranking", body);
    }

    /**
     * Sends two requests from one body: the paid-user count goes first, then userId is added and
     * the current user's total is requested under the #user path, which is the key
     * onGetUserAmountPaidSuccess matches.
     */
    final void loadTotals() {
        RequestBody body = new RequestBody();
        body.put("payItemType", payItemType);
        body.put("payItemId", payItemId);
        apiClient.request("/payment/get_total_users_paid", body);
        body.put("userId", currentUserId);
        apiClient.request("/payment/get_total_amount_paid#user", body);
    }

    @Override
    public final void onViewAllClick() {
        // Only CROWDFUNDING has a ranking screen; any other type does nothing.
        switch (payItemType) {
            case "CROWDFUNDING": {
                ActivityNavigator.start(getContext(), CrowdfundingRankingActivity.class, "crowdfundingId", payItemId);
            }
        }
    }

    //get ranking success
    @Subscribe
    public void onGetRankingSuccess(ApiResponseEvent event) {
        if (!event.isFor("/payment/get_ranking")) {
            return;
        }
        setRankingItems(event.getData().getList("rankingItems"));
    }

    //get total success
    @Subscribe
    public void onGetTotalUsersPaidSuccess(ApiResponseEvent event) {
        if (!event.isFor("/payment/get_total_users_paid")) {
            return;
        }
        setLeftValue(getString(R.string.common_text_how_many_people, event.getLongResult()));
    }

    //get amount paid success
    @Subscribe
    public void onGetUserAmountPaidSuccess(ApiResponseEvent event) {
        if (!event.isFor("/payment/get_total_amount_paid#user")) {
            return;
        }
        // The result is in cents; for example, 2599 is shown as 25.99 through the money format.
        setRightValue(getString(R.string.common_text_money2, event.getLongResult() / 100.));
    }
}
