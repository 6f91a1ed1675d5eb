package com.tencent.cos.xml.model;

/** Stand-in for the Tencent COS (object storage) SDK, which is not served: one request: the bucket, the object key and the local file. */
public class CosXmlRequest {
    public final String bucket;
    public final String cosPath;
    public final String srcPath;

    public CosXmlRequest(String bucket, String cosPath, String srcPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.srcPath = srcPath;
    }
}
