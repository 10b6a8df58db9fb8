/*
 * Gives BaseIdolTagsFragment the request key for this tab; nothing else is overridden here.
 */
package com.zenvano.fansclub.ui.idol_selection;

/**
 * The idol tags of the 其他 tab, by name.
 */
public class OtherIdolTagsFragment extends BaseIdolTagsFragment {

    public static OtherIdolTagsFragment newInstance() {
        return new OtherIdolTagsFragment();
    }

    @Override
    public String getRequestKey() {
        return "/idol_tag/get_other_list";
    }
}
