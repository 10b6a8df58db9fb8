/*
 * An Iconics ITypeface backed by a font file in the app's assets. Each icon name maps to one char
 * of that font. The enum a_3 holds the icons and their chars. a_2 builds a name-to-char map from
 * a_3 on first use and loads the Typeface once per process. Both caches are static, so every a_2
 * instance shares them. Each a_3 constant points back, through getTypeface, to a single a_2 that
 * it creates lazily.
 */
package com.mikepenz.a;

import android.content.Context;
import android.graphics.Typeface;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import java.util.Collection;
import java.util.HashMap;

/**
 * The app's own icon font for Iconics (prefix "fan", e.g. "{fan-pinglun}"). The font file is a copy
 * of Debian's DejaVu Sans Mono; each icon is one of its plain symbol glyphs.
 */
public class a_2 implements ITypeface {

    /**
     * The asset path passed to Typeface.createFromAsset; the file must exist under the app's
     * assets.
     */
    private static final String FONT_ASSET = "fonts/DejaVuSansMono.ttf";
    /**
     * Both caches are filled on first request and then reused by every instance.
     */
    private static Typeface typeface;
    private static HashMap<String, Character> characters;

    @Override
    public IIcon getIcon(String key) {
        // Icon names arrive with hyphens, as in "fan-pinglun", and are mapped to the constant
        // fan_pinglun. An unknown name makes Enum.valueOf throw IllegalArgumentException.
        return a_3.valueOf(key.replace('-', '_'));
    }

    @Override
    public HashMap<String, Character> getCharacters() {
        if (characters == null) {
            characters = new HashMap<>();
            for (a_3 icon : a_3.values()) {
                // Keys are the constant names with underscores, for example "fan_shanchu".
                characters.put(icon.name(), icon.character);
            }
        }
        return characters;
    }

    @Override
    public String getMappingPrefix() {
        // Every a_3 constant name starts with this prefix followed by an underscore.
        return "fan";
    }

    @Override
    public String getFontName() {
        return "fansclub";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public int getIconCount() {
        return a_3.values().length;
    }

    @Override
    public Collection<String> getIcons() {
        // The key set is a view of the shared cached map.
        return getCharacters().keySet();
    }

    @Override
    public String getAuthor() {
        return "";
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getLicense() {
        return "";
    }

    @Override
    public String getLicenseUrl() {
        return "";
    }

    @Override
    public Typeface getTypeface(Context context) {
        if (typeface == null) {
            // The Typeface is loaded once; later calls return the same instance, whatever Context
            // they pass.
            typeface = Typeface.createFromAsset(context.getAssets(), FONT_ASSET);
        }
        return typeface;
    }

    /**
     * Each constant carries the font char that is drawn for it.
     */
    public enum a_3 implements IIcon {
        fan_pinglun('\u270E'),
        fan_shoujian('\u2709'),
        fan_shanchu('\u2716'),
        fan_zengzhifuwu('\u25C6'),
        fan_bangdan('\u265B'),
        fan_gouwu('\u25A6'),
        fan_huodong('\u2605'),
        fan_zengjia('\u271A'),
        fan_xiaolian('\u263A'),
        fan_jianpan('\u25A5');

        /**
         * A lazily created a_2 shared by all constants.
         */
        private static ITypeface font;
        final char character;

        a_3(char character) {
            this.character = character;
        }

        @Override
        public String getFormattedName() {
            // Wraps the constant name in braces, for example "{fan_bangdan}".
            return "{" + name() + "}";
        }

        @Override
        public String getName() {
            return name();
        }

        @Override
        public char getCharacter() {
            return character;
        }

        @Override
        public ITypeface getTypeface() {
            if (font == null) {
                font = new a_2();
            }
            return font;
        }
    }
}
