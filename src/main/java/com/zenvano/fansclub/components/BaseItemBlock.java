/*
 * Abstract base for list item blocks that show a user, title, content, time, cover image, status
 * and a row of idol tags. It binds the shared child views by id. Its setters route text through
 * ImageLoader2's builder and the cover through ImageLoader. Subclasses call these setters to fill
 * an item, and some layouts may leave out the name line, avatar or tag container, which the code
 * checks for.
 */
package com.zenvano.fansclub.components;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.ImageLoader;
import com.zenvano.fansclub.utils.ImageLoader2;
import com.zenvano.fansclub.ui.BaseRelativeLayout;

import org.apmem.tools.layouts.FlowLayout;

public abstract class BaseItemBlock extends BaseRelativeLayout {
    @BindView(R.id.image_avatar)
    protected ImageAvatar imageAvatar;
    @BindView(R.id.name_line)
    protected NameLine nameLine;
    @BindView(R.id.image_cover)
    protected ImageView imageCover;
    @BindView(R.id.text_time)
    protected TextView textTime;
    @BindView(R.id.text_title)
    protected TextView textTitle;
    @BindView(R.id.text_content)
    protected TextView textContent;
    @BindView(R.id.text_status)
    protected TextView textStatus;
    @BindView(R.id.container_tags)
    protected ViewGroup containerTags;

    protected BaseItemBlock(Context context) {
        this(context, null);
    }

    protected BaseItemBlock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected BaseItemBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);
    }

    protected void setTime(String time) {
        ImageLoader2.getInstance()
                .with(textTime)
                .text(time);
    }

    /**
     * The name line and avatar are filled only if the layout contains them. Both get the user's
     * id, so each can tell which user it shows.
     */
    protected void setUser(RemoteObject user) {
        if (nameLine != null) {
            nameLine.setUserId(user.getLong("id"));
            nameLine.setName(user.getString("nickName"));
            nameLine.setGender(user.getBoolean("male"));
        }

        if (imageAvatar != null) {
            imageAvatar.setUserId(user.getLong("id"));
            imageAvatar.setAvatar(
                    user.getString("avatar"),
                    user.getBoolean("certify")
            );
        }
    }

    public void setTitle(String title) {
        ImageLoader2.getInstance()
                .with(textTitle)
                .text(title);
    }

    protected void setContent(String content) {
        ImageLoader2.getInstance()
                .with(textContent)
                .text(content);
    }

    /**
     * Reuses existing tag views and adds only as many as are missing, then hides any extra ones.
     * For example, with 2 children and 4 names, 2 tags are added and all 4 are filled. A later
     * call with 1 name fills the first tag and sets the other 3 to GONE. ids must be at least as
     * long as names, and every child of the container must be an IdolTag because of the cast.
     */
    protected final void showTags(long[] ids, String[] names) {
        if (containerTags == null) {
            return;
        }

        int textViewsCount = containerTags.getChildCount();
        if (textViewsCount < names.length) {
            for (int i = 0; i < names.length - textViewsCount; ++i) {
                IdolTag tag = new IdolTag(getContext());

                // New tags wrap their text and get 6 dp right and bottom margins to space them in
                // the flow layout.
                FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = dpToPx(6);
                params.bottomMargin = dpToPx(6);
                tag.setLayoutParams(params);

                containerTags.addView(tag);
            }
        }

        textViewsCount = containerTags.getChildCount();

        for (int i = 0; i < textViewsCount; ++i) {
            IdolTag tag = (IdolTag) containerTags.getChildAt(i);
            if (i < names.length) {
                tag.setIdolTag(ids[i], names[i]);
                tag.setVisibility(VISIBLE);
            } else {
                tag.setVisibility(GONE);
            }
        }
    }

    protected void setImageCover(RemoteObject image) {
        ImageLoader.load(imageCover, image);
    }

    /**
     * Active items show the active string in green, and all others show the ended string in grey.
     */
    protected void setStatus(boolean active) {
        if (active) {
            ImageLoader2
                    .getInstance()
                    .with(textStatus)
                    .textColor(Color.parseColor("#66BB6A"))
                    .text(R.string.common_text_status_active);
        } else {
            ImageLoader2
                    .getInstance()
                    .with(textStatus)
                    .textColor(Color.parseColor("#757575"))
                    .text(R.string.common_text_status_ended);
        }
    }
}
