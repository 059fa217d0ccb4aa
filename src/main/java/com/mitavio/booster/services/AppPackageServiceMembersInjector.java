/*
 * Dagger members injector for AppPackageService. It holds one provider per use case, and each
 * injectMembers call writes a value from each provider into the service's fields.
 */
package com.mitavio.booster.services;

import com.mitavio.booster.domain.app.AppInstalledUseCase;
import com.mitavio.booster.domain.app.AppStateUseCase;

/**
 * Assigns the two use cases of an AppPackageService, which must stay non-private.
 */
public final class AppPackageServiceMembersInjector implements dagger.MembersInjector<AppPackageService> {
    private final javax.inject.Provider<AppInstalledUseCase> appInstalledUseCaseProvider;
    private final javax.inject.Provider<AppStateUseCase> appStateUseCaseProvider;

    public AppPackageServiceMembersInjector(javax.inject.Provider<AppInstalledUseCase> appInstalledUseCaseProvider, javax.inject.Provider<AppStateUseCase> appStateUseCaseProvider) {
        // Both asserts act only with assertions enabled; with them off, a null provider shows up
        // as a NullPointerException during injection.
        assert appInstalledUseCaseProvider != null;
        this.appInstalledUseCaseProvider = appInstalledUseCaseProvider;
        assert appStateUseCaseProvider != null;
        this.appStateUseCaseProvider = appStateUseCaseProvider;
    }

    @Override
    public void injectMembers(AppPackageService instance) {
        if (instance == null) {
            // A null service is refused before either field is touched.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks both providers again and assigns the two fields in order.
        instance.appInstalledUseCase = appInstalledUseCaseProvider.get();
        instance.appStateUseCase = appStateUseCaseProvider.get();
    }

    public static dagger.MembersInjector<AppPackageService> create(javax.inject.Provider<AppInstalledUseCase> appInstalledUseCaseProvider, javax.inject.Provider<AppStateUseCase> appStateUseCaseProvider) {
        return new AppPackageServiceMembersInjector(appInstalledUseCaseProvider, appStateUseCaseProvider);
    }
}
