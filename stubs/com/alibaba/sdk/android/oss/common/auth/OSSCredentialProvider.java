// Stand-in for Alibaba OSS (com.alibaba.sdk.android.oss), which isn't served: the keys an OSSClient
// signs with. The stand-in server checks no signature, so the client only keeps them.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
