/*
 * Search bar for the action bar: it inflates its own layout, binds a clearable text field and a
 * button, and puts a search icon at the start of the field. It adds no listeners itself.
 */
package com.zenvano.fansclub.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvano.android.infra.ui.components.ClearableEditText;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.DrawableUtils;
import com.zenvano.fansclub.ui.BaseLinearLayout;

public class SearchBarOnActionbar extends BaseLinearLayout {

    @BindView(R.id.edit_search) ClearableEditText editSearch;
    @BindView(R.id.btn_search) Button btnSearch;

    public SearchBarOnActionbar(Context context) {
        this(context, null);
    }

    public SearchBarOnActionbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBarOnActionbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.view_search_bar_on_actionbar, this);
        ButterKnife.bind(this);

        // The icon goes in the left slot of setCompoundDrawablesWithIntrinsicBounds while top,
        // right and bottom stay empty, so it replaces any left drawable set by the layout.
        editSearch.setCompoundDrawablesWithIntrinsicBounds
                (DrawableUtils.createSearchIcon(getContext(), 14,
                        R.color.TextHintIconDark), null,
                        null, null);
    }
}
