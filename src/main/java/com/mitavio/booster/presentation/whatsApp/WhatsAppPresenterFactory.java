package com.mitavio.booster.presentation.whatsApp;

import com.mitavio.booster.domain.filecleanup.DeleteFilesUseCase;
import com.mitavio.booster.domain.filecleanup.MediaGridUseCase;
import com.lordavio.rx.scheduling.CallScheduler;

/**
 * Every call to b() builds a new presenter, so instances are never shared.
 */
public final class WhatsAppPresenterFactory implements a.a.b_2 {

    private final a.b_2<WhatsAppPresenter> presenterProvider;

    private final c.a.a_2<CallScheduler> executorProvider;

    private final c.a.a_2<DeleteFilesUseCase> mediaUseCaseProvider;

    private final c.a.a_2<MediaGridUseCase> selectionUseCaseProvider;

    /**
     * These assert lines run only when Java assertions are enabled; otherwise a null provider is
     * accepted here and fails only when b() is called.
     */
    public WhatsAppPresenterFactory(final a.b_2<WhatsAppPresenter> presenterProvider,
                                    final c.a.a_2<CallScheduler> executorProvider,
                                    final c.a.a_2<DeleteFilesUseCase> mediaUseCaseProvider,
                                    final c.a.a_2<MediaGridUseCase> selectionUseCaseProvider) {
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
    public Object b() {
        return createPresenter();
    }

    /**
     * Reads each provider again on every call, then passes the new presenter and presenterProvider
     * to a.a.c_2.a and returns what that gives back.
     */
    public WhatsAppPresenter createPresenter() {
        return a.a.c_2.a(
                presenterProvider, new WhatsAppPresenter(
                        executorProvider.b(), mediaUseCaseProvider.b(), selectionUseCaseProvider.b()));
    }

    /**
     * Builds the same object as the constructor, returned as the interface type.
     */
    public static a.a.b_2<WhatsAppPresenter> create(final a.b_2<WhatsAppPresenter> presenterProvider,
                                                    final c.a.a_2<CallScheduler> executorProvider,
                                                    final c.a.a_2<DeleteFilesUseCase> mediaUseCaseProvider,
                                                    final c.a.a_2<MediaGridUseCase> selectionUseCaseProvider) {
        return new WhatsAppPresenterFactory(presenterProvider, executorProvider, mediaUseCaseProvider,
                selectionUseCaseProvider);
    }

}
