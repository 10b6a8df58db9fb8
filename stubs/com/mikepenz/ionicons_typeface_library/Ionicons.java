// Stand-in for the Ionicons typeface of Iconics (com.mikepenz:ionicons-typeface, not served): the
// icons the app uses, each drawn with a plain symbol glyph of the app's copy of DejaVu Sans Mono.
package com.mikepenz.ionicons_typeface_library;

import android.content.Context;
import android.graphics.Typeface;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import java.util.Collection;
import java.util.HashMap;

public class Ionicons implements ITypeface {

    private static Typeface typeface;
    private static HashMap<String, Character> characters;

    @Override
    public IIcon getIcon(String key) {
        return Icon.valueOf(key.replace('-', '_'));
    }

    @Override
    public HashMap<String, Character> getCharacters() {
        if (characters == null) {
            characters = new HashMap<>();
            for (Icon icon : Icon.values()) {
                characters.put(icon.name(), icon.character);
            }
        }
        return characters;
    }

    @Override
    public String getMappingPrefix() {
        return "ion";
    }

    @Override
    public String getFontName() {
        return "Ionicons";
    }

    @Override
    public String getVersion() {
        return "stand-in";
    }

    @Override
    public int getIconCount() {
        return Icon.values().length;
    }

    @Override
    public Collection<String> getIcons() {
        return getCharacters().keySet();
    }

    /**
     * The library's Ionicons gives its author, site, description and license; this stub returns
     * empty strings for all of them.
     */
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
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DejaVuSansMono.ttf");
        }
        return typeface;
    }

    public enum Icon implements IIcon {
        ion_ios_rose('\u2740'),
        ion_checkmark('\u2714'),
        ion_ios_personadd_outline('\u271A'),
        ion_android_time('\u25F7'),
        /**
         * This stub has only these five icons, while the library's enum lists the whole Ionicons
         * set, so getIcon fails for any other name.
         */
        ion_ios_plus_outline('\u2295');

        private static ITypeface font;
        final char character;

        Icon(char character) {
            this.character = character;
        }

        @Override
        public String getFormattedName() {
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
                font = new Ionicons();
            }
            return font;
        }
    }
}
