/*
 * Connects SearchActivity to its layout: the search box gets a text watcher that forwards every
 * change to onSearchTextChanged, and the search button gets a debouncing click listener that calls
 * onSearchClick. The watcher and views are kept so unbind can detach exactly what was attached,
 * and unbind may be called only once.
 */
package com.zenvano.fansclub.ui.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;

public class SearchActivity_ViewBinding implements Unbinder {

    private SearchActivity         target;
    private View                   editSearchView;
    private View                   btnSearchView;
    private TextWatcher            searchTextWatcher;

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;
        View view;
        // One lookup serves both the field and the text handler, so presence is checked first and
        // the cast is done separately; castView fails if the view is not an EditText.
        view = Utils.findRequiredView(source, R.id.edit_search,
                "field 'editSearch' and method 'onSearchTextChanged'");
        target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", EditText.class);
        this.editSearchView = view;
        // Only onTextChanged forwards; the before and after callbacks do nothing.
        this.searchTextWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onSearchTextChanged(s, start, before, count);
            }

            @Override public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(this.searchTextWatcher);
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onSearchClick'");
        target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
        this.btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSearchClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        ((TextView) editSearchView).removeTextChangedListener(searchTextWatcher);
        btnSearchView.setOnClickListener(null);
        target.editSearch = null;
        target.btnSearch = null;
    }
}
