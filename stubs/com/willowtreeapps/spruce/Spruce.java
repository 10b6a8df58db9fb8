// Stand-in for Spruce's com.willowtreeapps.spruce.Spruce (com.willowtreeapps.spruce:spruce-android, not
// served): plays copies of the given animators on each child of a ViewGroup, each child starting after the
// delay its sort function gives it.
package com.willowtreeapps.spruce;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.willowtreeapps.spruce.sort.SortFunction;

import java.util.ArrayList;
import java.util.List;

public class Spruce {

    private Spruce(SpruceBuilder builder) {
        List<View> children = new ArrayList<>();
        for (int i = 0; i < builder.viewGroup.getChildCount(); i++) {
            children.add(builder.viewGroup.getChildAt(i));
        }
        long[] delays = builder.sortFunction.getTimeOffsets(builder.viewGroup, children);
        for (int i = 0; i < children.size(); i++) {
            for (Animator animator : builder.animators) {
                Animator copy = animator.clone();
                copy.setTarget(children.get(i));
                copy.setStartDelay(delays[i]);
                copy.start();
            }
        }
    }

    public static class SpruceBuilder {
        private final ViewGroup viewGroup;
        private Animator[] animators = new Animator[0];
        private SortFunction sortFunction;

        public SpruceBuilder(ViewGroup viewGroup) {
            this.viewGroup = viewGroup;
        }

        public SpruceBuilder sortWith(SortFunction sortFunction) {
            this.sortFunction = sortFunction;
            return this;
        }

        public SpruceBuilder animateWith(Animator... animators) {
            this.animators = animators;
            return this;
        }

        /**
         * In the library, SpruceBuilder.start() returns an Animator that plays the staggered
         * children and can be cancelled. This stub returns the Spruce object, and the copies it
         * starts run on their own.
         */
        public Spruce start() {
            return new Spruce(this);
        }
    }
}
