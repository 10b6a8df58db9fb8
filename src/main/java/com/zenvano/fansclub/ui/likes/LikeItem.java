/*
 * List row for a single like: it inflates its own layout, binds the signature text view, and fills
 * itself from a remote like record. From that record it reads the like id, the liking user, the
 * like time and that user's signature.
 */
package com.zenvano.fansclub.ui.likes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.ImageLoader2;
import com.zenvano.fansclub.components.BaseItemBlock;
import com.zenvano.fansclub.ui.RemoteItem;

public class LikeItem extends BaseItemBlock implements RemoteItem {
    @BindView(R.id.text_signature) TextView textSignature;

    private long likeId;

    public LikeItem(Context context) {
        this(context, null);
    }

    public LikeItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyle) {
        super.inject(context, attrs, defStyle);

        // The layout must be inflated before ButterKnife.bind, because binding looks up
        // text_signature among the children just inflated and fails if that view is absent.
        inflate(getContext(), R.layout.item_like, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setFromRemoteObject(RemoteObject remoteObject) {
        likeId = remoteObject.getLong("id");

        final RemoteObject user = remoteObject.getObject("user");
        setUser(user);

        final String timeString = remoteObject.getTimeText(getContext(), "time", true);
        setTime(timeString);

        // The user's signature goes to the text view through the image loader, with the
        // default-signature string given as the placeholder.
        ImageLoader2.getInstance().with(textSignature)
                .placeholder(R.string.common_text_default_signature)
                .text(user.getString("signature"));
    }
}
