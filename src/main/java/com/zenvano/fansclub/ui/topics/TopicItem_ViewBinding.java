/*
 * Binds TopicItem's four view fields and routes clicks on the whole item to onViewClicked.
 */
package com.zenvano.fansclub.ui.topics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.NameLine;
import com.zenvano.fansclub.ui.BaseLinearLayout_ViewBinding;

public class TopicItem_ViewBinding extends BaseLinearLayout_ViewBinding {
    private TopicItem target;
    private View view;

    public TopicItem_ViewBinding(final TopicItem topicItem, View view) {
        super(topicItem, view);
        this.target = topicItem;
        topicItem.imageAvatar = Utils.findRequiredViewAsType(view, R.id.image_avatar, "field 'imageAvatar'", ImageView.class);
        topicItem.nameLine = Utils.findRequiredViewAsType(view, R.id.name_line, "field 'nameLine'", NameLine.class);
        topicItem.textTweetCount = Utils.findRequiredViewAsType(view, R.id.text_tweet_count, "field 'textTweetCount'", TextView.class);
        topicItem.textVideoCount = Utils.findRequiredViewAsType(view, R.id.text_video_count, "field 'textVideoCount'", TextView.class);
        this.view = view;
        // The listener sits on the root view passed in, so a tap anywhere in the row opens the
        // topic. DebouncingOnClickListener drops further taps that arrive while an earlier click
        // is still pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                topicItem.onViewClicked(view);
            }
        });
    }
}
