package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudClientException;

/** Stand-in for the Tencent COS (object storage) SDK, which is not served: a request that failed on the client side (no keys, no connection, no file). */
public class CosXmlClientException extends QCloudClientException {
    public static final int INVALID_CREDENTIALS = 10001;
    public static final int IO_ERROR = 10002;

    public final int errorCode;

    public CosXmlClientException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
