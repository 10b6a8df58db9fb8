/*
 * Wires a MiniTweetItem to its views. The constructor finds the title and footer by id, casts them
 * to their types and assigns them to the item's fields. It then makes the whole root view
 * clickable and routes each tap to onTweetClick.
 */
package com.zenvano.fansclub.ui.tweets.circles;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.SimplePostFooter;
import com.zenvano.fansclub.components.SmartTextView;
import com.zenvano.fansclub.ui.BaseFrameLayout_ViewBinding;

public class MiniTweetItem_ViewBinding extends BaseFrameLayout_ViewBinding {

    private MiniTweetItem target;

    private View sourceView;

    public MiniTweetItem_ViewBinding(final MiniTweetItem target, View source) {
        super(target, source);

        this.target = target;

        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", SmartTextView.class);
        target.simplePostFooter = Utils.findRequiredViewAsType(source, R.id.simple_post_footer, "field 'simplePostFooter'", SimplePostFooter.class);

        this.sourceView = source;
        // The debouncing listener drops repeat clicks that arrive too close together, so a quick
        // double tap opens a single tweet page.
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onTweetClick(view);
            }
        });
    }

}
