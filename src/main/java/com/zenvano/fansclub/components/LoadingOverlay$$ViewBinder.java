package com.zenvano.fansclub.components;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseFrameLayout$$ViewBinder;

/**
 * Binds LoadingOverlay's title view; binding fails if the layout lacks text_title.
 */
public class LoadingOverlay$$ViewBinder<T extends LoadingOverlay> extends BaseFrameLayout$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new LoadingOverlayBinder<>(target, finder, source);
    }

    protected static final class LoadingOverlayBinder<T extends LoadingOverlay> extends InnerUnbinder<T> {
        protected LoadingOverlayBinder(T target, Finder finder, Object source) {
            super(target, finder, source);
            target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        }
    }
}
