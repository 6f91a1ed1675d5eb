package com.tencent.cos.xml.transfer;

/** Stand-in for the Tencent COS (object storage) SDK, which is not served. */
public interface TransferStateListener {
    void onStateChanged(TransferState state);
}
