/*
 * Fills MiniVideoNewsItem's view fields from its inflated layout and sends taps on the card to
 * onNewsClick. The parent binding runs first to fill the inherited fields. Each field is then
 * looked up by id and type, which throws if the view is missing or of another class.
 */
package com.zenvano.fansclub.ui.videos.video_news_pager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.android.infra.ui.components.EllipsizingTextView;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.FontIconHorizontal;
import com.zenvano.fansclub.ui.BaseRelativeLayout_ViewBinding;

public class MiniVideoNewsItem_ViewBinding extends BaseRelativeLayout_ViewBinding {
    private MiniVideoNewsItem target;
    private View viewSource;

    public MiniVideoNewsItem_ViewBinding(final MiniVideoNewsItem target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.imageMain = Utils.findRequiredViewAsType(source, R.id.image_main, "field 'imageMain'", ImageView.class);
        // The two count fields are looked up under separate ids, text_view_count and
        // text_like_count.
        target.textViewCount = Utils.findRequiredViewAsType(source, R.id.text_view_count, "field 'textViewCount'", FontIconHorizontal.class);
        target.textLikeCount = Utils.findRequiredViewAsType(source, R.id.text_like_count, "field 'textLikeCount'", FontIconHorizontal.class);
        target.textDuration = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'textDuration'", TextView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", EllipsizingTextView.class);
        // The card root is the click target, so a tap anywhere on the card opens the detail
        // screen; the debouncing listener drops rapid repeat taps.
        view = source;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNewsClick(v);
            }
        });
        viewSource = view;
    }
}
