package com.zenvano.fansclub.ui.idol_selection;

/**
 * Posted when the user has finished choosing idol tags, so the idol strips select their first tag.
 */
public class IdolSelectionEvent {
}
