package sdk.core.ad;

/**
 * Stand-in for the ad SDK's request (the ad networks can't be had here). Its callers name the same
 * things differently per SDK version: the slot id (scene, placement, position or code id), the
 * slot's name (scene description, placement or page name, title) and its style (type, ad type or
 * style type).
 */
public class DrawRequest {
    public final String id;
    public final String name;
    public final int type;
    public final int count;
    public final int width;
    public final int height;
    public final int marginX;
    public final int marginY;
    public final int backgroundColor;

    DrawRequest(DrawRequestBuilder b) {
        id = b.id;
        name = b.name;
        type = b.type;
        count = b.count;
        width = b.width;
        height = b.height;
        marginX = b.marginX;
        marginY = b.marginY;
        backgroundColor = b.backgroundColor;
    }

    public static class DrawRequestBuilder {
        String id;
        String name;
        int type;
        int count = 1;
        int width;
        int height;
        int marginX;
        int marginY;
        int backgroundColor;

        public DrawRequestBuilder setSceneId(String id) {
            this.id = id;
            return this;
        }

        public DrawRequestBuilder setPlacementId(String id) {
            return setSceneId(id);
        }

        public DrawRequestBuilder setPositionId(String id) {
            return setSceneId(id);
        }

        public DrawRequestBuilder setCodeId(String id) {
            return setSceneId(id);
        }

        public DrawRequestBuilder setSceneDesc(String name) {
            this.name = name;
            return this;
        }

        public DrawRequestBuilder setPlacementName(String name) {
            return setSceneDesc(name);
        }

        public DrawRequestBuilder setPageName(String name) {
            return setSceneDesc(name);
        }

        public DrawRequestBuilder setTitle(String name) {
            return setSceneDesc(name);
        }

        public DrawRequestBuilder setName(String name) {
            return setSceneDesc(name);
        }

        public DrawRequestBuilder setType(int type) {
            this.type = type;
            return this;
        }

        public DrawRequestBuilder setAdType(int type) {
            return setType(type);
        }

        public DrawRequestBuilder setStyleType(int type) {
            return setType(type);
        }

        public DrawRequestBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        public DrawRequestBuilder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public DrawRequestBuilder setMargin(int x, int y) {
            marginX = x;
            marginY = y;
            return this;
        }

        public DrawRequestBuilder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public DrawRequest build() {
            return new DrawRequest(this);
        }
    }
}
