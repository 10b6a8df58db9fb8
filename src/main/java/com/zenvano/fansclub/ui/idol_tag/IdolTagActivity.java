/*
 * Shows one idol tag: a header with avatar, name, gender, description, follower and gold counts, a
 * follow and give-away bottom bar, and three tabs of fragments for that tag. onCreate reads the
 * idolTagId extra, and requestData and bindBottomButtons both use that id. Every ApiResponseEvent
 * reaches each subscriber here, so each one checks the URL and acts only on its own reply. The
 * get_model reply fills the header, follow add and delete replies flip the follow button and show
 * a toast, and a give-away reply re-requests the model so the counts refresh.
 */
package com.zenvano.fansclub.ui.idol_tag;

import android.os.Bundle;
import android.support.v4.app.o;
import android.support.v4.app.s;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.AppUtils;
import com.zenvano.fansclub.components.CommonBottomButtons;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.components.NameLine;
import com.zenvano.fansclub.ui.BaseTabActivity;

import org.greenrobot.eventbus.Subscribe;

/**
 * 偶像圈
 */
public class IdolTagActivity extends BaseTabActivity {

  private long idolTagId;

  @BindView(R.id.image_avatar) ImageAvatar imageAvatar;
  @BindView(R.id.name_line) NameLine nameLine;
  @BindView(R.id.text_description) TextView textDescription;
  @BindView(R.id.text_followers) TextView textFollowers;
  @BindView(R.id.text_gold) TextView textGold;
  @BindView(R.id.btn_follow) CommonBottomButtons.BottomFollowButton btnFollow;
  @BindView(R.id.btn_give_away) CommonBottomButtons.BottomGiveAwayButton btnGiveAway;

  public IdolTagActivity() {
    super(R.layout.activity_idol_tag, true);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    idolTagId = getLongExtra("idolTagId");
    if(idolTagId <= 0) {
    }
  }

  @Override
  protected final void bindBottomButtons() {
    super.bindBottomButtons();

    btnFollow.setFollowItem("IDOL_TAG", idolTagId);
    btnGiveAway.setGiveAwayItem("IDOL_TAG", idolTagId);
  }

  @Override
  protected final void requestData() {
    super.requestData();

    // onGiveAwaySuccess repeats this same request, and onGetIdolTagSuccess handles its reply.
    apiClient.request("/idol_tag/get_model", "id", idolTagId);
  }

  @Subscribe
  public void onAddFollowSuccess(ApiResponseEvent event) {
    if(event.isUrl("/idol_tag_follow/add")) {
      btnFollow.setStatus(true);
      AppUtils.showToast(this, R.string.common_text_follow_success);
    }
  }

  @Subscribe
  public void onDeleteFollowSuccess(ApiResponseEvent event) {
    if(event.isUrl("/idol_tag_follow/delete")) {
      btnFollow.setStatus(false);
      AppUtils.showToast(this, R.string.common_text_unfollow_success);
    }
  }

  @Subscribe
  public void onGetIdolTagSuccess(ApiResponseEvent event) {
    if(event.isUrl("/idol_tag/get_model")) {
      RemoteObject idolTag = event.getRemoteObject();

      imageAvatar.setAvatar(idolTag.getString("avatar"), false);
      nameLine.setName(idolTag.getString("name"));
      Boolean male = idolTag.getBoolean("male");
      nameLine.setGender(male);
      String description = idolTag.getString("description");
      AppUtils.setText(textDescription, description);
      // Both counts are formatted into string resources as long arguments; for example, a
      // followerCount of 1200 is inserted into idol_tag_text_fans_count.
      textFollowers.setText(getString(R.string.idol_tag_text_fans_count, idolTag.getLong("followerCount")));
      textGold.setText(getString(R.string.idol_tag_text_gold_count, idolTag.getLong("goldReceived")));
      // Because this runs on every get_model reply, each reload, including the one after a
      // give-away, resets the follow button from the server's extraData1.
      btnFollow.setStatus(idolTag.getBoolean("extraData1"));
    }
  }

  @Subscribe
  public void onGiveAwaySuccess(ApiResponseEvent event) {
    if(event.isUrl("/give_away/add")) {
      // Reloads the whole model rather than adjusting counts locally, so the gold shown in the
      // header always comes from the server.
      apiClient.request("/idol_tag/get_model", "id", idolTagId);
    }
  }

  @Override
  protected final s createPagerAdapter() {
    return new IdolTagPagerAdapter(d());
  }

  @OnClick
  public void onFollowersClick(View v) {
    // Passes the tag id under the idolTagId key, the same key this activity reads in onCreate.
    AppUtils.startActivity(this, IdolTagFollowersActivity.class, "idolTagId", idolTagId);
  }

  private final class IdolTagPagerAdapter extends s {

    private IdolTagPagerAdapter(o fm) {
      super(fm);
    }

    @Override
    public final android.support.v4.app.j a(int position) {
      // Positions 0 to 2 map to the topic, support and nearby fragments for this tag, in the same
      // order as the titles below; any other position yields null.
      switch (position) {
        case 0:
          return IdolTagTopicFragment.newInstance(idolTagId);
        case 1:
          return IdolTagSupportFragment.newInstance(idolTagId);
        case 2:
          return IdolTagNearbyFragment.newInstance(idolTagId);
      }
      return null;
    }

    @Override
    public final int b() {
      // Returns 3 to match the three cases in both switches, so adding a tab means changing all
      // three places.
      return 3;
    }

    @Override
    public final CharSequence b(int position) {
      switch (position) {
        case 0:
          return "话题";
        case 1:
          return "应援";
        case 2:
          return "周边";
      }
      return null;
    }
  }

}
