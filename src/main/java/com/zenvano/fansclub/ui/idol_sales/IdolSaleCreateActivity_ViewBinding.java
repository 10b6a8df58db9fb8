/*
 * Binds IdolSaleCreateActivity's fields to views by id and wires its date-picking handlers. Each
 * date value view and its title label call the same handler, so four views carry click listeners
 * served by two handlers. unbind may run once; it nulls the target's fields and removes all four
 * listeners through the views kept here.
 */
package com.zenvano.fansclub.ui.idol_sales;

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

public class IdolSaleCreateActivity_ViewBinding implements Unbinder {

    private IdolSaleCreateActivity target;

    /**
     * Kept so unbind can clear the listeners set on these views. The two title views have no
     * fields on the activity.
     */
    private View startTimeView,
            endTimeView,
            startTitleView,
            endTitleView;

    public IdolSaleCreateActivity_ViewBinding(IdolSaleCreateActivity target, View source) {
        this.target = target;

        target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
        target.textTitleCounter = Utils.findRequiredViewAsType(source, R.id.text_title_counter, "field 'textTitleCounter'", CounterTextView.class);
        target.editPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'editPrice'", EditText.class);

        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
        target.textContentCounter = Utils.findRequiredViewAsType(source, R.id.text_content_counter, "field 'textContentCounter'", CounterTextView.class);

        // A missing id or a view of the wrong type fails here at bind time, and the message names
        // the field.
        View view = Utils.findRequiredView(source, R.id.text_start_time, "field 'textStartTime' and method 'onStartTimeClick'");
        target.textStartTime = Utils.castView(view, R.id.text_start_time, "field 'textStartTime'", TextView.class);
        this.startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onStartTimeClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_end_time, "field 'textEndTime' and method 'onEndTimeClick'");
        target.textEndTime = Utils.castView(view, R.id.text_end_time, "field 'textEndTime'", TextView.class);
        this.endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onEndTimeClick(p0);
            }
        });

        target.containerIdolTags = Utils.findRequiredViewAsType(source, R.id.container_idol_tags, "field 'containerIdolTags'", IdolTagsContainer.class);
        target.viewImagesPicker = Utils.findRequiredViewAsType(source, R.id.view_images_picker, "field 'viewImagesPicker'", ImagesPicker.class);

        // The start title label is looked up only to add a second path to onStartTimeClick.
        view = Utils.findRequiredView(source, R.id.text_start_time_title, "method 'onStartTimeClick'");
        this.startTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onStartTimeClick(p0);
            }
        });
        // The end title label likewise gets a second path, to onEndTimeClick.
        view = Utils.findRequiredView(source, R.id.text_end_time_title, "method 'onEndTimeClick'");
        this.endTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onEndTimeClick(p0);
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call, since the first call nulled target.
     */
    public void unbind() {
        final IdolSaleCreateActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.editTitle = null;
        target.textTitleCounter = null;
        target.editPrice = null;
        target.editContent = null;
        target.textContentCounter = null;
        target.textStartTime = null;
        target.textEndTime = null;
        target.containerIdolTags = null;
        target.viewImagesPicker = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // call into the released activity.
        this.startTimeView.setOnClickListener(null);
        this.startTimeView = null;
        this.endTimeView.setOnClickListener(null);
        this.endTimeView = null;
        this.startTitleView.setOnClickListener(null);
        this.startTitleView = null;
        this.endTitleView.setOnClickListener(null);
        this.endTitleView = null;
    }
}
