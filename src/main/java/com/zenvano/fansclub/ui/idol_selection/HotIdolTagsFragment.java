/*
 * Differs from the other tab fragments in two overrides: its own request key, and the index turned
 * off for every row.
 */
package com.zenvano.fansclub.ui.idol_selection;

/**
 * The most followed idol tags (tab 热门).
 */
public class HotIdolTagsFragment extends BaseIdolTagsFragment {

    public static HotIdolTagsFragment newInstance() {
        return new HotIdolTagsFragment();
    }

    @Override
    public String getRequestKey() {
        return "/idol_tag/get_hot_list";
    }

    /**
     * Hot tags come most followed first, not by name, so their rows carry no index letter.
     */
    @Override
    protected boolean isIndexEnabled() {
        return false;
    }
}
