/*
 * Connects IdolRecommendHorizontalScrollView to its layout by setting containerIdols from the view
 * with id container_idols. The public bind overloads, typed for a BaseFrameLayout or a plain
 * Object, cast the target and delegate to the private static bind. That bind builds an
 * IdolRecommendScrollViewBinding, whose constructor calls super first and then assigns the field.
 */
package com.zenvano.fansclub.ui.idol_main;

import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseFrameLayout;
import com.zenvano.fansclub.ui.BaseFrameLayout$$ViewBinder;

public class IdolRecommendHorizontalScrollView$$ViewBinder<T extends IdolRecommendHorizontalScrollView>
        extends BaseFrameLayout$$ViewBinder {
    private static Unbinder bind(b_2 finder,
                                 IdolRecommendHorizontalScrollView target,
                                 Object source) {
        return new IdolRecommendScrollViewBinding<>(target, finder, source);
    }

    @Override
    public final Unbinder bind(b_2 finder,
                               BaseFrameLayout target,
                               Object source) {
        // The cast throws ClassCastException if the target is any other kind of BaseFrameLayout.
        return bind(finder, (IdolRecommendHorizontalScrollView) target, source);
    }

    @Override
    public final Unbinder bind(b_2 finder, Object target,
                               Object source) {
        return bind(finder, (IdolRecommendHorizontalScrollView) target, source);
    }

    /**
     * A new instance is created for every bind call, and it holds that one target's binding.
     */
    protected static final class IdolRecommendScrollViewBinding<T extends IdolRecommendHorizontalScrollView>
            extends BaseFrameLayout$$ViewBinder.InnerUnbinder<T> {
        protected IdolRecommendScrollViewBinding(T target,
                                                 b_2 finder,
                                                 Object source) {
            super(target, finder, source);
            target.containerIdols = finder.b(source, R.id.container_idols,
                    "field 'containerIdols'", ViewGroup.class);
        }
    }
}
