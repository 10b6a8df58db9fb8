/*
 * Wires a VideoNewsItem to its inflated views once the parent binding has filled the inherited
 * fields. It assigns the two count views and sends share-button taps to onShareClick and all other
 * taps on the item to onNewsClick. Both go through debouncing listeners that drop rapid repeat
 * clicks.
 */
package com.zenvano.fansclub.ui.videos;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.FontIconHorizontal;

public class VideoNewsItem_ViewBinding extends BaseVideoPlayerItem_ViewBinding {
    private VideoNewsItem target;
    private View viewShare;
    private View viewSource;

    public VideoNewsItem_ViewBinding(final VideoNewsItem target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.textPlayCount = Utils.findRequiredViewAsType(source, R.id.text_play_count, "field 'textPlayCount'", FontIconHorizontal.class);
        target.textComment = Utils.findRequiredViewAsType(source, R.id.text_comment, "field 'textComment'", FontIconHorizontal.class);
        view = Utils.findRequiredView(source, R.id.btn_share, "method 'onShareClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShareClick(v);
            }
        });
        viewShare = view;
        // The item root itself is the news target; the share button keeps its own listener, so a
        // tap on it does not reach the root.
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
