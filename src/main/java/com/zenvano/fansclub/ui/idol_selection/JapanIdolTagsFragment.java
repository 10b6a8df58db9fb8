/*
 * A tab fragment whose only behaviour of its own is the request key; the rest belongs to
 * BaseIdolTagsFragment.
 */
package com.zenvano.fansclub.ui.idol_selection;

/**
 * The idol tags of the 日本 tab, by name.
 */
public class JapanIdolTagsFragment extends BaseIdolTagsFragment {

    public static JapanIdolTagsFragment newInstance() {
        return new JapanIdolTagsFragment();
    }

    @Override
    public String getRequestKey() {
        return "/idol_tag/get_japan_list";
    }
}
