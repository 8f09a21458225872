/*
 * Reads and writes reading preferences in the "read_setting" file through one shared, eagerly
 * created instance, looking the file up again on every call. Missing keys give text size 18, page
 * mode 0, background theme 0 and night mode off.
 */
package com.calrorio.read.ui.read;

import com.blankj.utilcode.util.SPUtils;

/**
 * 阅读设置：字号、翻页模式、背景、夜间模式，存于 SharedPreferences
 */
public class ReadSettingManager {
    private static final ReadSettingManager sInstance = new ReadSettingManager();

    public static ReadSettingManager getInstance() {
        return sInstance;
    }

    private SPUtils sp() {
        return SPUtils.getInstance("read_setting");
    }

    public int getTextSize() {
        return sp().getInt("text_size", 18);
    }

    public void setTextSize(int size) {
        sp().put("text_size", size);
    }

    public int getPageMode() {
        return sp().getInt("page_mode", 0);
    }

    public void setPageMode(int mode) {
        sp().put("page_mode", mode);
    }

    public int getReadBgTheme() {
        return sp().getInt("bg_theme", 0);
    }

    public void setReadBgTheme(int theme) {
        sp().put("bg_theme", theme);
    }

    public boolean isNightMode() {
        return sp().getBoolean("night_mode", false);
    }

    public void setNightMode(boolean night) {
        sp().put("night_mode", night);
    }
}
