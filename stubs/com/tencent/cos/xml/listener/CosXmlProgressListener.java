package com.tencent.cos.xml.listener;

/** Stand-in for the Tencent COS (object storage) SDK, which is not served: bytes sent of the whole. */
public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
