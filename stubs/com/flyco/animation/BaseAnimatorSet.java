// Stand-in for FlycoDialog's com.flyco.animation.BaseAnimatorSet (com.flyco.dialog:FlycoDialog_Lib, not served):
// a subclass fills animatorSet for a view in setAnimation(View); playOn runs it for duration ms.
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimatorSet {
    protected long duration = 500;
    protected AnimatorSet animatorSet = new AnimatorSet();

    public abstract void setAnimation(View view);

    /** Runs the animation on view; listener (may be null) hears its end. */
    public void playOn(View view, Animator.AnimatorListener listener) {
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.setDuration(duration);
        if (listener != null) animatorSet.addListener(listener);
        animatorSet.start();
    }
}
