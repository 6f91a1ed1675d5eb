/*
 * Collects the fields of one ad tracking event through chained setters, each returning the same
 * builder, and copies them into an AdInfo snapshot on build(). SensorsTracker.trackAd reads that
 * snapshot. It sends adSource as the event name and every other field as an event property.
 */
package uc250.ads.tracking;

/**
 * 广告打点构建器
 */
public class AdBuilder {

    /**
     * Defaults to true, so a builder that never calls setSucceed reports the event as successful.
     */
    public boolean succeed = true;// 是否成功
    public String adPlatform;
    /**
     * Not sent as a property; trackAd passes it as the event name to SensorsDataAPI.track.
     */
    public String adSource;// 打点事件名
    public String adId;// 广告id
    public String adIdThird;
    /**
     * adPrice and adIndex are ints that stay 0 when their setters are never called, and trackAd
     * sends that 0 as a number.
     */
    public int adPrice;// 价格
    public int adIndex;// 广告位置
    public String adPosPlan;
    public String adPosSceneName;
    public String adPosType;
    public String positionId;
    public String errorDetail;// 错误信息

    public AdBuilder setSucceed(boolean succeed) {
        this.succeed = succeed;
        return this;
    }

    public AdBuilder setAdIdThird(String adIdThird) {
        this.adIdThird = adIdThird;
        return this;
    }

    public AdBuilder setAdPlatform(String adPlatform) {
        this.adPlatform = adPlatform;
        return this;
    }

    public AdBuilder setAdPosPlan(String adPosPlan) {
        this.adPosPlan = adPosPlan;
        return this;
    }

    public AdBuilder setAdPosSceneName(String adPosSceneName) {
        this.adPosSceneName = adPosSceneName;
        return this;
    }

    public AdBuilder setAdPosType(String adPosType) {
        this.adPosType = adPosType;
        return this;
    }

    public AdBuilder setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
        return this;
    }

    public AdBuilder setAdSource(String adSource) {
        this.adSource = adSource;
        return this;
    }

    public AdBuilder setPositionId(String positionId) {
        this.positionId = positionId;
        return this;
    }

    public AdBuilder setAdId(String adId) {
        this.adId = adId;
        return this;
    }

    public AdBuilder setAdPrice(int adPrice) {
        this.adPrice = adPrice;
        return this;
    }

    public AdBuilder setAdIndex(int adIndex) {
        this.adIndex = adIndex;
        return this;
    }

    /**
     * Copies every field into a fresh AdInfo. Later setter calls on this builder do not change an
     * AdInfo already returned, so one builder can yield several snapshots that differ only in the
     * fields changed between builds.
     */
    public AdInfo build() {
        AdInfo adInfo = new AdInfo();
        adInfo.adSource = adSource;
        adInfo.succeed = succeed;
        adInfo.adPlatform = adPlatform;
        adInfo.adId = adId;
        adInfo.adIdThird = adIdThird;
        adInfo.adPrice = adPrice;
        adInfo.adIndex = adIndex;
        adInfo.adPosPlan = adPosPlan;
        adInfo.adPosSceneName = adPosSceneName;
        adInfo.adPosType = adPosType;
        adInfo.positionId = positionId;
        adInfo.errorDetail = errorDetail;
        return adInfo;
    }

    /**
     * A plain field holder that trackAd reads directly. Each field maps to a snake_case property
     * key, for example adPosSceneName to "ad_pos_scene_name" and positionId to "positionid".
     */
    public static class AdInfo {
        public boolean succeed = true;// 是否成功
        public String adSource;// 打点事件名
        public String adPlatform;
        public String adId;// 广告id
        public String adIdThird;
        public int adPrice;// 价格
        public int adIndex;// 广告位置
        public String adPosPlan;
        public String adPosSceneName;
        public String adPosType;
        public String positionId;
        public String errorDetail;// 错误信息

        /**
         * The only getter; every other field is read directly by trackAd.
         */
        public String getAdSource() {
            return adSource;
        }
    }
}
