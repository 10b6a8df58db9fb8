/*
 * Header above a circle's tweet list. newInstance stores idolTagId. onCreateView passes it to the
 * ban banner, onFirstShow requests /tweet/get_pin_top_list, and the reply fills the container with
 * one TinyTweetItem per tweet. An Analytics event then tells the surrounding screen whether to
 * show or hide the pin-tops container.
 */
package com.zenvano.fansclub.ui.circles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zenvano.android.infra.events.Analytics;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseFragment;
import com.zenvano.fansclub.ui.tweets.TinyTweetItem;

import org.greenrobot.eventbus.Subscribe;

/**
 * Above a circle's tweets: the banner of the user's ban in the circle and the circle's
 * announcements and pinned tweets. The container above the list shows only when there are some.
 */
public class PinTopsFragment extends BaseFragment {

    @BindView(R.id.view_pin_top_ban_info)
    PinTopBanInfoView viewPinTopBanInfo;
    @BindView(R.id.container_pin_top_items)
    ViewGroup containerPinTopItems;

    public static PinTopsFragment newInstance(long idolTagId) {
        PinTopsFragment fragment = new PinTopsFragment();
        fragment.setLongArgument("idolTagId", idolTagId);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pin_tops;
    }

    /**
     * The banner asks for the ban itself when its window shows; the FragmentManager adds this view
     * to its container before onViewCreated, so the banner gets its id here, before it is attached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        viewPinTopBanInfo.setIdolTagId(getLongArgument("idolTagId"));
        return view;
    }

    @Override
    public void onFirstShow() {
        super.onFirstShow();
        // Uses the same stored id as the banner, sent under the key idolTagCircleId.
        apiService.request("/tweet/get_pin_top_list", "idolTagCircleId", getLongArgument("idolTagId"));
    }

    @Subscribe
    public void onGetPinTopsSuccess(ApiResponseEvent event) {
        // isFor(this, ...) keeps replies meant for another circle's fragment out of this
        // container.
        if (!event.isFor(this, "/tweet/get_pin_top_list")) {
            return;
        }
        // Clearing first makes a repeated reply replace the rows rather than add to them.
        containerPinTopItems.removeAllViews();
        for (RemoteObject tweet : event.getItems()) {
            TinyTweetItem item = new TinyTweetItem(getContext());
            item.setFromRemoteObject(tweet);
            containerPinTopItems.addView(item);
        }
        // Posted on every reply, including an empty one, so a container shown earlier is hidden
        // once no pinned tweets remain. The ban banner does not count toward showing it.
        Analytics.post(event.getItems().length > 0 ? "showPinTopsContainer" : "hidePinTopsContainer");
    }
}
