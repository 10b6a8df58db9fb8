/*
 * Lists weibo posts for one idol tag through withList and the idol-tag weibo endpoint. It passes
 * no row style and supplies its own adapter instead.
 */
package com.zenvano.fansclub.ui.weibo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.ui.ModelListAdapter;
import com.zenvano.fansclub.ui.news.NewsListFragment;

import java.util.List;

/**
 * The weibo posts mirrored for an idol tag (0 = all idol tags), newest first.
 */
public class WeiboListFragment extends NewsListFragment {

    public static WeiboListFragment newInstance(long idolTagId) {
        return withList(new WeiboListFragment(), "/weibo/get_list_by_idol_tag", "idolTagId",
                String.valueOf(idolTagId));
    }

    @Override
    public RecyclerView.Adapter createAdapter(Context context, List<RemoteObject> items) {
        // Every fetched object is drawn as a WeiboItem row, replacing the adapter NewsListFragment
        // would otherwise create.
        return new ModelListAdapter(context, items, WeiboItem.class);
    }
}
