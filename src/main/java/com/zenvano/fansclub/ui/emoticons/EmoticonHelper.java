/*
 * Keeps three sets of emoticon phrases, each mapped in display order to a disc colour, and turns
 * phrases found in text into image spans. The two fixed sets are built once from their phrase
 * lists. The recent set is rebuilt on every request from a comma-joined preference string, keeping
 * only phrases still known to a fixed set. Drawing goes from phrase to colour to an oval
 * GradientDrawable sized from the view's text, and addRecent is the only writer of the saved list.
 */
package com.zenvano.fansclub.ui.emoticons;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.google.common.base.Joiner;
import com.google.common.base.Splitter;
import com.zenvano.fansclub.utils.Prefs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The emoticons by type (0 the recently used ones, 1 the tieba set, 2 the weibo set), each a phrase
 * such as "[呵呵]" written in the text and drawn as an image in its place.
 */
public final class EmoticonHelper {

    private static final String KEY_RECENT = "recent_emoticons";
    private static final int MAX_RECENT = 21;
    /**
     * Matches a bracketed run of one or more characters with no bracket inside, so "[]" is never
     * matched, and where two opening brackets meet, the match starts at the second one.
     */
    private static final Pattern PHRASE = Pattern.compile("\\[[^\\[\\]]+\\]");
    /** The images are plain coloured discs, one colour a phrase. */
    private static final int[] COLORS = {0xFFFFC107, 0xFFFF7043, 0xFF66BB6A, 0xFF42A5F5, 0xFFAB47BC, 0xFFEC407A};
    private static final Map<String, Integer> TIEBA = colors("[呵呵]", "[哈哈]", "[吐舌]", "[啊]", "[酷]", "[怒]",
            "[开心]", "[汗]", "[泪]", "[黑线]", "[鄙视]", "[不高兴]", "[真棒]", "[钱]", "[疑问]", "[阴险]", "[吐]",
            "[咦]", "[委屈]", "[花心]", "[呼~]", "[笑眼]", "[冷]", "[太开心]");
    private static final Map<String, Integer> WEIBO = colors("[二哈]", "[doge]", "[喵喵]", "[笑cry]", "[允悲]",
            "[费解]", "[摊手]", "[哼]", "[抱抱]", "[赞]");

    private EmoticonHelper() {
    }

    /**
     * Gives phrase i the colour COLORS[i % 6], cycling through the palette, so the seventh tieba
     * phrase gets COLORS[0] again; the LinkedHashMap keeps the order the phrases were passed in.
     */
    private static Map<String, Integer> colors(String... phrases) {
        Map<String, Integer> map = new LinkedHashMap<>();
        for (int i = 0; i < phrases.length; i++) {
            map.put(phrases[i], COLORS[i % COLORS.length]);
        }
        return map;
    }

    /** The phrases of the type in display order, each with its image colour. */
    public static Map<String, Integer> getEmoticons(int type) {
        // Types 1 and 2 return the shared static maps themselves, so callers must not change them;
        // any other type builds a fresh map of recent phrases.
        if (type == 1) return TIEBA;
        if (type == 2) return WEIBO;
        Map<String, Integer> recent = new LinkedHashMap<>();
        for (String phrase : getRecent()) {
            Integer color = colorOf(phrase);
            // A saved phrase that is in neither set is dropped here, so a stale entry never
            // reaches the grid.
            if (color != null) recent.put(phrase, color);
        }
        return recent;
    }

    /**
     * Tieba is looked up first, so a phrase in both sets would take its tieba colour; null means
     * the phrase is in neither set.
     */
    private static Integer colorOf(String phrase) {
        return TIEBA.containsKey(phrase) ? TIEBA.get(phrase) : WEIBO.get(phrase);
    }

    private static List<String> getRecent() {
        String saved = Prefs.getString(Prefs.DEFAULT, KEY_RECENT, "");
        // An empty saved string yields an empty list rather than a list of one empty phrase, and
        // the split relies on no phrase containing a comma. The copy into an ArrayList makes the
        // list mutable for addRecent.
        return saved.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Splitter.on(',').splitToList(saved));
    }

    /** Puts the phrase first among the recently used ones. */
    public static void addRecent(String phrase) {
        List<String> recent = getRecent();
        // Removing first keeps the list free of duplicates, so a phrase used again moves to the
        // front without growing the list.
        recent.remove(phrase);
        recent.add(0, phrase);
        // Only the first 21 entries are saved: with 21 already saved and a new phrase added, the
        // list holds 22 and the last one is dropped.
        Prefs.putString(Prefs.DEFAULT, KEY_RECENT, Joiner.on(',').join(recent.subList(0, Math.min(recent.size(), MAX_RECENT))));
    }

    /** The image of a phrase at the size in pixels, or null for an unknown phrase. */
    public static Drawable getDrawable(Context context, String phrase, int size) {
        Integer color = colorOf(phrase);
        // An unknown phrase yields null, and addSpans then leaves it as plain text.
        if (color == null) return null;
        GradientDrawable disc = new GradientDrawable();
        disc.setShape(GradientDrawable.OVAL);
        disc.setColor(color);
        disc.setSize(size, size);
        // ImageSpan draws at the drawable's bounds, so the bounds must be set here; setSize alone
        // only gives an intrinsic size.
        disc.setBounds(0, 0, size, size);
        return disc;
    }

    /** The text with its phrases drawn as images at the size of the field's text. */
    public static CharSequence parse(EditText editText, String text) {
        // Spans are added to a new copy, so the string passed in is left unchanged, unlike
        // replaceEmoticons, which changes the spannable it is given.
        SpannableString spannable = new SpannableString(text);
        addSpans(editText, spannable);
        return spannable;
    }

    /**
     * Adds image spans to the given spannable in place and returns nothing; the caller still has
     * to put it in the view.
     */
    public static void replaceEmoticons(TextView textView, SpannableString text) {
        addSpans(textView, text);
    }

    private static void addSpans(TextView textView, Spannable text) {
        // Discs are 1.2 times the view's text size in pixels, truncated to an int: a 40px text
        // size gives 48px discs.
        int size = (int) (textView.getTextSize() * 1.2f);
        Matcher matcher = PHRASE.matcher(text);
        while (matcher.find()) {
            Drawable image = getDrawable(textView.getContext(), matcher.group(), size);
            if (image != null) {
                // EXCLUSIVE_EXCLUSIVE keeps text typed right before or after the phrase out of the
                // span.
                text.setSpan(new ImageSpan(image), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
