package app.core.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * 毛玻璃模糊：三次方框模糊（近似高斯模糊）。
 */
public class BlurUtil {

    /**
     * A new bitmap: source blurred by three box-blur passes of the given radii (a radius of 0
     * skips its pass), on a canvas grown by padding on each side so the blur is not cut off.
     * Colours are blurred premultiplied, so transparent pixels lend no colour to the edges.
     */
    public static Bitmap blur(Bitmap source, int radius1, int radius2, int radius3, int padding) {
        int w = source.getWidth() + 2 * padding;
        int h = source.getHeight() + 2 * padding;
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(source, padding, padding, null);
        int[] pixels = new int[w * h];
        int[] turned = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int a = pixels[i] >>> 24;
            pixels[i] = argb(a, red(pixels[i]) * a / 255, green(pixels[i]) * a / 255, blue(pixels[i]) * a / 255);
        }
        for (int radius : new int[]{radius1, radius2, radius3}) {
            if (radius > 0) {
                blurRows(pixels, turned, w, h, radius);
                blurRows(turned, pixels, h, w, radius);
            }
        }
        for (int i = 0; i < pixels.length; i++) {
            int a = pixels[i] >>> 24;
            pixels[i] = a == 0 ? 0 : argb(a, red(pixels[i]) * 255 / a, green(pixels[i]) * 255 / a, blue(pixels[i]) * 255 / a);
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Box-blurs each of the h rows (w wide) of src, the edge pixels repeated past the ends, and
     * writes them turned (as columns) into dst, so a second call blurs the other way round.
     */
    private static void blurRows(int[] src, int[] dst, int w, int h, int radius) {
        int div = 2 * radius + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int sa = 0, sr = 0, sg = 0, sb = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = src[row + Math.min(Math.max(i, 0), w - 1)];
                sa += p >>> 24;
                sr += red(p);
                sg += green(p);
                sb += blue(p);
            }
            for (int x = 0; x < w; x++) {
                dst[x * h + y] = argb(sa / div, sr / div, sg / div, sb / div);
                int out = src[row + Math.max(x - radius, 0)];
                int in = src[row + Math.min(x + radius + 1, w - 1)];
                sa += (in >>> 24) - (out >>> 24);
                sr += red(in) - red(out);
                sg += green(in) - green(out);
                sb += blue(in) - blue(out);
            }
        }
    }

    private static int red(int p) {
        return (p >> 16) & 0xFF;
    }

    private static int green(int p) {
        return (p >> 8) & 0xFF;
    }

    private static int blue(int p) {
        return p & 0xFF;
    }

    private static int argb(int a, int r, int g, int b) {
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
