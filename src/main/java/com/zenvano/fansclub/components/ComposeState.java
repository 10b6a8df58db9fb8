/*
 * A plain holder with public fields; the screen sets popup and switches its showing flag itself.
 */
package com.zenvano.fansclub.components;

/**
 * What a compose screen needs to know of its own state: the popup it may have open, which takes the
 * back press while it shows.
 */
public class ComposeState {

    public Popup popup;

    public static class Popup {
        public boolean showing;
    }
}
