package com.tencent.qcloud.core.auth;

/** Stand-in for the Tencent COS (object storage) SDK, which is not served: temporary keys that are valid for a while. */
public interface QCloudLifecycleCredentials {
    String getSecretId();

    String getSecretKey();

    /** The session token that signs each request. */
    String getToken();

    /** Valid now (start and expiry are in seconds). */
    boolean isValid();
}
