/*
 * One row in the idol tag lists, showing an avatar, name, follower count, follow button and index
 * letter. setFromRemoteObject fills the row from a RemoteObject and keeps its id, which a tap on
 * the row passes to IdolTagCircleActivity. The list adapter sets the index letter separately
 * through setIndexText.
 */
package com.zenvano.fansclub.ui.idol_selection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.FollowButton;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.ui.BaseLinearLayout;
import com.zenvano.fansclub.ui.RemoteItem;
import com.zenvano.fansclub.ui.circles.IdolTagCircleActivity;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.ImageLoader2;

public class SelectableIdolTag extends BaseLinearLayout implements RemoteItem {
    @BindView(R.id.btn_follow)
    FollowButton btnFollow;
    @BindView(R.id.image_avatar)
    ImageAvatar imageAvatar;
    @BindView(R.id.text_follower_count)
    TextView textFollowerCount;
    @BindView(R.id.text_index)
    TextView textIndex;
    @BindView(R.id.text_name)
    TextView textName;
    /**
     * Stays 0 until setFromRemoteObject runs, so a tap before then opens the circle with id 0.
     */
    private long idolTagId;

    public SelectableIdolTag(Context context) {
        this(context, null);
    }

    public SelectableIdolTag(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectableIdolTag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);
        // The layout is inflated into this view before bind, so the @BindView lookups find the
        // inflated children.
        inflate(getContext(), R.layout.item_selectable_idol, this);
        ButterKnife.bind(this);
    }

    @OnClick
    public void onViewClick(View source) {
        ActivityNavigator.start(getContext(), IdolTagCircleActivity.class, "idolTagId", idolTagId);
    }

    @Override
    public void setFromRemoteObject(RemoteObject remoteObject) {
        // getLong returns a Long that is unboxed here, so the object must carry an id.
        idolTagId = remoteObject.getLong("id");
        imageAvatar.setIdolTagId(idolTagId);
        imageAvatar.setAvatar(remoteObject.getString("avatar"), false);
        btnFollow.setIdolTag(remoteObject);
        // The chained builder sets the name on textName, then formats the follower count into
        // textFollowerCount with the string resource.
        ImageLoader2.getInstance().with(textName).text(remoteObject.getString("name"))
                .with(textFollowerCount).format(R.string.idol_selection_text_follower_count,
                        new Object[]{remoteObject.getLong("followerCount")});
    }

    public void setIndexText(String indexText) {
        ImageLoader2.Builder imageLoader = ImageLoader2.getInstance().with(textIndex);
        // hideIfEmpty is set before the text is applied. This matters for the empty string the
        // adapter passes to rows that are not first in their group.
        imageLoader.hideIfEmpty = true;
        imageLoader.text(indexText);
    }
}
