/*
 * Module extending ActivityModule that creates the activity's Startable and narrows both icon
 * classes to their AppIconProvider interfaces; ActivityHelperFactory, DomainRepositoryFactory and
 * DataSourceFactory call these methods.
 */
package com.mitavio.booster.di.module;

import android.app.Activity;

import com.mitavio.booster.core.apps.query.AppsQueryStarter;
import com.mitavio.booster.core.base.Startable;
import com.mitavio.booster.app.AppIconRepository;
import com.mitavio.booster.data.repository.AppIconLoader;
import com.mitavio.booster.domain.cache.AppIconProvider;

public class ActivityModule3 extends ActivityModule {
    public ActivityModule3(Activity activity) {
        super(activity);
    }

    /**
     * Uses the activity passed in rather than the constructor argument, and builds a new
     * AppsQueryStarter on each call.
     */
    public Startable provideActivityHelper(Activity activity) {
        return new AppsQueryStarter(activity);
    }

    AppIconProvider bindRepository(AppIconRepository repository) {
        return repository;
    }

    /**
     * Exposes the loader as the data side's AppIconProvider, with no wrapper added.
     */
    com.mitavio.booster.data.repository.AppIconProvider bindDataSource(AppIconLoader repository) {
        return repository;
    }
}
