package com.zenvano.fansclub.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zenvano.android.infra.network.RemoteObject;

import java.util.List;

/**
 * The RecyclerView twin of ObjectArrayAdapter: one item view of the given class per RemoteObject.
 */
public class ModelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<RemoteObject> items;
    private final Class<? extends View> itemClass;

    public <T extends View & RemoteItem> ModelListAdapter(Context context, List<RemoteObject> items, Class<T> itemClass) {
        this.context = context;
        this.items = items;
        this.itemClass = itemClass;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ObjectArrayAdapter.newItem(context, itemClass);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RemoteItem) holder.itemView).setFromRemoteObject(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
