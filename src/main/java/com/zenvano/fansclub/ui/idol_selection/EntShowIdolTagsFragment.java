/*
 * Supplies just the request key; everything else, from loading to rows, is inherited from
 * BaseIdolTagsFragment.
 */
package com.zenvano.fansclub.ui.idol_selection;

/**
 * The idol tags of the 综艺 tab, by name.
 */
public class EntShowIdolTagsFragment extends BaseIdolTagsFragment {

    public static EntShowIdolTagsFragment newInstance() {
        return new EntShowIdolTagsFragment();
    }

    @Override
    public String getRequestKey() {
        return "/idol_tag/get_ent_show_list";
    }
}
