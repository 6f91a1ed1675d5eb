package com.baidu.searchbox.reader.view;

import android.content.Context;
import android.widget.TextView;

import app.reader.menu.ReaderMenuController;
import novel.sdk.core.plugin.api.ReaderMenuDelegate;
import novel.sdk.core.theme.mode.NightModeHelper;

/**
 * Stand-in for the reader's main menu. Its entries carry the menu types of
 * ReaderMenuController.showMenu. On a charged chapter (restricted state) reading aloud and
 * auto-scroll are off.
 */
public class MainMenuView extends BMenuView {
    public ReaderMenuController controller;
    public TextView speechEntry;
    public TextView autoScrollEntry;

    public MainMenuView(Context context) {
        super(context);
    }

    public void setMenuViewController(ReaderMenuController controller) {
        this.controller = controller;
    }

    public void init() {
        addEntry(5, "目录");
        addEntry(1, "换源");
        addEntry(2, "设置");
        speechEntry = addEntry(7, "听书");
        autoScrollEntry = addEntry(8, "自动翻页");
        addEntry(9, "更多");
    }

    public void updateNormalState() {
        speechEntry.setEnabled(true);
        autoScrollEntry.setEnabled(true);
    }

    public void updateRestrictedState() {
        speechEntry.setEnabled(false);
        autoScrollEntry.setEnabled(false);
    }

    /** The stand-in's entries open their menus in place of this one; it has no sub menu. */
    public boolean isSubMenuShowing() {
        return false;
    }

    public MainMenuView getMenu() {
        return this;
    }

    public ReaderMenuDelegate getMenuDelegate() {
        return new ReaderMenuDelegate();
    }

    public MenuAlphaMode getAlphaMode() {
        return NightModeHelper.isNightMode() ? MenuAlphaMode.Night : MenuAlphaMode.Day;
    }
}
