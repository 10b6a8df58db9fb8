// Stand-in for Alibaba OSS (com.alibaba.sdk.android.oss), which isn't served: a running async
// request.
package com.alibaba.sdk.android.oss.internal;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class OSSAsyncTask<T> {
    private final Future<T> future;

    public OSSAsyncTask(Future<T> future) {
        this.future = future;
    }

    /**
     * Stops the upload; unless it has been answered already, the callback hears a cancelled
     * ClientException.
     */
    public void cancel() {
        future.cancel(true);
    }

    public boolean isCanceled() {
        return future.isCancelled();
    }

    public boolean isCompleted() {
        return future.isDone();
    }

    /** Blocks until the upload has been answered or cancelled. */
    public void waitUntilFinished() {
        try {
            future.get();
        } catch (CancellationException | ExecutionException e) {
            // the callback has heard the outcome
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
