package com.mitavio.booster.services;

import android.support.v4.util.ArrayMap;

import com.mitavio.booster.di.module.BoardModule;
import com.mitavio.booster.presentation.application.MainApplication;
import com.lordavio.analytics.Analytics;
import com.lordavio.board.service.BoardService;

import java.util.Map;

/**
 * The app's board service: fetches the tips board and notifies new posts through
 * PostNotificationProvider, while the user keeps tips notifications enabled in the settings.
 */
public class BoardServiceImpl extends BoardService {

    /**
     * The most posts the tips board keeps.
     */
    private static final int BOARD_SIZE = 20;

    private boolean injected;

    @Override
    protected void prepare() {
        if (!injected) {
            getMainApplication().getSubComponent()
                    .createModuleSubcomponent(new BoardModule(BOARD_SIZE))
                    .inject(this);
            injected = true;
        }
    }

    /**
     * A notification of the post was shown.
     */
    @Override
    protected void discard(String slug) {
        Analytics.trackEventWithParams(this, "notification", "notification_tips_show", slugParams(slug));
    }

    @Override
    protected Class<? extends BoardService> getServiceClass() {
        return BoardServiceImpl.class;
    }

    /**
     * The user dismissed the post's notification.
     */
    @Override
    protected void trackDiscard(String slug) {
        Analytics.trackEventWithParams(this, "notification", "notification_tips_discard", slugParams(slug));
    }

    @Override
    protected boolean isEnabled() {
        return getMainApplication().getAppComponent().getInstalledAppStorage().isTipsNotificationEnabled();
    }

    private static Map<String, Object> slugParams(String slug) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("id", slug);
        return params;
    }

    private MainApplication getMainApplication() {
        return (MainApplication) getApplication();
    }
}
