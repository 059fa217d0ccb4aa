/*
 * Forwards each icon request unchanged to the data-layer provider's getIcon.
 */
package com.mitavio.booster.app;

import com.mitavio.booster.data.repository.AppIconProvider;
import com.mitavio.booster.domain.model.AppIcon;

/**
 * The domain interface is written out in full because the import already uses the simple name
 * AppIconProvider.
 */
public class AppIconRepository implements com.mitavio.booster.domain.cache.AppIconProvider {

    private final AppIconProvider iconStore;

    public AppIconRepository(AppIconProvider iconStore) {
        this.iconStore = iconStore;
    }

    @Override
    public rx.Observable<AppIcon> loadIcon(String packageName) {
        return iconStore.getIcon(packageName);
    }
}
