/*
 * Binds TopicHeader's eight view fields to their views by id, after the superclass binding has run
 * with the same header and root view.
 */
package com.zenvano.fansclub.ui.topics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.BlurView;
import com.zenvano.fansclub.components.NameLine;
import com.zenvano.fansclub.ui.BaseRelativeLayout_ViewBinding;

public class TopicHeader_ViewBinding extends BaseRelativeLayout_ViewBinding {
    private TopicHeader target;

    public TopicHeader_ViewBinding(TopicHeader topicHeader, View view) {
        super(topicHeader, view);
        this.target = topicHeader;
        // Each lookup is required and type-checked. With ButterKnife, a missing view or a view of
        // the wrong type throws an exception naming the quoted field, so the layout must contain
        // all eight ids with matching types.
        topicHeader.blurView = Utils.findRequiredViewAsType(view, R.id.view_blur, "field 'blurView'", BlurView.class);
        topicHeader.containerDetails = Utils.findRequiredViewAsType(view, R.id.container_details, "field 'containerDetails'", ViewGroup.class);
        topicHeader.imageAvatar = Utils.findRequiredViewAsType(view, R.id.image_avatar, "field 'imageAvatar'", ImageView.class);
        topicHeader.nameLine = Utils.findRequiredViewAsType(view, R.id.name_line, "field 'nameLine'", NameLine.class);
        topicHeader.textDescription = Utils.findRequiredViewAsType(view, R.id.text_description, "field 'textDescription'", TextView.class);
        topicHeader.textViewCount = Utils.findRequiredViewAsType(view, R.id.text_view_count, "field 'textViewCount'", TextView.class);
        topicHeader.textTweetCount = Utils.findRequiredViewAsType(view, R.id.text_tweet_count, "field 'textTweetCount'", TextView.class);
        topicHeader.textVideoCount = Utils.findRequiredViewAsType(view, R.id.text_video_count, "field 'textVideoCount'", TextView.class);
    }
}
