/*
 * Immutable message that carries the tapped term, set once in the constructor.
 */
package com.zenvano.fansclub.ui.search;

/**
 * A recommended term was tapped; the search screen puts it in its box and searches it.
 */
public class SearchTermEvent {
    public final String term;

    public SearchTermEvent(String term) {
        this.term = term;
    }
}
