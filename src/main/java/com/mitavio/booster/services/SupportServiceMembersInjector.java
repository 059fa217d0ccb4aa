/*
 * Dagger members injector for SupportService: create() stores four providers, and injectMembers
 * sets four fields on a given SupportService. Each field gets a DoubleCheck.lazy wrapper, which
 * calls its provider only on the first get() and reuses that result afterward. The instance passed
 * in must not be null.
 */
package com.mitavio.booster.services;

import com.mitavio.booster.domain.stats.ScoreUseCase;
import com.mitavio.booster.domain.junkclean.JunkScanUseCase;
import com.mitavio.booster.storage.AppPreferences;
import com.lordavio.rx.scheduling.CallScheduler;

public final class SupportServiceMembersInjector implements dagger.MembersInjector<SupportService> {
    /**
     * Mapping from provider to target field: appPreferences fills storageProvider, domainProvider
     * (ScoreUseCase) fills performanceRequestProvider, repository (JunkScanUseCase) fills
     * memoryProvider, and boardService (CallScheduler) fills analytics.
     */
    private final javax.inject.Provider<AppPreferences> appPreferences;
    private final javax.inject.Provider<ScoreUseCase> domainProvider;
    private final javax.inject.Provider<JunkScanUseCase> repository;
    private final javax.inject.Provider<CallScheduler> boardService;

    public SupportServiceMembersInjector(javax.inject.Provider<AppPreferences> appPreferences, javax.inject.Provider<ScoreUseCase> domainProvider, javax.inject.Provider<JunkScanUseCase> repository, javax.inject.Provider<CallScheduler> boardService) {
        assert appPreferences != null;
        this.appPreferences = appPreferences;
        assert domainProvider != null;
        this.domainProvider = domainProvider;
        assert repository != null;
        this.repository = repository;
        assert boardService != null;
        this.boardService = boardService;
    }

    @Override
    public void injectMembers(SupportService instance) {
        // A null instance fails with NullPointerException before any field is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Nothing is resolved here; each value is first produced when the service calls get()
            // on the field.
            instance.storageProvider = dagger.internal.DoubleCheck.lazy(appPreferences);
            instance.performanceRequestProvider = dagger.internal.DoubleCheck.lazy(domainProvider);
            instance.memoryProvider = dagger.internal.DoubleCheck.lazy(repository);
            instance.analytics = dagger.internal.DoubleCheck.lazy(boardService);
        }
    }

    public static dagger.MembersInjector<SupportService> create(javax.inject.Provider<AppPreferences> appPreferences, javax.inject.Provider<ScoreUseCase> domainProvider, javax.inject.Provider<JunkScanUseCase> repository, javax.inject.Provider<CallScheduler> boardService) {
        return new SupportServiceMembersInjector(appPreferences, domainProvider, repository, boardService);
    }
}
