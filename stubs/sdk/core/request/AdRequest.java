package sdk.core.request;

/**
 * Stand-in for the ad SDK's slot request of splash and banner ads: ad type, slot (position) id,
 * description and size. Builder is the splash form, AdRequestBuilder the banner form.
 */
public class AdRequest {
    public final String adType;
    public final String positionId;
    public final String description;
    public final int width;
    public final int height;

    AdRequest(Builder b) {
        adType = b.adType;
        positionId = b.positionId;
        description = b.description;
        width = b.width;
        height = b.height;
    }

    public static class Builder {
        String adType;
        String positionId;
        String description;
        int width;
        int height;

        public Builder(String adType) {
            this.adType = adType;
        }

        public Builder setPositionId(String id) {
            positionId = id;
            return this;
        }

        public Builder setPosId(String id) {
            return setPositionId(id);
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setTag(String tag) {
            return setDescription(tag);
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }

    public static class AdRequestBuilder extends Builder {
        public AdRequestBuilder() {
            super(null);
        }

        public AdRequestBuilder setSceneId(String id) {
            setPositionId(id);
            return this;
        }

        public AdRequestBuilder setSceneDesc(String desc) {
            setDescription(desc);
            return this;
        }

        public AdRequestBuilder setSize(int width, int height) {
            setWidth(width);
            setHeight(height);
            return this;
        }

        public AdRequestBuilder setAdType(int type) {
            adType = String.valueOf(type);
            return this;
        }
    }
}
