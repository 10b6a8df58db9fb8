/*
 * Immutable message that holds only the source number, set once in the constructor.
 */
package com.zenvano.fansclub.ui.rich_input;

/**
 * Posted when one of the rich input pickers has picked something; the others clear their own picks.
 * The source tells which one: 1 images, 2 video, 3 camera.
 */
public class PickerPickedEvent {

    public final int source;

    public PickerPickedEvent(int source) {
        this.source = source;
    }
}
