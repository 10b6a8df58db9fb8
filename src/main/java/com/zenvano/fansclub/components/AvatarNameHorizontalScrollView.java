/*
 * Shows a horizontal strip of avatar-and-name items, built either from idol tags or from users.
 * Each setter clears the container, then makes one AvatarNameView per array entry. The items are
 * given a fixed width and a small right gap before they are added in array order.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;

public class AvatarNameHorizontalScrollView extends HorizontalScrollView {
    @BindView(R.id.container_items)
    ViewGroup containerItems;

    public AvatarNameHorizontalScrollView(Context context) {
        this(context, null);
    }

    public AvatarNameHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarNameHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.view_avatar_name_horizontal_scroll_view, this);
        ButterKnife.bind(this);

    }

    private int dpToPx(float dp) {
        return ViewUtils.dpToPx(getContext(), dp);
    }

    /**
     * Each item is 80 dp wide with wrap-content height and a 4 dp right margin. For example, three
     * items take 3 × 84 dp of scrollable width.
     */
    private void addItemView(AvatarNameView view) {
        int width = dpToPx(80);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, dpToPx(4), 0);
        view.setLayoutParams(params);
        containerItems.addView(view);
    }

    /**
     * A null array leaves the current items untouched, while an empty array clears them all.
     */
    public void setIdolTags(RemoteObject[] idolTags) {
        if (idolTags == null) {
            return;
        }

        containerItems.removeAllViews();
        for (RemoteObject idolTag : idolTags) {
            AvatarNameView view = new AvatarNameView(getContext());
            view.setFromIdolTag(idolTag);

            addItemView(view);
        }
    }

    /**
     * Same flow as setIdolTags, but each item is filled as a user, so tapping it opens that user's
     * profile.
     */
    public void setUsers(RemoteObject[] users) {
        if (users == null) {
            return;
        }

        containerItems.removeAllViews();
        for (RemoteObject user : users) {
            AvatarNameView view = new AvatarNameView(getContext());
            view.setFromUser(user);

            addItemView(view);
        }
    }
}
