/*
 * Holds one shared click listener for the emoticon grids and the field it writes into. Whoever
 * shows a field sets editText, and clicks that arrive while it is null are ignored.
 */
package com.zenvano.fansclub.ui.emoticons;

import android.text.Editable;
import android.widget.AdapterView;
import android.widget.EditText;

import com.zenvano.android.infra.events.Analytics;

/**
 * The field that the emoticon grids type into: a click on an emoticon puts its phrase, drawn as an
 * image, at the field's cursor and makes it the most recently used one.
 */
public final class EmoticonInputTarget {

    private static final EmoticonInputTarget INSTANCE = new EmoticonInputTarget();

    public EditText editText;

    private final AdapterView.OnItemClickListener onItemClickListener = (parent, view, position, id) -> {
        if (editText == null) return;
        // The grid's adapter must hold phrase strings, or this cast fails.
        String phrase = (String) parent.getItemAtPosition(position);
        Editable text = editText.getText();
        // A field with no cursor reports -1, which is clamped to 0 so the phrase goes at the
        // start. The min and max handle a selection made backwards, and any selected text is
        // replaced.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        text.replace(Math.min(start, end), Math.max(start, end), EmoticonHelper.parse(editText, phrase));
        EmoticonHelper.addRecent(phrase);
        // Posted only after addRecent has saved the new order.
        Analytics.post("refreshRecentEmoticons");
    };

    private EmoticonInputTarget() {
    }

    public static EmoticonInputTarget getInstance() {
        return INSTANCE;
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }
}
