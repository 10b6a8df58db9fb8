/*
 * Binding for IdolRecommendTag. It fills imageAvatar from the view with id image_avatar, typed as
 * IdolRecommendImageAvatar, and fills textTitle from text_title as a TextView. The
 * BaseLinearLayout and Object bind overloads cast the target and go through the private static
 * bind, which builds an IdolRecommendTagBinding whose constructor calls super before assigning
 * both fields.
 */
package com.zenvano.fansclub.ui.idol_main;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout;
import com.zenvano.fansclub.ui.BaseLinearLayout$$ViewBinder;

public class IdolRecommendTag$$ViewBinder<T extends IdolRecommendTag>
        extends BaseLinearLayout$$ViewBinder {
    private static Unbinder bind(b_2 finder,
                                 IdolRecommendTag target,
                                 Object source) {
        return new IdolRecommendTagBinding<>(target, finder, source);
    }

    @Override
    public final Unbinder bind(b_2 finder,
                               BaseLinearLayout target,
                               Object source) {
        // Throws ClassCastException for any target that is not an IdolRecommendTag.
        return bind(finder, (IdolRecommendTag) target, source);
    }

    @Override
    public final Unbinder bind(b_2 finder, Object target,
                               Object source) {
        return bind(finder, (IdolRecommendTag) target, source);
    }

    protected static final class IdolRecommendTagBinding<T extends IdolRecommendTag>
            extends BaseLinearLayout$$ViewBinder.InnerUnbinder<T> {
        protected IdolRecommendTagBinding(T target,
                                          b_2 finder,
                                          Object source) {
            super(target, finder, source);
            // Requested as IdolRecommendImageAvatar, which matches the declared type of the
            // imageAvatar field.
            target.imageAvatar = finder.b(source, R.id.image_avatar,
                    "field 'imageAvatar'", IdolRecommendImageAvatar.class);
            target.textTitle = finder.b(source, R.id.text_title,
                    "field 'textTitle'", TextView.class);
        }
    }
}
