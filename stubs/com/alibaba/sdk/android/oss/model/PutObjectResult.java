// Stand-in for Alibaba OSS (com.alibaba.sdk.android.oss), which isn't served: a finished upload.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
    private final int statusCode;
    private final String eTag;

    public PutObjectResult(int statusCode, String eTag) {
        this.statusCode = statusCode;
        this.eTag = eTag;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** The stored bytes' MD5, as the server reports it. */
    public String getETag() {
        return eTag;
    }
}
