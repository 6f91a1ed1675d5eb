package com.tencent.cos.xml;

/** Stand-in for the Tencent COS (object storage) SDK, which is not served: the storage region (the stand-in stores every region's objects on the app's backend). */
public class CosXmlServiceConfig {
    public final String region;

    CosXmlServiceConfig(String region) {
        this.region = region;
    }

    public static class Builder {
        private String region;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(region);
        }
    }
}
