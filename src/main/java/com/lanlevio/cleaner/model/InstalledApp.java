package com.lanlevio.cleaner.model;

import android.graphics.drawable.Drawable;

/**
 * 已安装的应用：包名、名称、图标，及是否选中
 */
public class InstalledApp {
    public final String packageName;
    public final CharSequence name;
    public final Drawable icon;
    public boolean checked;

    public InstalledApp(String packageName, CharSequence name, Drawable icon) {
        this.packageName = packageName;
        this.name = name;
        this.icon = icon;
    }
}
