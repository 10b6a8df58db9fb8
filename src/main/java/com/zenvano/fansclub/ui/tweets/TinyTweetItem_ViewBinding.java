/*
 * Binds TinyTweetItem's type and title views and makes the whole row clickable, sending taps to
 * onTweetClick.
 */
package com.zenvano.fansclub.ui.tweets;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.SmartTextView;
import com.zenvano.fansclub.ui.BaseLinearLayout_ViewBinding;

public class TinyTweetItem_ViewBinding extends BaseLinearLayout_ViewBinding {

    private TinyTweetItem target;
    private View view;

    public TinyTweetItem_ViewBinding(final TinyTweetItem target, View source) {
        super(target, source);
        this.target = target;

        target.textType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'textType'", TextView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", SmartTextView.class);
        // The source view is kept in a field so the click listener is attached to the row root
        // itself.
        view = source;
        // ButterKnife's debouncing listener drops a second click that arrives before it re-enables
        // itself, so a fast double tap opens the tweet page only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onTweetClick(v);
            }
        });
    }
}
