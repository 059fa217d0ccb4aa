package com.mitavio.booster.presentation.whatsApp;

import com.mitavio.booster.domain.filecleanup.DeleteFilesUseCase;
import com.mitavio.booster.domain.filecleanup.MediaGridUseCase;
import com.lordavio.rx.scheduling.CallScheduler;

/**
 * Every call to get() builds a new presenter, so instances are never shared.
 */
public final class WhatsAppPresenterFactory implements dagger.internal.Factory {

    private final dagger.MembersInjector<WhatsAppPresenter> presenterProvider;

    private final javax.inject.Provider<CallScheduler> executorProvider;

    private final javax.inject.Provider<DeleteFilesUseCase> mediaUseCaseProvider;

    private final javax.inject.Provider<MediaGridUseCase> selectionUseCaseProvider;

    /**
     * These assert lines run only when Java assertions are enabled; otherwise a null provider is
     * accepted here and fails only when get() is called.
     */
    public WhatsAppPresenterFactory(final dagger.MembersInjector<WhatsAppPresenter> presenterProvider,
                                    final javax.inject.Provider<CallScheduler> executorProvider,
                                    final javax.inject.Provider<DeleteFilesUseCase> mediaUseCaseProvider,
                                    final javax.inject.Provider<MediaGridUseCase> selectionUseCaseProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert executorProvider != null;
        this.executorProvider = executorProvider;
        assert mediaUseCaseProvider != null;
        this.mediaUseCaseProvider = mediaUseCaseProvider;
        assert selectionUseCaseProvider != null;
        this.selectionUseCaseProvider = selectionUseCaseProvider;
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * Reads each provider again on every call, then passes the new presenter and presenterProvider
     * to dagger.internal.MembersInjectors.injectMembers and returns what that gives back.
     */
    public WhatsAppPresenter createPresenter() {
        return dagger.internal.MembersInjectors.injectMembers(
                presenterProvider, new WhatsAppPresenter(
                        executorProvider.get(), mediaUseCaseProvider.get(), selectionUseCaseProvider.get()));
    }

    /**
     * Builds the same object as the constructor, returned as the interface type.
     */
    public static dagger.internal.Factory<WhatsAppPresenter> create(final dagger.MembersInjector<WhatsAppPresenter> presenterProvider,
                                                    final javax.inject.Provider<CallScheduler> executorProvider,
                                                    final javax.inject.Provider<DeleteFilesUseCase> mediaUseCaseProvider,
                                                    final javax.inject.Provider<MediaGridUseCase> selectionUseCaseProvider) {
        return new WhatsAppPresenterFactory(presenterProvider, executorProvider, mediaUseCaseProvider,
                selectionUseCaseProvider);
    }

}
