package com.zenvano.fansclub.ui.idol_selection;

/**
 * The idol selection has finished; views that show the followed tags select the first one again.
 */
public class IdolSelectionEvent {
}
