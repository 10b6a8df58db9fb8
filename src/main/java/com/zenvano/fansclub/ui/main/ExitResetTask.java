/*
 * Writes MainActivity's package-visible backPressedOnce field directly, so it must stay in the
 * same package as MainActivity.
 */
package com.zenvano.fansclub.ui.main;

/**
 * Disarms the exit: after it runs, a back press only arms it again.
 */
class ExitResetTask implements Runnable {
    private final MainActivity activity;

    ExitResetTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressedOnce = false;
    }
}
