package com.zenvano.fansclub.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout$$ViewBinder;

/**
 * Binds IdolTag2's views and routes clicks on the whole row to onViewClick.
 */
public class IdolTag2$$ViewBinder<T extends IdolTag2> extends BaseLinearLayout$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new IdolTagBinder<>(target, finder, source);
    }

    protected static final class IdolTagBinder<T extends IdolTag2> extends InnerUnbinder<T> {
        protected IdolTagBinder(final T target, Finder finder, Object source) {
            super(target, finder, source);
            // Both views are required; a layout missing either id fails binding at inflate time.
            target.imageAvatar = finder.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", ImageAvatar.class);
            target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);

            // Debouncing drops rapid repeated taps, so one tap opens the circle once.
            target.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onViewClick(view);
                }

            });
        }
    }
}
