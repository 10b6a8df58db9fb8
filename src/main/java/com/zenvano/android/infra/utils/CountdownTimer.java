/*
 * Runs the task from a Runnable posted to a main-looper Handler, and that Runnable posts itself
 * again after each run while running stays true. start cancels any pending tick first, so calling
 * start twice does not double the rate.
 */
package com.zenvano.android.infra.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the main thread every interval, the first time one interval after start, until
 * stopped; stop may be called from inside the task.
 */
public class CountdownTimer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task;
    private final long intervalMs;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            task.run();
            // Checked after the task runs. A stop inside the task cannot remove the tick that is
            // already running, but this check still keeps it from being posted again.
            if (running) {
                handler.postDelayed(this, intervalMs);
            }
        }
    };

    public CountdownTimer(Runnable task, long intervalMs) {
        this.task = task;
        this.intervalMs = intervalMs;
    }

    public void start() {
        stop();
        running = true;
        handler.postDelayed(tick, intervalMs);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public boolean isRunning() {
        return running;
    }
}
