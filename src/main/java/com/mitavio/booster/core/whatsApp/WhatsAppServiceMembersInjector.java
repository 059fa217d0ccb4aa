/*
 * Sets the service's two package-private fields from Dagger providers; being in the same package
 * lets it assign them directly.
 */
package com.mitavio.booster.core.whatsApp;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.mitavio.booster.app.AnalysisItemStore;
import com.mitavio.booster.core.base.TaskFactory;

public final class WhatsAppServiceMembersInjector implements MembersInjector<WhatsAppService> {

    private final Provider<TaskFactory> handlerProvider;
    private final Provider<AnalysisItemStore> hostProvider;

    public WhatsAppServiceMembersInjector(
            Provider<TaskFactory> handlerProvider,
            Provider<AnalysisItemStore> hostProvider) {
        // These asserts check only with assertions enabled, so a null provider would otherwise
        // surface at injection time.
        assert handlerProvider != null;
        this.handlerProvider = handlerProvider;
        assert hostProvider != null;
        this.hostProvider = hostProvider;
    }

    public static MembersInjector<WhatsAppService> create(
            Provider<TaskFactory> handlerProvider,
            Provider<AnalysisItemStore> hostProvider) {
        // Static creation entry point that returns the injector through the MembersInjector
        // interface.
        return new WhatsAppServiceMembersInjector(handlerProvider, hostProvider);
    }

    @Override
    public void injectMembers(WhatsAppService instance) {
        // A null service is rejected before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The task factory is fetched immediately. The store provider is wrapped by dagger.internal.DoubleCheck.lazy and
        // handed over as a Lazy.
        instance.actionHandler = handlerProvider.get();
        instance.analyzerProvider = dagger.internal.DoubleCheck.lazy(hostProvider);
    }
}
