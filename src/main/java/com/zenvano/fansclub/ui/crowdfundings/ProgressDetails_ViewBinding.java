/*
 * Binds the five views of the progress panel to the fields of a ProgressDetails, in the form
 * ButterKnife uses for its bindings. The base binding runs first, then each field is looked up by
 * id in the source view and cast to its expected type.
 */
package com.zenvano.fansclub.ui.crowdfundings;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseRelativeLayout_ViewBinding;

public class ProgressDetails_ViewBinding extends BaseRelativeLayout_ViewBinding {
    private ProgressDetails target;

    public ProgressDetails_ViewBinding(ProgressDetails target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the source view or the view has
        // another class. The quoted field name goes into that error message.
        target.textPercent = Utils.findRequiredViewAsType(source, R.id.text_percent, "field 'textPercent'", TextView.class);
        target.textRaised = Utils.findRequiredViewAsType(source, R.id.text_raised, "field 'textRaised'", TextView.class);
        target.textGoal = Utils.findRequiredViewAsType(source, R.id.text_goal, "field 'textGoal'", TextView.class);
        target.textTimeLeft = Utils.findRequiredViewAsType(source, R.id.text_time_left, "field 'textTimeLeft'", TextView.class);
        target.progressBarPercent = Utils.findRequiredViewAsType(source, R.id.progress_bar_percent, "field 'progressBarPercent'", RoundCornerProgressBar.class);
    }
}
