// Stand-in for Alibaba OSS (com.alibaba.sdk.android.oss), which isn't served: an upload that the
// storage server refused.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
    private final int statusCode;

    /**
     * Only the HTTP status and message are kept here. The Alibaba exception also carries the
     * service's error code and request ID.
     */
    public ServiceException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
