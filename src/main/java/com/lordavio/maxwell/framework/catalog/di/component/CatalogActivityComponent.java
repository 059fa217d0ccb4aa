/*
 * Hand-built Dagger component for the catalog screen that wires the presenter and list adapters
 * from a CatalogDependencies object. The builder must be given dependencies before build, and
 * initialize then creates one provider per binding. The four upstream bindings forward to the
 * dependencies object on every get and fail on null. The presenter and the all-apps adapter are
 * cached per component with DoubleCheck, while the catalog adapter provider is not cached, so each
 * get builds a new one.
 */
package com.lordavio.maxwell.framework.catalog.di.component;

import android.content.Context;

import com.lordavio.maxwell.framework.catalog.di.module.ApplicationModule;
import com.lordavio.maxwell.framework.catalog.domain.interactor.GetAllAppsUseCase;
import com.lordavio.maxwell.framework.catalog.domain.interactor.GetFeaturedAppsUseCase;
import com.lordavio.maxwell.framework.catalog.presentation.AllAppsAdapter;
import com.lordavio.maxwell.framework.catalog.presentation.AllAppsAdapterFactory;
import com.lordavio.maxwell.framework.catalog.presentation.CatalogActivity;
import com.lordavio.maxwell.framework.catalog.presentation.CatalogActivityMembersInjector;
import com.lordavio.maxwell.framework.catalog.presentation.CatalogAdapter;
import com.lordavio.maxwell.framework.catalog.presentation.CatalogAdapterFactory;
import com.lordavio.maxwell.framework.catalog.presentation.CatalogAdapterMembersInjector;
import com.lordavio.maxwell.framework.catalog.presentation.CatalogPresenter;
import com.lordavio.maxwell.framework.catalog.presentation.CatalogPresenterFactory;
import com.lordavio.rx.scheduling.CallScheduler;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CatalogActivityComponent implements CatalogComponent {
    private Provider<CallScheduler> callSchedulerProvider;
    private Provider<GetFeaturedAppsUseCase> featuredAppsUseCaseProvider;
    private Provider<GetAllAppsUseCase> allAppsUseCaseProvider;
    private Provider<CatalogPresenter> presenterProvider;
    private Provider<Context> contextProvider;
    private MembersInjector<CatalogAdapter> catalogAdapterMembersInjector;
    private Provider<CatalogAdapter> catalogAdapterProvider;
    private Provider<AllAppsAdapter> allAppsAdapterProvider;
    private MembersInjector<CatalogActivity> catalogActivityMembersInjector;

    private CatalogActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters, because each provider must exist before any provider that takes it as an
     * argument. So the presenter follows the scheduler and use-case providers, and the adapters
     * follow the context provider.
     */
    private void initialize(final Builder builder) {
        this.callSchedulerProvider = new Factory<CallScheduler>() {
            // Each anonymous factory copies the dependencies reference once, when it is created. A
            // later change to the builder's field therefore does not reach a component that is
            // already built.
            private final CatalogDependencies dependencies = builder.dependencies;

            @Override
            public CallScheduler get() {
                // Forwards to getAppComponent, which supplies the CallScheduler. A null result
                // throws NullPointerException with the given message instead of reaching the
                // presenter.
                return Preconditions.checkNotNull(
                        dependencies.getAppComponent(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.featuredAppsUseCaseProvider = new Factory<GetFeaturedAppsUseCase>() {
            private final CatalogDependencies dependencies = builder.dependencies;

            @Override
            public GetFeaturedAppsUseCase get() {
                return Preconditions.checkNotNull(
                        dependencies.getFeaturedAppsUseCase(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.allAppsUseCaseProvider = new Factory<GetAllAppsUseCase>() {
            private final CatalogDependencies dependencies = builder.dependencies;

            @Override
            public GetAllAppsUseCase get() {
                return Preconditions.checkNotNull(
                        dependencies.getAllAppsUseCase(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // DoubleCheck caches the first presenter, so every activity injected through this
        // component shares one instance. The noOp injector means no fields are injected into the
        // presenter after construction.
        this.presenterProvider =
                DoubleCheck.provider(
                        CatalogPresenterFactory.create(
                                MembersInjectors.noOp(),
                                callSchedulerProvider,
                                featuredAppsUseCaseProvider,
                                allAppsUseCaseProvider));

        this.contextProvider = new Factory<Context>() {
            private final CatalogDependencies dependencies = builder.dependencies;

            @Override
            public Context get() {
                return Preconditions.checkNotNull(
                        dependencies.getContext(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Cached in the same way, so every catalog adapter created below receives the same
        // all-apps adapter.
        this.allAppsAdapterProvider =
                DoubleCheck.provider(AllAppsAdapterFactory.create(MembersInjectors.noOp(), contextProvider));

        // Injects the cached all-apps adapter into each new catalog adapter after its constructor
        // runs.
        this.catalogAdapterMembersInjector = CatalogAdapterMembersInjector.create(allAppsAdapterProvider);

        // Left unwrapped, so each get builds a new catalog adapter with the context and then
        // member-injects it.
        this.catalogAdapterProvider = CatalogAdapterFactory.create(catalogAdapterMembersInjector, contextProvider);

        this.catalogActivityMembersInjector =
                CatalogActivityMembersInjector.create(presenterProvider, catalogAdapterProvider);
    }

    /**
     * Sets the activity's presenter and adapter fields. The constructor runs initialize, so the
     * injector is always ready by the time this is called.
     */
    @Override
    public void inject(CatalogActivity activity) {
        catalogActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private CatalogDependencies dependencies;

        private Builder() {
        }

        /**
         * Only dependencies is required, and build throws IllegalStateException when it was never
         * set.
         */
        public CatalogComponent build() {
            if (dependencies == null) {
                throw new IllegalStateException(CatalogDependencies.class.getCanonicalName() + " must be set");
            }
            return new CatalogActivityComponent(this);
        }

        /**
         * Only null-checks its argument and stores nothing, so passing a module has no effect on
         * the graph.
         */
        @Deprecated
        public Builder applicationModule(ApplicationModule applicationModule) {
            Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public Builder dependencies(CatalogDependencies dependencies) {
            // A null argument is rejected here at once, so the null check in build only catches
            // the case where this method was never called.
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }
    }
}
