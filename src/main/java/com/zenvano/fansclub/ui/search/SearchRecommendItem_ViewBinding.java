/*
 * Binds the term text field and makes the whole item clickable, because the listener goes on the
 * root view passed in rather than on a child id.
 */
package com.zenvano.fansclub.ui.search;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout_ViewBinding;

public class SearchRecommendItem_ViewBinding extends BaseLinearLayout_ViewBinding {
    private SearchRecommendItem    target;
    /**
     * Root view, kept by the binding for its click listener.
     */
    private View              itemView;

    public SearchRecommendItem_ViewBinding(final SearchRecommendItem searchRecommendItem,
            final View view) {
        super(searchRecommendItem, view);
        this.target = searchRecommendItem;
        searchRecommendItem.textTerm = Utils.findRequiredViewAsType(view, R.id.text_term, "field 'textTerm'",
                TextView.class);
        this.itemView = view;
        // Debouncing drops rapid repeat taps, so one tap posts one SearchTermEvent.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public final void doClick(View clickedView) {
                        searchRecommendItem.onItemClick(clickedView);
                    }
                });
    }
}
