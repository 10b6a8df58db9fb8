/*
 * Shows a row of user avatars in the shared avatar layout. It waits for loadData to send the
 * request, and the reply comes back on the bus at onLoadSuccess.
 */
package com.zenvano.fansclub.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.AvatarNameHorizontalScrollView;
import com.zenvano.fansclub.ui.BaseFragment;

import org.greenrobot.eventbus.Subscribe;

/**
 * The home row of recommended users; a tap opens the user's profile. HomeFragment loads it.
 */
public class RecommendUsersFragment extends BaseFragment {
    private AvatarNameHorizontalScrollView avatarNameViews;

    public static RecommendUsersFragment newInstance() {
        return new RecommendUsersFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recommend_avatars;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Kept for onLoadSuccess, so this view must exist before loadData runs.
        avatarNameViews = view.findViewById(R.id.container_avatar_name_views);
        return view;
    }

    public void loadData() {
        // Asks for one page of ten users.
        apiService.request("/user/get_recommend_list", "pageSize", 10);
    }

    @Subscribe
    public void onLoadSuccess(ApiResponseEvent event) {
        // Matching this fragment as well as the key keeps out a reply meant for another instance.
        if (!event.isFor(this, "/user/get_recommend_list")) {
            return;
        }

        avatarNameViews.setUsers(event.getItems());
    }
}
