// Stand-in for Alibaba OSS (com.alibaba.sdk.android.oss), which isn't served: an upload that failed
// on this side (no file, no connection) or was cancelled.
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    private final boolean canceled;

    public ClientException(String message, Throwable cause, boolean canceled) {
        super(message, cause);
        this.canceled = canceled;
    }

    public Boolean isCanceledException() {
        return canceled;
    }
}
