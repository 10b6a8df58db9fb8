/*
 * Hosts a set of fragments in this container, each tagged with the container id, '@' and its
 * index, for example '5@2' for index 2 in a container with id 5. addFragments adds the whole set
 * once, getFragments reads it back by index, and showFragment hides every other fragment in the
 * set.
 */
package com.zenvano.android.infra.ui.components;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainer extends FrameLayout {

    public FragmentContainer(Context context) {
        super(context);
    }

    public FragmentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FragmentContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private String fragmentTag(int tail) {
        return this.getId() + "@" + tail;
    }

    public final Fragment findFragment(FragmentManager manager, int tail) {
        return manager.findFragmentByTag(fragmentTag(tail));
    }

    public final void showFragment(FragmentManager manager, Fragment fragment) {
        FragmentTransaction ft = manager.beginTransaction();
        for (Fragment item : getFragments(manager)) {
            if (item != fragment) {
                ft.hide(item);
            }
        }
        ft.show(fragment);
        ft.commit();
    }

    public final void addFragments(FragmentManager manager, Fragment... fragments) {
        if (fragments.length == 0) {
            return;
        }

        // If tag 0 is already present, the set was added before, for example restored by the
        // FragmentManager, so nothing is added again.
        if (manager.findFragmentByTag(fragmentTag(0)) != null) {
            return;
        }

        FragmentTransaction ft = manager.beginTransaction();
        for (int i = 0; i < fragments.length; i ++) {
            ft.add(this.getId(), fragments[i], fragmentTag(i));
        }
        ft.commit();
    }

    public final Fragment[] getFragments(FragmentManager manager) {
        List<Fragment> result = new ArrayList<Fragment>();
        // Stops at the first missing index, so a gap hides every later fragment. Commits are
        // asynchronous, so fragments that were just committed may not be found yet.
        for (int i = 0; i < Integer.MAX_VALUE; i ++) {
            Fragment fragment = findFragment(manager, i);
            if (fragment != null) {
                result.add(fragment);
            } else {
                break;
            }
        }
        return result.toArray(new Fragment[result.size()]);
    }
}
