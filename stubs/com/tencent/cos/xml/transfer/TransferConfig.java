package com.tencent.cos.xml.transfer;

/** Stand-in for the Tencent COS (object storage) SDK, which is not served: transfer settings (the stand-in sends every file in one piece). */
public class TransferConfig {
    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
