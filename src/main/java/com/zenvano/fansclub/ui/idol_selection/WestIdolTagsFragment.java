/*
 * Sets the request key for its tab and otherwise behaves exactly as BaseIdolTagsFragment does.
 */
package com.zenvano.fansclub.ui.idol_selection;

/**
 * The idol tags of the 欧美 tab, by name.
 */
public class WestIdolTagsFragment extends BaseIdolTagsFragment {

    public static WestIdolTagsFragment newInstance() {
        return new WestIdolTagsFragment();
    }

    @Override
    public String getRequestKey() {
        return "/idol_tag/get_west_list";
    }
}
