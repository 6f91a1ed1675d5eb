package com.tencent.cos.xml.model;

/** Stand-in for the Tencent COS (object storage) SDK, which is not served: a stored object and the address it is read from. */
public class CosXmlResult {
    public final String accessUrl;

    public CosXmlResult(String accessUrl) {
        this.accessUrl = accessUrl;
    }
}
