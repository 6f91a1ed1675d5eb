package com.tencent.cos.xml.exception;

/** Stand-in for the Tencent COS (object storage) SDK, which is not served: a request the storage server refused, with its HTTP status. */
public class CosXmlServiceException extends Exception {
    public final int statusCode;

    public CosXmlServiceException(int statusCode, String message) {
        super(statusCode + " " + message);
        this.statusCode = statusCode;
    }
}
