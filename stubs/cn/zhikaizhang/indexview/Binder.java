// Stand-in for the list binder of cn.zhikaizhang.indexview (not served; real names unknown, plain names
// chosen): after bind(), choosing a letter on the IndexView scrolls the ListView to the first item whose
// key starts with that letter (PinyinUtil.getPinyinHeadChar).
package cn.zhikaizhang.indexview;

import android.widget.ListView;

public abstract class Binder {
    private final ListView listView;
    private final IndexView indexView;

    public Binder(ListView listView, IndexView indexView) {
        this.listView = listView;
        this.indexView = indexView;
    }

    /** The text (e.g. a name) of the ListView item at position. */
    public abstract String getListItemKey(int position);

    public void bind() {
        indexView.setOnIndexSelectedListener(letter -> {
            int end = listView.getCount() - listView.getFooterViewsCount();
            for (int i = listView.getHeaderViewsCount(); i < end; i++) {
                if (PinyinUtil.getPinyinHeadChar(getListItemKey(i)) == letter) {
                    listView.setSelection(i);
                    return;
                }
            }
        });
    }
}
