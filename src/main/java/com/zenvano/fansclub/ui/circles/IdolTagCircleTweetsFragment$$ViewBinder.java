package com.zenvano.fansclub.ui.circles;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseEndlessRecyclerFragment$$ViewBinder;

/**
 * Binds the pin-tops container for the circle tweets fragment on top of the base list bindings.
 */
public class IdolTagCircleTweetsFragment$$ViewBinder<T extends IdolTagCircleTweetsFragment> extends BaseEndlessRecyclerFragment$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new TweetsFragmentBinder<>(target, finder, source);
    }

    protected static final class TweetsFragmentBinder<T extends IdolTagCircleTweetsFragment> extends InnerUnbinder<T> {
        protected TweetsFragmentBinder(final T target, Finder finder, Object source) {
            super(target, finder, source);
            // onCreateView uses this container right after super returns, so binding must have
            // finished by then.
            target.containerPinTops = finder.findRequiredViewAsType(source, R.id.container_pin_tops, "field 'containerPinTops'", FragmentContainer.class);
        }
    }
}
