/*
 * Builds the palette in code: a six-column GridLayout of round swatches, one per entry of COLORS,
 * inside an AlertDialog with no buttons. The starting colour comes from the arguments, so a
 * recreated dialog rings the same swatch. Apart from cancelling, the only way out is a tap, which
 * reports the colour and dismisses.
 */
package com.zenvano.fansclub.components.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;

import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.R;

/**
 * A palette of colours, the current one ringed; tapping one hands it to colorSelectedListener and
 * closes the dialog.
 */
public class ColorPickerDialog extends DialogFragment {

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    /**
     * Twelve entries in six columns make two rows; an initial colour that is not in this list
     * leaves every swatch unringed.
     */
    private static final int[] COLORS = {
        Color.WHITE, 0xFFCCCCCC, 0xFF666666, Color.BLACK, 0xFFE8457C, 0xFFF44336,
        0xFFFF9800, 0xFFFFEB3B, 0xFF4CAF50, 0xFF00BCD4, 0xFF2196F3, 0xFF9C27B0
    };

    /**
     * Set by the caller; when it is null, a tap only closes the dialog.
     */
    public OnColorSelectedListener colorSelectedListener;

    public static ColorPickerDialog newInstance(int initialColor) {
        ColorPickerDialog dialog = new ColorPickerDialog();
        Bundle args = new Bundle();
        args.putInt("color", initialColor);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int current = getArguments().getInt("color");
        // Sizes are converted to pixels for the screen's density: 40dp swatches and 6dp spacing,
        // which is 120px and 18px at density 3.
        int size = ViewUtils.dpToPx(getActivity(), 40);
        int margin = ViewUtils.dpToPx(getActivity(), 6);
        GridLayout grid = new GridLayout(getActivity());
        grid.setColumnCount(6);
        // The padding is twice the margin, 12dp, so together with each swatch's own 6dp margin the
        // gap at the edge is 18dp.
        grid.setPadding(margin * 2, margin * 2, margin * 2, margin * 2);
        for (int color : COLORS) {
            GradientDrawable swatch = new GradientDrawable();
            swatch.setShape(GradientDrawable.OVAL);
            swatch.setColor(color);
            // The current colour gets a stroke of margin / 2 (3dp, or 9px at density 3) in
            // 0xFFE8457C. Every other swatch gets a 1px stroke in 0xFF999999, which still outlines
            // a swatch that matches the background.
            swatch.setStroke(color == current ? margin / 2 : 1, color == current ? 0xFFE8457C : 0xFF999999);
            View view = new View(getActivity());
            view.setBackground(swatch);
            // The lambda captures this iteration's colour, so each swatch reports its own value.
            view.setOnClickListener(v -> {
                if (colorSelectedListener != null) colorSelectedListener.onColorSelected(color);
                dismiss();
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(margin, margin, margin, margin);
            grid.addView(view, params);
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.color_picker_dialog_title)
                .setView(grid)
                .create();
    }
}
