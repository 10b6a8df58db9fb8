/*
 * Context menu dialog for one tweet, created with the tweet id, the author's user id and the
 * circle id. It offers three actions: follow the author, recover the tweet, and ban the author in
 * the circle for 7 or 14 days. The caller calls create() and then sets the visibility of the
 * recover and ban buttons before showing the dialog. The outcome of a ban comes back through
 * event-bus subscriptions filtered by the ban endpoint path: success shows a toast and dismisses
 * the dialog, and failure only dismisses it.
 */
package com.zenvano.fansclub.ui.tweets;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvano.android.infra.events.ApiFailureEvent;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseDialog;
import com.google.common.primitives.Ints;
import com.zenvano.fansclub.components.dialogs.SingleChoiceDialog;
import com.zenvano.fansclub.components.FollowButtonHelper;

import org.greenrobot.eventbus.Subscribe;

public class TweetItemContextMenuPopup extends BaseDialog {

    @BindView(R.id.btn_follow)
    TextView btnFollow;

    @BindView(R.id.btn_recover)
    TextView btnRecover;

    @BindView(R.id.btn_ban)
    TextView btnBan;

    /**
     * Parallel arrays: the labels are shown in the choice dialog, and the value at the same index
     * is sent as the number of ban days.
     */
    private static final String[] DAY_LABELS = {"7天", "14天"};
    private static final String[] DAY_VALUES = {"7", "14"};

    private final long tweetId;
    private final long userId;
    private FollowButtonHelper followHelper;
    /**
     * Package-private so that TweetItem can read it when deciding whether to show the ban button.
     */
    final long idolTagCircleId;

    public TweetItemContextMenuPopup(Context context, long tweetId, long userId, long idolTagCircleId) {
        super(context);
        this.tweetId = tweetId;
        this.userId = userId;
        this.idolTagCircleId = idolTagCircleId;
    }

    @Override
    protected final float adjustX(float anchorX) {
        return anchorX - contentView.getWidth();
    }

    @Override
    protected final void setupViews() {
        super.setupViews();
        // The follow helper exists only after setupViews, which is why onFollowClick checks it for
        // null.
        followHelper = new FollowButtonHelper(this, "USER", userId);
        followHelper.bindButton(btnFollow);
    }

    @Override
    protected final void loadShareItem() {
        super.loadShareItem();
        apiClient.request("/tweet/get_model_stats", "id", tweetId);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.popup_tweet_item_context_menu;
    }

    @OnClick
    public void onBanClick(View clickedView) {
        // Index 0 is passed as the initial choice, so 7 days is preselected. The request is sent
        // through the outer popup's apiClient, and the outcome arrives at onBanSuccess or
        // onBanFailure.
        new SingleChoiceDialog(getContext(), "请选择禁言时长", DAY_LABELS, DAY_VALUES, 0) {
            @Override
            public final void onOptionClick(AdapterView<?> adapterView, View view, int position, long id) {
                super.onOptionClick(adapterView, view, position, id);
                RequestBody requestBody = new RequestBody();
                requestBody.put("userId", TweetItemContextMenuPopup.this.userId);
                requestBody.put("idolTagId", TweetItemContextMenuPopup.this.idolTagCircleId);
                // The values are fixed numeric strings, so tryParse yields 7 or 14 here.
                requestBody.put("days", Ints.tryParse(getSelectedValue()));
                TweetItemContextMenuPopup.this.apiClient.request("/ban/add_idol_tag_post", requestBody);
            }
        }.show();
    }

    @Subscribe
    public void onBanFailure(ApiFailureEvent apiFailureEvent) {
        // Every API event on the bus reaches this method, so events for other endpoints are
        // ignored.
        if (!apiFailureEvent.isFor("/ban/add_idol_tag_post")) {
            return;
        }
        dismiss();
    }

    @Subscribe
    public void onBanSuccess(ApiResponseEvent apiResponseEvent) {
        if (!apiResponseEvent.isFor("/ban/add_idol_tag_post")) {
            return;
        }
        ToastHelper.show(getContext(), R.string.common_text_ban_user_success);
        dismiss();
    }

    @OnClick
    public void onFollowClick(View clickedView) {
        if (followHelper != null) {
            followHelper.perform();
        }
    }

    @OnClick
    public void onRecoverClick(View clickedView) {
        // The dialog closes immediately and the recover request is sent without waiting for its
        // result.
        dismiss();
        apiClient.request("/tweet/recover", "id", tweetId);
    }
}
