/*
 * Loads one category of idol tags through the request key a subclass supplies and shows them as
 * SelectableIdolTag rows. With the index on, each row's letter is the pinyin head character of its
 * name. After each successful refresh, an IndexView binder is attached and the list is narrowed to
 * leave room for the index.
 */
package com.zenvano.fansclub.ui.idol_selection;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.zhikaizhang.indexview.IndexView;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.events.IdolTagFollowChangedEvent;
import com.zenvano.fansclub.ui.BaseListFragment;
import com.zenvano.fansclub.ui.ObjectArrayAdapter;
import com.zenvano.fansclub.ui.RemoteItem;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * A list of idol tags with an index sidebar. Subclasses supply the request key and can turn the
 * index off through isIndexEnabled.
 * Public, so that EventBus may call its subscriber.
 */
public abstract class BaseIdolTagsFragment extends BaseListFragment {
    @BindView(R.id.view_index)
    IndexView indexView;

    public BaseIdolTagsFragment() {
    }

    /**
     * Casts the list's layout params to RelativeLayout.LayoutParams, so listView must sit in a
     * RelativeLayout. value is in dp: 8 becomes dpToPx(8). The left, top and bottom margins are
     * reset to 0.
     */
    private void setListRightMargin(int value) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) listView.getLayoutParams();
        layoutParams.setMargins(0, 0, ViewUtils.dpToPx(getContext(), value), 0);
        listView.setLayoutParams(layoutParams);
    }

    @Override
    public void loadData() {
        // Also reused by onIdolTagFollowChanged, so every follow change repeats this same request.
        String url = getRequestKey();
        apiService.request(url);
    }

    /**
     * A follow or unfollow on the selection screen: the list is read again, so a row relaid later
     * shows the new state, not the one it was loaded with.
     */
    @Subscribe
    public void onIdolTagFollowChanged(IdolTagFollowChangedEvent event) {
        loadData();
    }

    protected boolean isIndexEnabled() {
        return true;
    }

    @Override
    public final ArrayAdapter createAdapter(Context context, List<RemoteObject> items) {
        return new ObjectArrayAdapter(context, items, SelectableIdolTag.class) {
            // Consecutive rows sharing a head character form one group, since populateView only
            // compares a row with the one just before it.
            private char indexCharAt(int position) {
                String name = objects.get(position).getString("name");
                return cn.zhikaizhang.indexview.PinyinUtil.getPinyinHeadChar(name);
            }

            @Override
            protected final RemoteItem populateView(RemoteItem view, int position) {
                SelectableIdolTag selectableIdol = (SelectableIdolTag) super.populateView(view, position);
                // Example: with head letters A, A, B, positions 0 to 2 get "A", "" and "B". With
                // the index off, setIndexText is never called, so textIndex keeps whatever the row
                // already showed.
                if (isIndexEnabled() && objects.size() > 0) {
                    char c = indexCharAt(position);
                    // Only the first item of each index group shows its letter
                    if (position == 0 || indexCharAt(position - 1) != c) {
                        selectableIdol.setIndexText(String.valueOf(c));
                    } else {
                        selectableIdol.setIndexText("");
                    }
                }
                return selectableIdol;
            }
        };
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.fragment_idol_tags;
    }

    @Override
    public void onRefreshSuccess(ApiResponseEvent event) {
        super.onRefreshSuccess(event);
        // An empty result hides the index even when it is enabled.
        if (isIndexEnabled() && items.size() > 0) {
            // A new binder is built on every successful refresh; the key for each position is the
            // row's name, read back through listView.
            cn.zhikaizhang.indexview.Binder anIndexerEventInjector = new cn.zhikaizhang.indexview.Binder(listView, indexView) {
                @Override
                public final String getListItemKey(int position) {
                    RemoteObject remoteObject = (RemoteObject) BaseIdolTagsFragment.this.listView.getItemAtPosition(position);
                    String name = remoteObject.getString("name");
                    return name;
                }
            };
            anIndexerEventInjector.bind();
            indexView.setVisibility(View.VISIBLE);
            // 8 dp on the right keeps the list clear of the visible index; the margin drops to 0
            // when the index is hidden.
            setListRightMargin(8);
        } else {
            indexView.setVisibility(View.GONE);
            setListRightMargin(0);
        }
    }
}
