/*
 * A share dialog that adds like, favorite and delete actions for one item, identified by type and
 * id. loadShareItem also requests that item's stats from an endpoint chosen by type. setupViews
 * creates a helper for each action, binds it to its button and count label, and shows or hides
 * each section according to the public flags. Clicks go to the helpers, and a
 * TweetDeleteSuccessEvent for this tweet closes the dialog. The flags are read only in setupViews,
 * so they must be set before it runs.
 */
package com.zenvano.fansclub.components.dialogs;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.helpers.DeleteButtonHelper;
import com.zenvano.fansclub.components.ActionButtonHelpers.FavoriteButtonHelper;
import com.zenvano.fansclub.components.ActionButtonHelpers.LikeButtonHelper;
import com.zenvano.fansclub.events.TweetDeleteSuccessEvent;
import com.zenvano.fansclub.ui.BaseActivity;

import org.greenrobot.eventbus.Subscribe;

public class MultiFuncDialog extends ShareDialog {

    /**
     * showShare controls both the share and qzone sections, and changes after setupViews have no
     * effect.
     */
    public boolean showShare;
    public boolean showLike;
    public boolean showFavorite;
    public boolean showDelete;
    @BindView(R.id.container_share)
    ViewGroup containerShare;
    @BindView(R.id.container_qzone)
    ViewGroup containerQzone;
    @BindView(R.id.container_like)
    ViewGroup containerLike;
    @BindView(R.id.btn_like)
    TextView btnLike;
    @BindView(R.id.text_like_count)
    TextView textLikeCount;
    @BindView(R.id.container_favorite)
    ViewGroup containerFavorite;
    @BindView(R.id.btn_favorite)
    TextView btnFavorite;
    @BindView(R.id.text_favorite_count)
    TextView textFavoriteCount;
    @BindView(R.id.container_delete)
    ViewGroup containerDelete;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    private LikeButtonHelper likeHelper;
    private FavoriteButtonHelper favoriteHelper;
    private DeleteButtonHelper deleteHelper;
    private final String type;
    private final long id;

    public MultiFuncDialog(BaseActivity activity, String type, long id) {
        super(activity, type, id);
        this.type = type;
        this.id = id;
    }

    @Override
    protected final void loadShareItem() {
        super.loadShareItem();

        // A type matching no case sends no stats request, and a null type throws a
        // NullPointerException in the switch.
        switch (type) {
            case "CROWDFUNDING":
                apiClient.request("/crowdfunding/get_model_stats", "id", id);
                break;
            // All four news variants share one stats endpoint.
            case "NEWS":
            case "NEWS_ARTICLE":
            case "NEWS_VIDEO":
            case "NEWS_GALLERY":
                apiClient.request("/news/get_model_stats", "id", id);
                break;
            case "TWEET":
                apiClient.request("/tweet/get_model_stats", "id", id);
                break;
            case "WEIBO":
                apiClient.request("/weibo/get_model_stats", "id", id);
                break;
            case "IDOL_SALE":
                apiClient.request("/idol_sale/get_model_stats", "id", id);
                break;
            case "COMMENT":
                apiClient.request("/comment/get_model_stats", "id", id);
                break;
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.dialog_multi_functions;
    }

    @Override
    protected final void setupViews() {
        super.setupViews();

        // The helpers exist only from here on, so the click handlers check for null before using
        // them.
        likeHelper = new LikeButtonHelper(this, type, id);
        favoriteHelper = new FavoriteButtonHelper(this, type, id);
        deleteHelper = new DeleteButtonHelper(this, type, id);

        likeHelper.bindButton(btnLike, R.color.icon_dark);
        favoriteHelper.bindButton(btnFavorite, R.color.icon_dark);
        deleteHelper.bindButton(btnDelete, R.color.red_flamingo);
        // The delete icon is built in the same red_flamingo colour as its button binding, with a
        // size argument of 20.
        Drawable drawable = com.zenvano.fansclub.utils.DrawableUtils.createIcon(getContext(),
                com.mikepenz.a.a_2.a_3.fan_shanchu, R.color.red_flamingo, 20
        );
        btnDelete.setBackground(drawable);

        likeHelper.bindCount(textLikeCount);
        favoriteHelper.bindCount(textFavoriteCount);

        // GONE rather than INVISIBLE, so hidden sections take no space in the layout.
        containerShare.setVisibility(showShare ? View.VISIBLE : View.GONE);
        containerQzone.setVisibility(showShare ? View.VISIBLE : View.GONE);
        containerLike.setVisibility(showLike ? View.VISIBLE : View.GONE);
        containerFavorite.setVisibility(showFavorite ? View.VISIBLE : View.GONE);
        containerDelete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
    }


    @OnClick
    public void onDeleteContainerClick(View view) {
        if (deleteHelper != null) {
            deleteHelper.perform();
        }
    }

    @OnClick
    public void onFavoriteContainerClick(View view) {
        if (favoriteHelper != null) {
            favoriteHelper.perform();
        }
    }

    @OnClick
    public void onLikeContainerClick(View view) {
        if (likeHelper != null) {
            likeHelper.perform();
        }
    }

    /**
     * This runs only while the dialog is registered on the EventBus.
     */
    @Subscribe
    public void onTweetDeleteSuccessEvent(TweetDeleteSuccessEvent event) {
        // Checking the type first means that deleting tweet 5 leaves a dialog for a NEWS item with
        // id 5 open.
        if (type.equals("TWEET") && id == event.tweetId) {
            dismiss();
        }
    }

}
