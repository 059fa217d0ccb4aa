/*
 * Contract that the data component fulfils and the screen component consumes. It supplies the
 * scheduler, context, repository and the two catalog use cases, plus an inject hook for the
 * upgrade receiver.
 */
package com.lordavio.maxwell.framework.catalog.di.component;

import android.content.Context;

import com.lordavio.maxwell.framework.catalog.OnUpgradeReceiver;
import com.lordavio.maxwell.framework.catalog.domain.interactor.CatalogRepository;
import com.lordavio.maxwell.framework.catalog.domain.interactor.GetAllAppsUseCase;
import com.lordavio.maxwell.framework.catalog.domain.interactor.GetFeaturedAppsUseCase;
import com.lordavio.rx.scheduling.CallScheduler;

public interface CatalogDependencies {
    /**
     * Returns the CallScheduler, whatever the method name suggests.
     */
    CallScheduler getAppComponent();

    Context getContext();

    CatalogRepository getCatalogRepository();

    GetFeaturedAppsUseCase getFeaturedAppsUseCase();

    GetAllAppsUseCase getAllAppsUseCase();

    void inject(OnUpgradeReceiver receiver);
}
