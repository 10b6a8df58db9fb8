/*
 * Action row for one item with like, flower, favorite and share buttons, each with a count label.
 * The item is identified only through onRestoreState, which reads the item type and id from the
 * bundle and builds one helper per action, bound to that action's button and count. The click
 * handlers then delegate to those helpers. Until a state with a non-empty type and a valid id
 * arrives, the helpers are null and every click does nothing.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Strings;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.BaseLinearLayout;

public class MultiFuncView extends BaseLinearLayout {
    @BindView(R.id.btn_favorite_multi)
    TextView btnFavorite;
    @BindView(R.id.btn_give_flower_multi)
    TextView btnGiveFlower;
    @BindView(R.id.btn_like_multi)
    TextView btnLike;
    @BindView(R.id.btn_share_multi)
    TextView btnShare;
    private ActionButtonHelpers.FavoriteButtonHelper favoriteHelper;
    private ActionButtonHelpers.FlowerButtonHelper flowerHelper;
    private ActionButtonHelpers.LikeButtonHelper likeHelper;
    @BindView(R.id.text_favorite_count_multi)
    TextView textFavoriteCount;
    @BindView(R.id.text_flower_count_multi)
    TextView textFlowerCount;
    @BindView(R.id.text_like_count_multi)
    TextView textLikeCount;
    @BindView(R.id.text_share_count_multi)
    TextView textShareCount;
    /**
     * Set only from the restored bundle, these identify the item every helper acts on.
     */
    private String itemType;
    private long itemId;
    private ActionButtonHelpers.ShareAction shareHelper;

    public MultiFuncView(Context context) {
        this(context, null);
    }

    public MultiFuncView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiFuncView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyle) {
        super.inject(context, attrs, defStyle);
        inflate(getContext(), R.layout.view_multi_functions, this);
        ButterKnife.bind(this);
        // Move this view's padding onto the inner container.
        this.containerMain.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        // Zeroing the outer padding keeps it from applying twice around the content.
        setPadding(0, 0, 0, 0);
    }

    @Override
    public final void onRestoreState(Bundle state) {
        this.itemType = state.getString("itemType");
        this.itemId = state.getLong("itemId");
        // An empty or missing type leaves any earlier helpers in place, and so does an id that
        // ToastHelper.isValid rejects.
        if (!Strings.isNullOrEmpty(this.itemType)) {
            if (!ToastHelper.isValid(Long.valueOf(this.itemId))) {
                return;
            }
            // Each call builds fresh helpers. baseContext is cast to BaseActivity, so the view
            // must sit in one or this line throws ClassCastException.
            this.likeHelper = new ActionButtonHelpers.LikeButtonHelper((BaseActivity) this.baseContext, this.itemType, this.itemId);
            this.flowerHelper = new ActionButtonHelpers.FlowerButtonHelper((BaseActivity) this.baseContext, this.itemType, this.itemId);
            this.favoriteHelper = new ActionButtonHelpers.FavoriteButtonHelper((BaseActivity) this.baseContext, this.itemType, this.itemId);
            this.shareHelper = new ActionButtonHelpers.ShareAction((BaseActivity) this.baseContext, this.itemType, this.itemId);
            // Each button is paired with its own color resource, and each count label with the
            // helper of the same action.
            this.likeHelper.bindButton(this.btnLike, R.color.icon_liked);
            this.flowerHelper.bindButton(this.btnGiveFlower, R.color.icon_flower2);
            this.favoriteHelper.bindButton(this.btnFavorite, R.color.icon_favorited);
            this.shareHelper.bindButton(this.btnShare, R.color.icon_share);
            this.likeHelper.bindCount(this.textLikeCount);
            this.flowerHelper.bindCount(this.textFlowerCount);
            this.favoriteHelper.bindCount(this.textFavoriteCount);
            this.shareHelper.bindCount(this.textShareCount);
        }
    }

    @OnClick
    public void onLikeContainerClick(View v) {
        // The null check covers clicks made before a valid state was restored.
        if (this.likeHelper != null) {
            this.likeHelper.perform();
        }
    }

    @OnClick
    public void onGiveFlowerContainerClick(View v) {
        if (this.flowerHelper != null) {
            this.flowerHelper.perform();
        }
    }

    @OnClick
    public void onFavoriteContainerClick(View v) {
        if (this.favoriteHelper != null) {
            this.favoriteHelper.perform();
        }
    }

    @OnClick
    public void onShareContainerClick(View v) {
        // Share follows the same null rule as the other three actions.
        if (this.shareHelper != null) {
            this.shareHelper.perform();
        }
    }
}
