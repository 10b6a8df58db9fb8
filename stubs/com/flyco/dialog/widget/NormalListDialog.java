// Stand-in for FlycoDialog's com.flyco.dialog.widget.NormalListDialog (not served): a titled list of texts;
// a tap runs the OnOperItemClickL (which dismisses when it wants to), or dismisses without one.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public class NormalListDialog extends BaseDialog<NormalListDialog> {
    private final String[] items;
    private String title;
    private OnOperItemClickL onOperItemClickL;

    public NormalListDialog(Context context, String[] items) {
        super(context);
        this.items = items;
        widthScale(0.85f);
    }

    public NormalListDialog title(String title) {
        this.title = title;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        this.onOperItemClickL = onOperItemClickL;
    }

    @Override
    public View onCreateView() {
        float density = mContext.getResources().getDisplayMetrics().density;
        LinearLayout container = new LinearLayout(mContext);
        container.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(6 * density);
        container.setBackground(background);

        if (title != null) {
            TextView textTitle = new TextView(mContext);
            textTitle.setText(title);
            textTitle.setTextSize(17);
            textTitle.setTextColor(Color.BLACK);
            textTitle.setTypeface(Typeface.DEFAULT_BOLD);
            int padding = (int) (16 * density);
            textTitle.setPadding(padding, padding, padding, padding);
            container.addView(textTitle);
        }

        ListView listView = new ListView(mContext);
        listView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (onOperItemClickL != null) {
                onOperItemClickL.onOperItemClick(parent, view, position, id);
            } else {
                dismiss();
            }
        });
        container.addView(listView);
        return container;
    }

    @Override
    public void setUiBeforShow() {
    }
}
