/*
 * Names only the request key for this tab; loading and the list itself come from
 * BaseIdolTagsFragment.
 */
package com.zenvano.fansclub.ui.idol_selection;

/**
 * The idol tags of the 内地 tab, by name.
 */
public class ChinaIdolTagsFragment extends BaseIdolTagsFragment {

    public static ChinaIdolTagsFragment newInstance() {
        return new ChinaIdolTagsFragment();
    }

    @Override
    public String getRequestKey() {
        return "/idol_tag/get_china_list";
    }
}
