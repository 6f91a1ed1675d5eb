package com.tencent.cos.xml.transfer;

/** Stand-in for the Tencent COS (object storage) SDK, which is not served: the stages of a transfer. */
public enum TransferState {
    WAITING, IN_PROGRESS, COMPLETED, FAILED
}
