/*
 * Exposes the CallScheduler, which the data component forwards to its own consumers.
 */
package com.lordavio.maxwell.framework.catalog.di.component;

import com.lordavio.rx.scheduling.CallScheduler;

public interface CatalogEntityComponentFactory {

    CallScheduler getAppComponent();
}
