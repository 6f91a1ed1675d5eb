package com.pribeza.board.model.camera;

import uc250.ud6fc.uada4.interstitial.upload.ImageFileUtils;

/**
 * 待上传的照片：本地路径与尺寸。
 */
public class CameraImage {
    /** The upload type of a photo; DefaultImagePathProvider files every type under the same key layout. */
    public static final int TYPE_PHOTO = 0;

    public String path;
    public int width;
    public int height;

    public CameraImage(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }

    public ImageFileUtils.ImageUploadInfo createImageUploadInfo() {
        return new ImageFileUtils.ImageUploadInfo(width, height, path, TYPE_PHOTO);
    }
}
