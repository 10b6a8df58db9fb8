/*
 * Starts playback by clicking the start button of the activity's player; the activity must have
 * bound that player before this runs.
 */
package com.zenvano.fansclub.ui.videos;

/**
 * Starts the video news page's player (posted a second after its news is shown, on Wi-Fi only).
 */
final class AutoPlayRunnable implements Runnable {
    private final VideoNewsActivity activity;

    AutoPlayRunnable(VideoNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only a player that has not started yet is started; a tap on start while playing pauses.
        if (activity.videoPlayer.getCurrentState() == StandardVideoPlayer.CURRENT_STATE_NORMAL) {
            // A simulated click takes the same path as a user's tap.
            activity.videoPlayer.startButton.performClick();
        }
    }
}
