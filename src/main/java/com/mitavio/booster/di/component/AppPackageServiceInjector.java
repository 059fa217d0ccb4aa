/*
 * Injection entry point that fills an AppPackageService's dependencies.
 */
package com.mitavio.booster.di.component;

import com.mitavio.booster.services.AppPackageService;

public interface AppPackageServiceInjector {
    void inject(AppPackageService appsService);
}
