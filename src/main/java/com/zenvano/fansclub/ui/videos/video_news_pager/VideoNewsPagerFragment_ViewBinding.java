/*
 * Binds the fragment's btn_func1 button to onComposeClick through a debouncing listener, after the
 * parent binding has bound the inherited tab views; the lookup throws if the layout has no
 * btn_func1.
 */
package com.zenvano.fansclub.ui.videos.video_news_pager;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseTabFragment_ViewBinding;

public class VideoNewsPagerFragment_ViewBinding extends BaseTabFragment_ViewBinding {
    private VideoNewsPagerFragment target;
    private View viewFunc1;

    public VideoNewsPagerFragment_ViewBinding(final VideoNewsPagerFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_func1, "method 'onComposeClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onComposeClick(v);
            }
        });
        viewFunc1 = view;
    }
}
