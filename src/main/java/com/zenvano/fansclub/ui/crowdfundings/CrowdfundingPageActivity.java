/*
 * Shows one crowdfunding item, whose id comes from the crowdfundingId extra, and lets the user
 * pay, comment, like, favorite and, when allowed, edit it. onCreate checks the id and attaches the
 * likes/comments fragment, setupViews builds the countdown timer and button helpers, and fetchData
 * requests the model along with the payer widgets' data. The get_model response arrives over the
 * event bus in onGetCrowdfundingSuccess, which stores model, fills the views, starts the countdown
 * and updates the menu states. Payment is handed to PaymentActivity, which reports back with a
 * sticky PaymentSuccessEvent tagged with this page's instanceTag.
 */
package com.zenvano.fansclub.ui.crowdfundings;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.magicwindow.mlink.annotation.MLinkRouter;

import com.google.common.base.Strings;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.utils.CountdownTimer;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.IdolTagsContainer;
import com.zenvano.fansclub.components.ImagesContainer;
import com.zenvano.fansclub.components.ItemHeader1;
import com.zenvano.fansclub.components.LikesCommentsFragment;
import com.zenvano.fansclub.components.ActionButtonHelpers.FavoriteButtonHelper;
import com.zenvano.fansclub.components.ActionButtonHelpers.LikeButtonHelper;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.comments.CommentInputDialogFragment;
import com.zenvano.fansclub.ui.funds.PaymentActivity;
import com.zenvano.fansclub.events.PaymentSuccessEvent;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.ImageLoader;

import org.greenrobot.eventbus.Subscribe;

import mehdi.sakout.fancybuttons.FancyButton;

@MLinkRouter(keys = "crowdfunding_page")
public class CrowdfundingPageActivity extends BaseActivity {
    @BindView(R.id.layout_collapsing_toolbar) CollapsingToolbarLayout layoutCollapsingToolbar;
    @BindView(R.id.container_scroll_view) NestedScrollView containerScrollView;
    @BindView(R.id.image_cover) ImageView imageCover;
    @BindView(R.id.text_count_down) TextView textCountDown;

    @BindView(R.id.view_progress_details) ProgressDetails viewProgressDetails;
    @BindView(R.id.text_time_from) TextView textTimeFrom;
    @BindView(R.id.text_time_to) TextView textTimeTo;
    @BindView(R.id.view_item_header) ItemHeader1 viewItemHeader;
    @BindView(R.id.text_view_count) TextView textViewCount;
    @BindView(R.id.text_title) TextView textTitle;
    @BindView(R.id.text_content) TextView textContent;
    @BindView(R.id.container_images) ImagesContainer containerImages;
    @BindView(R.id.container_idol_tags) IdolTagsContainer containerIdolTags;
    @BindView(R.id.view_ranking_quickview) PaymentRankingQuickview viewRankingQuickview;
    @BindView(R.id.view_random_users) PaymentRandomUsersView viewRandomUsers;
    @BindView(R.id.container_likes_comments) FragmentContainer containerLikesComments;
    @BindView(R.id.btn_pay) FancyButton btnPay;

    /**
     * Taken from the intent; every request, helper and navigation on this page is keyed by it.
     */
    private long crowdfundingId;
    /**
     * Null until the get_model response; the countdown runnable and refreshActionStates both read
     * it, so both wait for it.
     */
    private RemoteObject model;
    /**
     * Built in setupViews, started once model is known, stopped in onDestroy.
     */
    private CountdownTimer tickTimer;

    private LikesCommentsFragment likesCommentsFragment;
    private LikeButtonHelper likeButtonHelper;
    private FavoriteButtonHelper favoriteButtonHelper;

    public CrowdfundingPageActivity() {
        super(R.layout.activity_crowdfunding_page, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        crowdfundingId = getLongExtra("crowdfundingId");
        // A missing or non-positive id leaves nothing to show, so the page closes before any
        // fragment is attached.
        if (crowdfundingId <= 0) {
            finish();
            return;
        }

        // On a fresh start the fragment is created and added; after recreation the fragment
        // manager already holds it, so it is looked up at index 0 instead of adding a second copy.
        if (savedInstanceState == null) {
            likesCommentsFragment = LikesCommentsFragment.newInstance("CROWDFUNDING", "CROWDFUNDING", crowdfundingId);
            containerLikesComments.addFragments(getSupportFragmentManager(), new Fragment[]{
                    likesCommentsFragment,
            });
        } else {
            likesCommentsFragment = (LikesCommentsFragment) containerLikesComments.findFragment(getSupportFragmentManager(), 0);
        }
    }

    @Override
    protected final void setupViews() {
        super.setupViews();
        setStatusBarPrimary(null);
        // The runnable reads model, so the timer is only created here and started later in
        // onGetCrowdfundingSuccess.
        tickTimer = new CountdownTimer(new CountdownRunnable(), 1000);
        likeButtonHelper = new LikeButtonHelper(this, "CROWDFUNDING", crowdfundingId);
        favoriteButtonHelper = new FavoriteButtonHelper(this, "CROWDFUNDING", crowdfundingId);

        // Both payer views need the item type and id before refreshData asks them to load.
        viewRankingQuickview.setPayItem("CROWDFUNDING", crowdfundingId);
        viewRandomUsers.setPayItem("CROWDFUNDING", crowdfundingId);
    }

    @Override
    protected final void fetchData() {
        super.fetchData();
        apiClient.request("/crowdfunding/get_model", "id", crowdfundingId);
        // the payers (ranking, totals, sample) are loaded with the page, not only on coming back
        refreshData();
    }

    @Override
    protected final void refreshData() {
        // Reloads only the payer widgets: the top three ranking entries, the totals and up to 20
        // sampled payers; the crowdfunding model itself is requested in fetchData.
        super.refreshData();
        viewRankingQuickview.loadRanking();
        viewRankingQuickview.loadTotals();
        viewRandomUsers.loadRandomUsers();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_crowdfunding_page, menu);

        // like button
        likeButtonHelper.bindMenuItem(menu.findItem(R.id.action_like), R.color.icon_light);

        // favorite button
        favoriteButtonHelper.bindMenuItem(menu.findItem(R.id.action_favorite), R.color.icon_light);

        // Either the menu or the model may arrive first; calling here and again after get_model
        // lets whichever comes second apply the states.
        refreshActionStates();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // configure actionbar items
            case R.id.action_edit: {
                ActivityNavigator.start(this, CrowdfundingEditActivity.class, "crowdfundingId", crowdfundingId);
                return true;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticks so the runnable no longer writes to textCountDown once the page is
        // destroyed.
        tickTimer.stop();
    }

    /**
     * Returns until both model and optionsMenu exist. Because && binds tighter than ||, edit shows
     * when the viewer owns the item (positive userId equal to this.userId) or when the session
     * userType is ADMIN or MANAGER; for example, a MANAGER sees it on anyone's item. The local
     * userId shadows the field, hence this.userId.
     */
    private void refreshActionStates() {
        if (model == null || optionsMenu == null) {
            return;
        }
        MenuItem actionEdit = optionsMenu.findItem(R.id.action_edit);
        long userId = model.getLong("userId");
        String userType = userInfo.getSession().getString("userType");
        actionEdit.setVisible(userId > 0 && this.userId.longValue() == userId
                || "ADMIN".equals(userType) || "MANAGER".equals(userType));

        favoriteButtonHelper.setFavorited(model.getBoolean("favorited"));
        likeButtonHelper.setLiked(model.getBoolean("liked"));
    }

    //re-set crowdfunding page
    @Subscribe
    public void onGetCrowdfundingSuccess(ApiResponseEvent event) {
        // Every ApiResponseEvent on the bus reaches this subscriber, so responses for other paths
        // are ignored.
        if (!event.isFor("/crowdfunding/get_model")) {
            return;
        }

        model = event.getData();
        // A suspended item is shown only to its owner; anyone else gets a deleted notice, and the
        // page closes without starting the countdown.
        if (model.hasStatus("SUSPENDED") && !model.isOwnedBy(userId)) {
            ToastHelper.show(this, R.string.common_text_deleted_with_type, getString(R.string.common_text_crowdfunding));
            close();
            return;
        }
        // Started only now because the runnable reads endTime from model.
        tickTimer.start();

        viewProgressDetails.setRaised(model.getLong("raisedInCent"));
        viewProgressDetails.setGoal(model.getLong("goalInCent"));
        viewProgressDetails.setTimeLeft(model.getLong("endTime"));
        // Percent is derived from the same raised and goal cent values that are passed above.
        viewProgressDetails.setPercent(model.getLong("raisedInCent"), model.getLong("goalInCent"));

        textTimeFrom.setText(getString(R.string.crowdfunding_page_text_time_from, model.getString("startTimeString")));
        textTimeTo.setText(getString(R.string.crowdfunding_page_text_time_to, model.getString("endTimeString")));

        viewItemHeader.setUser(model.getObject("user"));
        viewItemHeader.setTime(model.getTimeText(this, "time", false));

        Long viewCount = model.getLong("viewCount");
        textViewCount.setText(getString(R.string.common_text_how_many_view, viewCount));

        String title = model.getString("title");
        String content = model.getString("content");

        // An empty or null title hides the title view rather than leaving a blank line; content is
        // set either way.
        if (Strings.isNullOrEmpty(title)) {
            textTitle.setVisibility(View.GONE);
        }else {
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText(title);
        }
        textContent.setText(content);

        // image1 is the cover; images 2 through 9 go to the grid below.
        ImageLoader.load(imageCover, model.getObject("image1"));

        containerImages.setImage2(model.getObject("image2"));
        containerImages.setImage3(model.getObject("image3"));
        containerImages.setImage4(model.getObject("image4"));
        containerImages.setImage5(model.getObject("image5"));
        containerImages.setImage6(model.getObject("image6"));
        containerImages.setImage7(model.getObject("image7"));
        containerImages.setImage8(model.getObject("image8"));
        containerImages.setImage9(model.getObject("image9"));

        containerIdolTags.setIdolTags(
                model.getLongList("idolTagIds"),
                model.getStringArray("idolTags")
        );

        //if not active , can't click pay btn
        btnPay.setEnabled(model.getString("status").equals("ACTIVE"));

        likesCommentsFragment.setLikeCount(model.getLong("likeCount"));
        likesCommentsFragment.setCommentCount(model.getLong("commentCount"));

        refreshActionStates();
    }

    @Subscribe(sticky = true)
    public void onPaymentSuccess(PaymentSuccessEvent event) {
        // Sticky delivery means an event posted while this page was not registered still arrives
        // when it registers; the tag check keeps payments meant for other pages out.
        if (!event.matches(this, instanceTag)) {
            return;
        }
        event.consume(this);
        ActivityNavigator.start(this, CrowdfundingPaymentsActivity.class, "crowdfundingId", crowdfundingId);
    }

    //onclick
    @OnClick(R.id.btn_pay)
    public void onPayClick(View v) {
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("payItemType", "CROWDFUNDING");
        intent.putExtra("payItemId", crowdfundingId);
        // The description embeds the title as currently displayed, so it reflects whatever
        // textTitle holds at click time.
        intent.putExtra("description", getString(R.string.crowdfunding_page_text_payment_activity_desc, textTitle.getText().toString()));
        intent.putExtra("fixedAmount", false);
        // the payment screen addresses its PaymentSuccessEvent to this page
        intent.putExtra("tag", instanceTag);
        ActivityNavigator.start(this, intent);
    }

    @OnClick(R.id.btn_comment)
    public void onCommentClick(View v) {
        CommentInputDialogFragment.newInstance("CROWDFUNDING", crowdfundingId).show(this);
    }

    @OnClick(R.id.view_random_users)
    public void onCrowdfundingRandomUsersClick(View v) {
        ActivityNavigator.start(this, CrowdfundingPaymentsActivity.class, "crowdfundingId", crowdfundingId);
    }

    //count down
    private final class CountdownRunnable implements Runnable {
        @Override
        public final void run() {
            long restSeconds = (model.getLong("endTime") - System.currentTimeMillis()) / 1000;
            long days = restSeconds / 86400;
            long hours = restSeconds % 86400 / 3600;
            long minutes = restSeconds % 3600 / 60;
            long seconds = restSeconds % 60;
            textCountDown.setText(getString(R.string.crowdfunding_page_text_time_left_count_down, days, hours, minutes, seconds));
        }
    }
}
