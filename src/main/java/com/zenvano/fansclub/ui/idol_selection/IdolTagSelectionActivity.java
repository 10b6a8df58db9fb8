/*
 * Top-level idol tag picker with seven category tabs, each showing its own list fragment in
 * containerFragment. On a fresh start, onCreate builds the seven fragments and adds them; after a
 * restore it takes back the ones the container already holds. setupViews registers the tab views
 * and opens the Hot tab. fetchData asks for the followed tags, and its response fills the avatar
 * strip kept by the base class.
 */
package com.zenvano.fansclub.ui.idol_selection;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.search.SearchActivity;
import com.zenvano.fansclub.utils.ActivityNavigator;

import org.greenrobot.eventbus.Subscribe;

public class IdolTagSelectionActivity extends BaseIdolTagSelectionActivity {
    @BindView(R.id.text_tab_china)
    TextView textTabChina;
    @BindView(R.id.text_tab_ent_show)
    TextView textTabEntShow;
    @BindView(R.id.text_tab_hot)
    TextView textTabHot;
    @BindView(R.id.text_tab_japan)
    TextView textTabJapan;
    @BindView(R.id.text_tab_korea)
    TextView textTabKorea;
    @BindView(R.id.text_tab_other)
    TextView textTabOther;
    @BindView(R.id.text_tab_west)
    TextView textTabWest;
    /**
     * These must be assigned before any tab handler runs, because each handler passes its fragment
     * to showFragment.
     */
    private Fragment fragmentChina;
    private Fragment fragmentEntShow;
    private Fragment fragmentHot;
    private Fragment fragmentJapan;
    private Fragment fragmentKorea;
    private Fragment fragmentOther;
    private Fragment fragmentWest;

    public IdolTagSelectionActivity() {
        super(R.layout.activity_idol_tag_selection, R.string.activity_idol_tag_selection_title);
    }

    @Override
    protected final void setupViews() {
        super.setupViews();
        // This order matches the order the fragments are added in onCreate, though selectTab
        // itself does not depend on it.
        setTabViews(textTabHot, textTabChina, textTabEntShow, textTabKorea, textTabJapan, textTabWest, textTabOther);
        // Called directly rather than through a click, so the Hot tab is selected and shown first.
        onHotTabClick(textTabHot);
    }

    @Override
    protected final void fetchData() {
        super.fetchData();
        // The response is handled by onGetFollowingIdolTagsSuccess, which filters for this same
        // path.
        apiClient.request("/idol_tag/get_following_idol_tags");
    }

    /**
     * Every tab handler follows the same steps: selectTab for its own tab, then showFragment with
     * the matching fragment.
     */
    @OnClick
    public void onChinaTabClick(View view) {
        selectTab(textTabChina);
        containerFragment.showFragment(getSupportFragmentManager(), fragmentChina);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A null bundle means a fresh start, so new fragments are made; on a restore, the
        // container's existing fragments are reused.
        if (bundle == null) {
            fragmentHot = HotIdolTagsFragment.newInstance();
            fragmentChina = ChinaIdolTagsFragment.newInstance();
            fragmentEntShow = EntShowIdolTagsFragment.newInstance();
            fragmentKorea = KoreaIdolTagsFragment.newInstance();
            fragmentJapan = JapanIdolTagsFragment.newInstance();
            fragmentWest = WestIdolTagsFragment.newInstance();
            fragmentOther = OtherIdolTagsFragment.newInstance();
            containerFragment.addFragments(getSupportFragmentManager(), fragmentHot, fragmentChina, fragmentEntShow, fragmentKorea, fragmentJapan, fragmentWest, fragmentOther);
        } else {
            // The indexes follow the addFragments order above: 0 Hot, 1 China, 2 EntShow, 3 Korea,
            // 4 Japan, 5 West, 6 Other. Changing one order means changing the other.
            Fragment[] fragments = containerFragment.getFragments(getSupportFragmentManager());
            fragmentHot = fragments[0];
            fragmentChina = fragments[1];
            fragmentEntShow = fragments[2];
            fragmentKorea = fragments[3];
            fragmentJapan = fragments[4];
            fragmentWest = fragments[5];
            fragmentOther = fragments[6];
        }
        // Runs the queued fragment transactions now, so the added fragments are in the manager
        // before onCreate returns.
        getSupportFragmentManager().executePendingTransactions();
    }

    @OnClick
    public void onEntShowTabClick(View view) {
        selectTab(textTabEntShow);
        containerFragment.showFragment(getSupportFragmentManager(), fragmentEntShow);
    }

    @Subscribe
    public void onGetFollowingIdolTagsSuccess(ApiResponseEvent event) {
        if (!event.isFor("/idol_tag/get_following_idol_tags")) {
            return;
        }
        // Each item supplies an id and an avatar; the views are appended to whatever
        // containerFollowings already holds.
        for (RemoteObject idolTagRemote : event.getItems()) {
            addFollowingView(idolTagRemote.getLong("id").longValue(), idolTagRemote.getString("avatar"));
        }
    }

    @OnClick
    public void onHotTabClick(View view) {
        selectTab(textTabHot);
        containerFragment.showFragment(getSupportFragmentManager(), fragmentHot);
    }

    @OnClick
    public void onJapanTabClick(View view) {
        selectTab(textTabJapan);
        containerFragment.showFragment(getSupportFragmentManager(), fragmentJapan);
    }

    @OnClick
    public void onKoreaTabClick(View view) {
        selectTab(textTabKorea);
        containerFragment.showFragment(getSupportFragmentManager(), fragmentKorea);
    }

    @OnClick
    public void onOtherTabClick(View view) {
        selectTab(textTabOther);
        containerFragment.showFragment(getSupportFragmentManager(), fragmentOther);
    }

    @OnClick
    public void onSearchClick(View view) {
        ActivityNavigator.start(this, SearchActivity.class);
    }

    @OnClick
    public void onWestTabClick(View view) {
        selectTab(textTabWest);
        containerFragment.showFragment(getSupportFragmentManager(), fragmentWest);
    }
}
