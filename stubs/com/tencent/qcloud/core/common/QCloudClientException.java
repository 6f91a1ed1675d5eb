package com.tencent.qcloud.core.common;

/** Stand-in for the Tencent COS (object storage) SDK, which is not served: a failure on the client side. */
public class QCloudClientException extends Exception {
    public QCloudClientException(String message) {
        super(message);
    }
}
