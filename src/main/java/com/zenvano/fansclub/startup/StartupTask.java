package com.zenvano.fansclub.startup;

/**
 * Work that MyApplication starts once per process, after registering the task on the event bus.
 */
public interface StartupTask {
    void run();
}
