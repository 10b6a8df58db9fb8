/*
 * Assigns the bar's ClearableEditText and Button fields after the base binding; a missing id or
 * mismatched type fails with an error naming the field. No listeners are attached here.
 */
package com.zenvano.fansclub.ui.search;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.zenvano.android.infra.ui.components.ClearableEditText;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout_ViewBinding;

public class SearchBarOnActionbar_ViewBinding extends BaseLinearLayout_ViewBinding {

    private SearchBarOnActionbar target;

    public SearchBarOnActionbar_ViewBinding(SearchBarOnActionbar searchBarOnActionbar, View view) {
        super(searchBarOnActionbar, view);
        this.target = searchBarOnActionbar;
        searchBarOnActionbar.editSearch     = Utils.findRequiredViewAsType(view, R.id.edit_search,
                "field 'editSearch'", ClearableEditText.class);
        searchBarOnActionbar.btnSearch      = Utils.findRequiredViewAsType(view, R.id.btn_search,
                "field 'btnSearch'", Button.class);
    }
}
