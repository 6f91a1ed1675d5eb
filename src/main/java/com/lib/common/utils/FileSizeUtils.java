package com.lib.common.utils;

import java.text.DecimalFormat;

/**
 * 文件大小的显示：B、KB、MB、GB，至多一位小数(1024 进位)
 */
public class FileSizeUtils {

    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024d;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new DecimalFormat("0.#").format(value) + units[unit];
    }
}
