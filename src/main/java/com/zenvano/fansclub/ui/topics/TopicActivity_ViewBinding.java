/*
 * Connects TopicActivity's four view fields to views found by id under a root view, and clears
 * them again on unbind.
 */
package com.zenvano.fansclub.ui.topics;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvano.android.infra.ui.components.FragmentContainer;
import com.zenvano.fansclub.R;

public class TopicActivity_ViewBinding implements Unbinder {
    private TopicActivity target;

    /**
     * Each lookup is required and type-checked; the quoted field name identifies the field in the
     * error when a view is missing or has the wrong type.
     */
    public TopicActivity_ViewBinding(TopicActivity topicActivity, View view) {
        this.target = topicActivity;
        topicActivity.appbar = Utils.findRequiredViewAsType(view, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        topicActivity.textToolbarTitle = Utils.findRequiredViewAsType(view, R.id.text_toolbar_title, "field 'textToolbarTitle'", TextView.class);
        topicActivity.topicHeader = Utils.findRequiredViewAsType(view, R.id.header_topic, "field 'topicHeader'", TopicHeader.class);
        topicActivity.containerFragment = Utils.findRequiredViewAsType(view, R.id.container_fragment, "field 'containerFragment'", FragmentContainer.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // A second unbind finds target already null and throws, so the bindings can be cleared
        // only once.
        TopicActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.appbar = null;
            target.textToolbarTitle = null;
            target.topicHeader = null;
            target.containerFragment = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
