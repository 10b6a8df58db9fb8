/*
 * Only the request key differs from the other tab fragments; loading and display are inherited.
 */
package com.zenvano.fansclub.ui.idol_selection;

/**
 * The idol tags of the 韩国 tab, by name.
 */
public class KoreaIdolTagsFragment extends BaseIdolTagsFragment {

    public static KoreaIdolTagsFragment newInstance() {
        return new KoreaIdolTagsFragment();
    }

    @Override
    public String getRequestKey() {
        return "/idol_tag/get_korea_list";
    }
}
