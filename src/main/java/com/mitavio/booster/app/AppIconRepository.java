package com.mitavio.booster.app;

import com.mitavio.booster.data.repository.local.AppIconProvider;
import com.mitavio.booster.domain.model.AppIcon;
import com.mitavio.booster.domain.repository.IconRepository;

/**
 * Passes icon lookups straight to AppIconProvider, adding no caching or fallback.
 */
public class AppIconRepository implements IconRepository {

    private final AppIconProvider iconStore;

    public AppIconRepository(AppIconProvider iconStore) {
        this.iconStore = iconStore;
    }

    @Override
    public rx.Observable<AppIcon> loadIcon(String packageName) {
        return iconStore.getIcon(packageName);
    }
}
