package com.mitavio.booster.services;

import com.mitavio.booster.domain.stats.ScoreUseCase;
import com.mitavio.booster.domain.junkclean.JunkScanUseCase;
import com.mitavio.booster.storage.AppPreferences;
import com.lordavio.rx.scheduling.CallScheduler;

/**
 * Fills four fields of a SupportService. Providers are paired with fields by position, not by
 * name.
 */
public final class SupportServiceMembersInjector implements a.b_2<SupportService> {
    private final c.a.a_2<AppPreferences> appPreferences;
    private final c.a.a_2<ScoreUseCase> domainProvider;
    private final c.a.a_2<JunkScanUseCase> repository;
    private final c.a.a_2<CallScheduler> boardService;

    public SupportServiceMembersInjector(c.a.a_2<AppPreferences> appPreferences, c.a.a_2<ScoreUseCase> domainProvider, c.a.a_2<JunkScanUseCase> repository, c.a.a_2<CallScheduler> boardService) {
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
    public void a(SupportService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The boardService field holds the CallScheduler provider and ends up in
            // instance.analytics. domainProvider (ScoreUseCase) goes to
            // performanceRequestProvider, and repository (JunkScanUseCase) goes to memoryProvider.
            instance.storageProvider = a.a.a_2.b(appPreferences);
            instance.performanceRequestProvider = a.a.a_2.b(domainProvider);
            instance.memoryProvider = a.a.a_2.b(repository);
            instance.analytics = a.a.a_2.b(boardService);
        }
    }

    /**
     * Argument order must match the constructor.
     */
    public static a.b_2<SupportService> create(c.a.a_2<AppPreferences> appPreferences, c.a.a_2<ScoreUseCase> domainProvider, c.a.a_2<JunkScanUseCase> repository, c.a.a_2<CallScheduler> boardService) {
        return new SupportServiceMembersInjector(appPreferences, domainProvider, repository, boardService);
    }
}
