/*
 * Holds a main-screen tab's label, icon resource and fragment class, set once by the constructor.
 * MainActivity uses the label as both the tab tag and the toolbar title.
 */
package cn.dramevio.boss.module.main.activity;

import android.support.annotation.DrawableRes;

/**
 * item for tabhost
 */
class TabItem {
    private String name;
    private Class cls;
    @DrawableRes
    private Integer icon;

    public TabItem(String name, @DrawableRes Integer icon, Class cls) {
        this.name = name;
        this.icon = icon;
        this.cls = cls;
    }

    public Class getCls() {
        return cls;
    }

    public Integer getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

}
