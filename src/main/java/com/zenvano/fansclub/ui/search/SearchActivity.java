/*
 * Search screen that swaps one container between a recommendation fragment and a result fragment.
 * Typing restarts a one-second timer whose expiry searches the trimmed text, or goes back to
 * recommendations when the text is empty; the search button cancels the timer and searches at
 * once. Picking a recommended term fills the box, which then goes through the same typing path.
 * Video playback is released on destroy, and a video player may consume the back press first.
 */
package com.zenvano.fansclub.ui.search;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.common.base.Strings;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.videos.StandardVideoPlayer;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.btn_search) Button btnSearch;
    @BindView(R.id.edit_search) EditText editSearch;

    private SearchResultFragment resultFragment;
    /**
     * Single pending delayed search; each keystroke or button press cancels it before anything
     * else.
     */
    private CountDownTimer searchDelayTimer;

    public SearchActivity() {
        super(R.layout.activity_search, R.string.activity_search_title, true);
    }

    @Override
    protected final void setupViews() {
        super.setupViews();
        setStatusBarPrimary(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs only on first creation; after recreation the fragment manager restores whatever was
        // shown.
        if (savedInstanceState == null) {
            showRecommend();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StandardVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // A video player that takes the back press stops it here; otherwise the activity handles
        // it as usual.
        if (StandardVideoPlayer.consumeBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick
    public void onSearchClick(View view) {
        ViewUtils.hideKeyboard(view);

        // Cancelling stops the pending timer from running the same search a second time after this
        // immediate one.
        if (searchDelayTimer != null) {
            searchDelayTimer.cancel();
        }

        String query = editSearch.getText().toString().trim();
        // An all-blank query does nothing here, while the timer path would show recommendations
        // instead.
        if (!Strings.isNullOrEmpty(query)) {
            showSearchResult(query);
        }
    }

    @OnTextChanged
    public void onSearchTextChanged(CharSequence s, int start, int before, int count) {
        if (searchDelayTimer != null) {
            searchDelayTimer.cancel();
        }

        // Search only once typing has paused for a second
        searchDelayTimer = new CountDownTimer(500 * 2, Long.MAX_VALUE) {
            @Override
            public void onTick(long millisUntilFinished) {
                /* do nothing */
            }

            @Override
            public void onFinish() {
                // The text is read again at expiry, so the search uses whatever the box holds
                // then, not the text from the change that started the timer.
                String query = editSearch.getText().toString().trim();
                if (!Strings.isNullOrEmpty(query)) {
                    showSearchResult(query);
                } else {
                    showRecommend();
                }
            }
        };
        searchDelayTimer.start();
    }

    @Subscribe
    public void onSearchItemEvent(SearchTermEvent event) {
        String term = event.term;
        if (!Strings.isNullOrEmpty(term)) {
            // setText fires the text watcher, so this restarts the delay timer and the search runs
            // a second later; the cursor is then moved to the end of the term.
            editSearch.setText(term);
            editSearch.setSelection(term.length());
        }
    }

    private void showSearchResult(String query) {
        if (!Strings.isNullOrEmpty(query)) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            // Reuses the existing result fragment when the first fragment in the manager is a
            // result fragment, updating its query in place instead of replacing it.
            if (resultFragment != null && fragments != null &&
                    fragments.get(0) instanceof SearchResultFragment) {
                resultFragment.updateQuery(query);
            } else if (!isDestroyed()) {
                resultFragment = SearchResultFragment.newInstance(query);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container_recommend_result, resultFragment);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    private void showRecommend() {
        if (!isDestroyed()) {
            SearchRecommendFragment recommendFragment = SearchRecommendFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container_recommend_result, recommendFragment);
            transaction.commitAllowingStateLoss();
        }
    }
}
