/*
 * Connects CrowdfundingCreateActivity's annotated fields and click handlers to the views of its
 * layout, and undoes that on unbind. The constructor finds each view by id inside source, casts it
 * to the field's type and stores it on target. Four views get click listeners that call back into
 * the activity: the date labels and their title labels. unbind may run only once after
 * construction; it clears the target's view fields and removes the listeners set here.
 */
package com.zenvano.fansclub.ui.crowdfundings;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.android.infra.ui.components.CounterTextView;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.IdolTagsContainer;
import com.zenvano.fansclub.components.ImagesPicker;

public class CrowdfundingCreateActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields. It is null after unbind, and that is how a
     * second unbind is detected.
     */
    private com.zenvano.fansclub.ui.crowdfundings.CrowdfundingCreateActivity target;
    /**
     * The four clickable views are kept only so unbind can remove their listeners.
     */
    private View viewTextStartTime;
    private View viewTextEndTime;
    private View viewTextStartTimeTitle;
    private View viewTextEndTimeTitle;

    public CrowdfundingCreateActivity_ViewBinding(final com.zenvano.fansclub.ui.crowdfundings.CrowdfundingCreateActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or if the view has
        // another type; the quoted text names the field in that error.
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
        target.textTitleCounter = Utils.findRequiredViewAsType(source, R.id.text_title_counter, "field 'textTitleCounter'", CounterTextView.class);
        target.editGoal = Utils.findRequiredViewAsType(source, R.id.edit_goal, "field 'editGoal'", EditText.class);
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
        target.textContentCounter = Utils.findRequiredViewAsType(source, R.id.text_content_counter, "field 'textContentCounter'", CounterTextView.class);
        target.containerStartTime = Utils.findRequiredViewAsType(source, R.id.container_start_time, "field 'containerStartTime'", ViewGroup.class);
        View view;
        // text_start_time is both a field and a click source, so it is looked up once, then cast
        // for the field and given a listener.
        view = Utils.findRequiredView(source, R.id.text_start_time, "field 'textStartTime' and method 'onStartTimeClick'");
        target.textStartTime = Utils.castView(view, R.id.text_start_time, "field 'textStartTime'", TextView.class);
        viewTextStartTime = view;
        // DebouncingOnClickListener drops further clicks until the current one has been
        // dispatched, so a quick double tap opens only one date picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onStartTimeClick(clickedView);
            }
        });
        // The date containers are bound as plain ViewGroups; the activity reads their heights when
        // sizing the content field.
        target.containerEndTime = Utils.findRequiredViewAsType(source, R.id.container_end_time, "field 'containerEndTime'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.text_end_time, "field 'textEndTime' and method 'onEndTimeClick'");
        target.textEndTime = Utils.castView(view, R.id.text_end_time, "field 'textEndTime'", TextView.class);
        viewTextEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onEndTimeClick(clickedView);
            }
        });
        target.containerIdolTags = Utils.findRequiredViewAsType(source, R.id.container_idol_tags, "field 'containerIdolTags'", IdolTagsContainer.class);
        target.viewImagesPicker = Utils.findRequiredViewAsType(source, R.id.view_images_picker, "field 'viewImagesPicker'", ImagesPicker.class);
        // The title label has no field and is bound only to route its clicks to onStartTimeClick,
        // so tapping either the title or the date opens the same picker.
        view = Utils.findRequiredView(source, R.id.text_start_time_title, "method 'onStartTimeClick'");
        viewTextStartTimeTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onStartTimeClick(clickedView);
            }
        });
        // Same pattern for the end date's title label, which routes to onEndTimeClick.
        view = Utils.findRequiredView(source, R.id.text_end_time_title, "method 'onEndTimeClick'");
        viewTextEndTimeTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onEndTimeClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        com.zenvano.fansclub.ui.crowdfundings.CrowdfundingCreateActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field so the activity no longer holds the views.
        target.appbar = null;
        target.editTitle = null;
        target.textTitleCounter = null;
        target.editGoal = null;
        target.editContent = null;
        target.textContentCounter = null;
        target.containerStartTime = null;
        target.textStartTime = null;
        target.containerEndTime = null;
        target.textEndTime = null;
        target.containerIdolTags = null;
        target.viewImagesPicker = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // capture target.
        viewTextStartTime.setOnClickListener(null);
        viewTextStartTime = null;
        viewTextEndTime.setOnClickListener(null);
        viewTextEndTime = null;
        viewTextStartTimeTitle.setOnClickListener(null);
        viewTextStartTimeTitle = null;
        viewTextEndTimeTitle.setOnClickListener(null);
        viewTextEndTimeTitle = null;
    }
}
