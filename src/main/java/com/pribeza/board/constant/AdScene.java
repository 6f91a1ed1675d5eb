package com.pribeza.board.constant;

/**
 * 广告场景：广告请求所带的场景id与描述
 */
public class AdScene {
    public static final AdScene NATIVE_INTERNAL = new AdScene("native_internal", "信息流-结果页");
    public static final AdScene NATIVE_EXTERNAL = new AdScene("native_external", "信息流-退出页");
    public static final AdScene NATIVE_RESULT_BACK = new AdScene("native_result_back", "信息流-结果页返回");
    public static final AdScene INTERACTION_PICTURE_INTERNAL = new AdScene("interaction_picture_internal", "插屏-图片");
    public static final AdScene INTERACTION_VIDEO_INTERNAL = new AdScene("interaction_video_internal", "插屏-视频");
    public static final AdScene REWARD_VIDEO_INTERNAL = new AdScene("reward_video_internal", "激励视频");

    private static final AdScene[] SCENES = {NATIVE_INTERNAL, NATIVE_EXTERNAL, NATIVE_RESULT_BACK,
            INTERACTION_PICTURE_INTERNAL, INTERACTION_VIDEO_INTERNAL, REWARD_VIDEO_INTERNAL};

    private final String adSceneId;
    private final String adSceneDesc;

    private AdScene(String adSceneId, String adSceneDesc) {
        this.adSceneId = adSceneId;
        this.adSceneDesc = adSceneDesc;
    }

    public String getAdSceneId() {
        return adSceneId;
    }

    public String getAdSceneDesc() {
        return adSceneDesc;
    }

    /**
     * The scene with this description. An unknown description gives a scene without an id, for
     * which no ad is requested.
     */
    public static AdScene createAdScene(String adSceneDesc) {
        for (AdScene scene : SCENES) {
            if (scene.adSceneDesc.equals(adSceneDesc)) {
                return scene;
            }
        }
        return new AdScene("", adSceneDesc);
    }
}
