package com.pribeza.board.function.cos;

/**
 * 已上传到对象存储的图片：访问地址、对象 key、文件 MD5 与尺寸。
 */
public class S3ImageInfo {
    public String mAccessUrl;
    public String mKey;
    public String mMd5;
    public int mWidth;
    public int mHeight;

    public S3ImageInfo(String accessUrl, String key, String md5, int width, int height) {
        mAccessUrl = accessUrl;
        mKey = key;
        mMd5 = md5;
        mWidth = width;
        mHeight = height;
    }

    @Override
    public String toString() {
        return "S3ImageInfo{" + mAccessUrl + ", " + mKey + ", " + mMd5 + ", " + mWidth + "x" + mHeight + "}";
    }
}
