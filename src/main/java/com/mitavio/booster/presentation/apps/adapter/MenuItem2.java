package com.mitavio.booster.presentation.apps.adapter;

import com.mitavio.booster.domain.model.App;

/**
 * Holds one action row: icon resource id, title, the action type AppsMenuItemAdapter maps to a
 * listener call, and the app it acts on. Fields are set only by the constructor.
 */
public class MenuItem2 {
    private int icon;
    private String title;
    private int type;
    private App app;

    public MenuItem2(int icon, String title, int type, App app) {
        this.icon = icon;
        this.title = title;
        this.type = type;
        this.app = app;
    }

    public int getType() {
        return type;
    }

    public App getApp() {
        return app;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

}
