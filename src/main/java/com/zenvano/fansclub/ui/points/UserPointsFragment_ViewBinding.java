/*
 * Binds UserPointsFragment's total-points TextView by id, after the base endless-list binding has
 * run. The lookup is required, so a layout without text_total_points fails when bound.
 */
package com.zenvano.fansclub.ui.points;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseEndlessRecyclerFragment_ViewBinding;

public class UserPointsFragment_ViewBinding extends BaseEndlessRecyclerFragment_ViewBinding {

    private UserPointsFragment target;

    public UserPointsFragment_ViewBinding(UserPointsFragment target, View view) {
        super(target, view);
        this.target = target;

        target.textTotalPoints = Utils.findRequiredViewAsType(view, R.id.text_total_points, "field 'textTotalPoints'", TextView.class);
    }
}
