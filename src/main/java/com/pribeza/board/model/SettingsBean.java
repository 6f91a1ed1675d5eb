package com.pribeza.board.model;

/**
 * 设置/关于页的一项：图标与名称（名称的字符串资源也用来区分各项）。
 */
public class SettingsBean {

    public final int iconRes;
    public final int nameRes;

    public SettingsBean(int iconRes, int nameRes) {
        this.iconRes = iconRes;
        this.nameRes = nameRes;
    }
}
