/*
 * Finds the running-process entry whose pid matches this process and compares its name with the
 * package name.
 */
package com.zenvano.fansclub.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * Tells the app's main process from its other processes (push services run in their own).
 */
public final class MainProcessChecker {

    private MainProcessChecker() {
    }

    /**
     * The main process is the one named after the package.
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A null list, or no entry for this pid, returns false, so code that runs only in the main
        // process is skipped then.
        if (manager.getRunningAppProcesses() == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == Process.myPid()) {
                return context.getPackageName().equals(process.processName);
            }
        }
        return false;
    }
}
