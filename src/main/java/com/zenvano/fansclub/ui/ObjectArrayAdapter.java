package com.zenvano.fansclub.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zenvano.android.infra.network.RemoteObject;

import java.util.List;

/**
 * Shows each RemoteObject of a list in an item view of the given class, reusing the views the
 * list hands back.
 */
public class ObjectArrayAdapter extends ArrayAdapter<RemoteObject> {

    protected final List<RemoteObject> objects;
    private final Class<? extends View> itemClass;

    public <T extends View & RemoteItem> ObjectArrayAdapter(Context context, List<RemoteObject> objects, Class<T> itemClass) {
        super(context, 0, objects);
        this.objects = objects;
        this.itemClass = itemClass;
    }

    /** A new item view of the class, made with its (Context) constructor. */
    public static View newItem(Context context, Class<? extends View> itemClass) {
        try {
            return itemClass.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't create " + itemClass.getName(), e);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newItem(getContext(), itemClass);
        return (View) populateView((RemoteItem) view, position);
    }

    /** Fills the item view with the object at the position; subclasses may add to it. */
    protected RemoteItem populateView(RemoteItem view, int position) {
        view.setFromRemoteObject(objects.get(position));
        return view;
    }
}
