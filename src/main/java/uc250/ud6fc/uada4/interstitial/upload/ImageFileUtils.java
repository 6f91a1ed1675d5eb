/*
 * Helpers for the upload path. They build object keys through a replaceable provider, hash a file
 * with MD5, generate random alphanumeric suffixes, and define the mutable record that carries one
 * image through an upload and back.
 */
package uc250.ud6fc.uada4.interstitial.upload;

import android.content.Context;

import com.pribeza.board.function.cos.S3ImageInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.Random;

/**
 * 图片文件工具类
 */
public class ImageFileUtils {

    /**
     * Public and mutable: assigning another provider changes the key layout for every later
     * getImagePath call.
     */
    public static ImagePathProvider imagePathProvider = new DefaultImagePathProvider();

    public static String getImagePath(int type, Context context) {
        return imagePathProvider.buildPath(type, context);
    }

    /**
     * Returns the lowercase hex MD5 of the whole file, or an empty string on any failure.
     * The result is always 32 characters, with leading zeros kept.
     */
    public static String computeMd5(File file) {
        String md5 = "";
        FileInputStream fis = null;

        try {
            fis = new FileInputStream(file);
            // Maps the whole file read-only in one region. A file too large to map throws, and the
            // catch turns that into an empty result.
            MappedByteBuffer buffer = fis.getChannel().map(
                    FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md;
            md = MessageDigest.getInstance("MD5");
            md.update(buffer);
            // Signum 1 makes the 16 digest bytes a non-negative number, so a high first bit does
            // not produce a minus sign in the hex.
            BigInteger bi = new BigInteger(1, md.digest());
            md5 = String.format("%032x", bi);
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        return md5;
    }

    //生成随机数字和字母
    public static String randomString(int length) {
        Random random = new Random();
        StringBuilder stringBuffer = new StringBuilder();
        // There are 62 symbols: ten digits plus the upper and lower case of each letter. Each
        // position is drawn uniformly, and a length of 0 returns an empty string.
        String base = "0123456789AaBbCcDdEeFfGgHhIiJjKkLlMmNnOoPpQqRrSsTtUuVvWwXxYyZz";
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(base.length());
            stringBuffer.append(base.charAt(number));
        }
        return stringBuffer.toString();
    }

    /**
     * 用于存储上传图片的信息类
     */
    public static class ImageUploadInfo {
        public int width;
        public int height;
        public String filePath;
        public int type;
        public S3ImageInfo s3Info;
        public Throwable error;
        /**
         * Stays 0 until uploadImage sets it: 1 is success, -1 no context or empty path, -2 missing
         * file or a directory, -3 transfer failure, and -4 no network.
         */
        public int status = 0;

        @Override
        public String toString() {
            // Status and error are left out of this text.
            final StringBuffer sb = new StringBuffer("ImageUploadInfo{");
            sb.append("mWidth=").append(width);
            sb.append(", mHeight=").append(height);
            sb.append(", mFilePath='").append(filePath).append('\'');
            sb.append(", mType=").append(type);
            sb.append(", mS3Info=").append(s3Info);
            sb.append('}');
            return sb.toString();
        }

        public ImageUploadInfo(int width, int height, String filePath, int type) {
            this.width = width;
            this.height = height;
            this.filePath = filePath;
            this.type = type;
        }

        public S3ImageInfo getS3Info() {
            return s3Info;
        }

        public boolean isUploaded() {
            return 1 == status;
        }
    }
}
