/*
 * Wires CrowdfundingEditActivity's fields and date click handlers to its layout, and releases them
 * on unbind. It binds the same views as the create screen's binding except the app bar and the two
 * date containers, which this activity does not declare. Both the date labels and their title
 * labels call the matching date handler.
 */
package com.zenvano.fansclub.ui.crowdfundings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.android.infra.ui.components.CounterTextView;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.IdolTagsContainer;
import com.zenvano.fansclub.components.ImagesPicker;

public class CrowdfundingEditActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target means the bindings are already released.
     */
    private com.zenvano.fansclub.ui.crowdfundings.CrowdfundingEditActivity target;
    /**
     * The four clickable views are stored only so unbind can detach their listeners.
     */
    private View viewTextStartTime;
    private View viewTextEndTime;
    private View viewTextStartTimeTitle;
    private View viewTextEndTimeTitle;

    public CrowdfundingEditActivity_ViewBinding(final com.zenvano.fansclub.ui.crowdfundings.CrowdfundingEditActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, and
        // the message names the field.
        target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
        target.textTitleCounter = Utils.findRequiredViewAsType(source, R.id.text_title_counter, "field 'textTitleCounter'", CounterTextView.class);
        target.editGoal = Utils.findRequiredViewAsType(source, R.id.edit_goal, "field 'editGoal'", EditText.class);
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
        target.textContentCounter = Utils.findRequiredViewAsType(source, R.id.text_content_counter, "field 'textContentCounter'", CounterTextView.class);
        View view;
        // The start date label is found once and used both as the field and as a click source.
        view = Utils.findRequiredView(source, R.id.text_start_time, "field 'textStartTime' and method 'onStartTimeClick'");
        target.textStartTime = Utils.castView(view, R.id.text_start_time, "field 'textStartTime'", TextView.class);
        viewTextStartTime = view;
        // Debounced, so rapid repeated taps dispatch a single onStartTimeClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onStartTimeClick(clickedView);
            }
        });
        // The end date label works the same way and routes to onEndTimeClick.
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
        // The title labels are bound for clicks only and have no field on the activity.
        view = Utils.findRequiredView(source, R.id.text_start_time_title, "method 'onStartTimeClick'");
        viewTextStartTimeTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onStartTimeClick(clickedView);
            }
        });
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
        com.zenvano.fansclub.ui.crowdfundings.CrowdfundingEditActivity target = this.target;
        // Guards against a second unbind after target has been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field so the activity stops holding the views.
        target.editTitle = null;
        target.textTitleCounter = null;
        target.editGoal = null;
        target.editContent = null;
        target.textContentCounter = null;
        target.textStartTime = null;
        target.textEndTime = null;
        target.containerIdolTags = null;
        target.viewImagesPicker = null;

        // Removing the listeners drops the anonymous listeners that capture the activity.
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
