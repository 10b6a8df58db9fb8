/*
 * Binding for IdolRecommendImageAvatar. After super runs the parent ImageAvatar binding, it finds
 * the view with id image_main_avatar and attaches a click listener that passes the clicked view to
 * target.onAvatarClick. The three public bind overloads, typed for ImageAvatar, BaseFrameLayout
 * and Object, all cast the target and reach the private static bind, which builds an
 * IdolRecommendAvatarBinding.
 */
package com.zenvano.fansclub.ui.idol_main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.ImageAvatar;
import com.zenvano.fansclub.components.ImageAvatar$$ViewBinder;
import com.zenvano.fansclub.ui.BaseFrameLayout;

public class IdolRecommendImageAvatar$$ViewBinder<T extends IdolRecommendImageAvatar>
        extends ImageAvatar$$ViewBinder {
    private static Unbinder bind(b_2 finder,
                                 IdolRecommendImageAvatar target,
                                 Object source) {
        return new IdolRecommendAvatarBinding<>(target, finder, source);
    }

    @Override
    public final Unbinder bind(b_2 finder,
                               ImageAvatar target,
                               Object source) {
        return bind(finder, (IdolRecommendImageAvatar) target, source);
    }

    @Override
    public final Unbinder bind(b_2 finder,
                               BaseFrameLayout target,
                               Object source) {
        return bind(finder, (IdolRecommendImageAvatar) target, source);
    }

    @Override
    public final Unbinder bind(b_2 finder, Object target,
                               Object source) {
        return bind(finder, (IdolRecommendImageAvatar) target, source);
    }

    protected static final class IdolRecommendAvatarBinding<T extends IdolRecommendImageAvatar>
            extends ImageAvatar$$ViewBinder.InnerUnbinder<T> {
        /**
         * Holds the avatar view that received the listener, for the life of this binding.
         */
        private View avatarView;

        /**
         * target is declared final so that the anonymous listener below can capture it.
         */
        protected IdolRecommendAvatarBinding(final T target,
                                             b_2 finder,
                                             Object source) {
            super(target, finder, source);
            avatarView = finder.a(source, R.id.image_main_avatar,
                    "method 'onAvatarClick'");
            avatarView.setOnClickListener(new butterknife.a.a_2() {
                @Override
                public final void a(View clickedView) {
                    // Clicks on image_main_avatar land in IdolRecommendImageAvatar.onAvatarClick,
                    // and because that method is empty, the avatar ignores taps.
                    target.onAvatarClick(clickedView);
                }
            });
        }
    }
}
