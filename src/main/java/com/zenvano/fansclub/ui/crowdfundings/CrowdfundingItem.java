/*
 * Shows one crowdfunding in a list and opens its page on tap. setFromRemoteObject copies server
 * fields into the base block (user, time, title, cover, tags, status) and into the progress view,
 * and keeps the id for the click handler. inject inflates the item layout and binds its views,
 * which setFromRemoteObject then writes to.
 */
package com.zenvano.fansclub.ui.crowdfundings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.components.BaseItemBlock;
import com.zenvano.fansclub.ui.RemoteItem;

public class CrowdfundingItem extends BaseItemBlock implements RemoteItem {
    /**
     * Stays 0 until setFromRemoteObject runs; a tap before that opens the page with id 0.
     */
    private long crowdfundingId;

    @BindView(R.id.view_progress_details)
    ProgressDetails viewProgressDetails;
    @BindView(R.id.text_withdraw_notice)
    TextView textWithdrawNotice;


    public CrowdfundingItem(Context context) {
        this(context, null);
    }

    public CrowdfundingItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrowdfundingItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.item_crowdfunding, this);
        // Binds viewProgressDetails and textWithdrawNotice from the layout just inflated into this
        // view.
        ButterKnife.bind(this);
    }


    @Override
    public void setFromRemoteObject(RemoteObject remoteObject) {
        crowdfundingId = remoteObject.getLong("id");

        setUser(remoteObject.getObject("user"));
        setTime(remoteObject.getTimeText(getContext(), "startTime", false));
        setTitle(remoteObject.getString("title"));
        setImageCover(remoteObject.getObject("image1"));
        showTags(remoteObject.getLongList("idolTagIds"), remoteObject.getStringArray("idolTags"));
        // The base block only learns whether the status is ACTIVE. The status string must be
        // non-null, or equals throws.
        setStatus(remoteObject.getString("status").equals("ACTIVE"));

        viewProgressDetails.setRaised(remoteObject.getLong("raisedInCent"));
        viewProgressDetails.setGoal(remoteObject.getLong("goalInCent"));
        viewProgressDetails.setTimeLeft(remoteObject.getLong("endTime"));
        // The progress view receives both amounts in cents to derive the percent.
        viewProgressDetails.setPercent(remoteObject.getLong("raisedInCent"), remoteObject.getLong("goalInCent"));

        boolean isEnded = remoteObject.getString("status").equals("ENDED");
        // currentUserId is unboxed only when the status is ENDED, because && short-circuits; in
        // that case it must be non-null.
        long userId = remoteObject.getLong("userId");

        // The withdraw notice is only shown to the owner of an ended crowdfunding
        if (isEnded && currentUserId.longValue() == userId) {
            textWithdrawNotice.setVisibility(View.VISIBLE);
        } else {
            textWithdrawNotice.setVisibility(View.GONE);
        }
    }


    @OnClick
    public void onCrowdfundingClick(View view) {
        // Opens the crowdfunding page with the id kept from setFromRemoteObject.
        ActivityNavigator.start(getContext(), CrowdfundingPageActivity.class, "crowdfundingId", crowdfundingId);
    }
}
