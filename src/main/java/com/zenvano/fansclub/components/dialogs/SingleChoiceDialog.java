/*
 * Passes the labels to the library's list dialog and registers itself as the item listener, so
 * each tap goes through onOperItemClick to onOptionClick and on to setSelection. The index is the
 * only selection state, and the getters read both arrays at it, so values must be at least as long
 * as labels.
 */
package com.zenvano.fansclub.components.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;

/**
 * A titled list of labels with a parallel array of values; tapping a label selects it, shows it in
 * targetView when one is set, and closes the list. Subclasses react in onOptionClick after super.
 */
public class SingleChoiceDialog extends NormalListDialog implements OnOperItemClickL {

    public TextView targetView;
    private final String[] labels;
    private final String[] values;
    /**
     * Starts as the constructor's selectedIndex, which is not checked; an index outside the arrays
     * makes the getters throw.
     */
    private int selectedIndex;

    public SingleChoiceDialog(Context context, String title, String[] labels, String[] values, int selectedIndex) {
        super(context, labels);
        this.labels = labels;
        this.values = values;
        this.selectedIndex = selectedIndex;
        title(title);
        setOnOperItemClickL(this);
    }

    /**
     * Can also be called before showing, for example to preselect; an index outside labels throws
     * when targetView is set.
     */
    public void setSelection(int index) {
        selectedIndex = index;
        if (targetView != null) {
            targetView.setText(labels[index]);
        }
    }

    @Override
    public final void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
        onOptionClick(parent, view, position, id);
    }

    public void onOptionClick(AdapterView<?> parent, View view, int position, long id) {
        setSelection(position);
        dismiss();
    }

    public String getSelectedValue() {
        return values[selectedIndex];
    }

    public String getSelectedItem() {
        return labels[selectedIndex];
    }
}
