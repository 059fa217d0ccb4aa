/*
 * Hand-built Dagger component that assembles the catalog data layer and exposes its results
 * through CatalogDependencies for the screen component. Data comes from an API service through a
 * JSON entity parser and a remote source, and from local storage through an entity converter, into
 * a combined data store. The repository maps entities to domain models and backs the two use
 * cases. The builder needs a context module, an activity module and a scheduler source, and
 * initialize creates providers in dependency order, caching most with DoubleCheck.
 */
package com.lordavio.maxwell.framework.catalog.di.component;

import android.content.Context;

import com.lordavio.maxwell.framework.catalog.OnUpgradeReceiver;
import com.lordavio.maxwell.framework.catalog.data.CatalogAppRepository;
import com.lordavio.maxwell.framework.catalog.data.CatalogAppRepositoryFactory;
import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.CatalogAppEntityDataMapper;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.CatalogAppEntityDataMapperProvider;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.CatalogAppEntityParser;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.CatalogAppEntityParserProvider;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.CatalogAppMapper;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.CatalogAppMapperProvider;
import com.lordavio.maxwell.framework.catalog.data.local.CatalogAppRealmEntity;
import com.lordavio.maxwell.framework.catalog.data.local.LocalCatalogDataSource;
import com.lordavio.maxwell.framework.catalog.data.local.RealmLocalCatalogDataSource;
import com.lordavio.maxwell.framework.catalog.data.local.RealmLocalCatalogDataSourceFactory;
import com.lordavio.maxwell.framework.catalog.data.remote.RemoteCatalogDataSource;
import com.lordavio.maxwell.framework.catalog.data.remote.RemoteCatalogDataSourceFactory;
import com.lordavio.maxwell.framework.catalog.data.remote.RemoteCatalogDataSourceImpl;
import com.lordavio.maxwell.framework.catalog.data.remote.api.CatalogApiService;
import com.lordavio.maxwell.framework.catalog.data.repository.datastore.ApiDataStore;
import com.lordavio.maxwell.framework.catalog.data.repository.datastore.ApiDataStoreFactory;
import com.lordavio.maxwell.framework.catalog.data.repository.datastore.CatalogDataStore;
import com.lordavio.maxwell.framework.catalog.data.repository.datastore.CatalogDataStoreFactory;
import com.lordavio.maxwell.framework.catalog.data.repository.datastore.RemoteDataStore;
import com.lordavio.maxwell.framework.catalog.data.repository.datastore.RemoteDataStoreFactory;
import com.lordavio.maxwell.framework.catalog.di.module.ActivityModule;
import com.lordavio.maxwell.framework.catalog.di.module.ApiModule;
import com.lordavio.maxwell.framework.catalog.di.module.ContextModule;
import com.lordavio.maxwell.framework.catalog.di.module.ContextModuleFactory;
import com.lordavio.maxwell.framework.catalog.di.module.DomainModule;
import com.lordavio.maxwell.framework.catalog.di.module.EntityMapperModule;
import com.lordavio.maxwell.framework.catalog.di.module.LocalDataModule;
import com.lordavio.maxwell.framework.catalog.di.module.MapperModule;
import com.lordavio.maxwell.framework.catalog.di.module.PagingModule;
import com.lordavio.maxwell.framework.catalog.di.module.RemoteDataModule;
import com.lordavio.maxwell.framework.catalog.domain.interactor.CatalogRepository;
import com.lordavio.maxwell.framework.catalog.domain.interactor.CatalogRepositoryFactory;
import com.lordavio.maxwell.framework.catalog.domain.interactor.GetAllAppsUseCase;
import com.lordavio.maxwell.framework.catalog.domain.interactor.GetAllAppsUseCaseFactory;
import com.lordavio.maxwell.framework.catalog.domain.interactor.GetFeaturedAppsUseCase;
import com.lordavio.maxwell.framework.catalog.domain.interactor.GetFeaturedAppsUseCaseFactory;
import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;
import com.lordavio.rx.convert.BiConverter;
import com.lordavio.rx.convert.Converter;
import com.lordavio.rx.paging.LoadController;
import com.lordavio.rx.scheduling.CallScheduler;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CatalogDataComponent implements CatalogDependencies {
  private Provider<CallScheduler> appComponentProvider;
  private Provider<Context> contextProvider;
  private Provider<LoadController> loadControllerProvider;
  private Provider<CatalogAppEntityDataMapper> entityDataMapperProvider;
  private Provider<BiConverter<CatalogAppRealmEntity, CatalogAppEntity>> entityConverterProvider;
  private Provider<RealmLocalCatalogDataSource> realmLocalDataSourceProvider;
  private Provider<LocalCatalogDataSource> localDataSourceProvider;
  private Provider<ApiDataStore> apiDataStoreProvider;
  private Provider<CatalogApiService> apiServiceProvider;
  private Provider<CatalogAppEntityParser> entityParserProvider;
  private Provider<RemoteCatalogDataSourceImpl> remoteDataSourceImplProvider;
  private Provider<RemoteCatalogDataSource> remoteDataSourceProvider;
  private Provider<RemoteDataStore> remoteDataStoreProvider;
  private Provider<CatalogDataStore> dataStoreProvider;
  private Provider<CatalogAppMapper> catalogAppMapperProvider;
  private Provider<Converter<CatalogAppEntity, CatalogApp>> catalogAppConverterProvider;
  private Provider<CatalogAppRepository> catalogAppRepositoryProvider;
  private Provider<com.lordavio.maxwell.framework.catalog.domain.repository.CatalogRepository>
      domainRepositoryProvider;
  private Provider<CatalogRepository> catalogRepositoryProvider;
  private Provider<GetAllAppsUseCase> getAllAppsUseCaseProvider;
  private Provider<GetFeaturedAppsUseCase> getFeaturedAppsUseCaseProvider;

  private CatalogDataComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponentProvider =
        new Factory<CallScheduler>() {
          // Captures the entity component once, when this factory is created. A null scheduler
          // from it throws NullPointerException with the message; being unwrapped, each get asks
          // the entity component again.
          private final CatalogEntityComponentFactory entityComponent = builder.entityComponent;

          @Override
          public CallScheduler get() {
            return Preconditions.checkNotNull(
                entityComponent.getAppComponent(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The context is read from the context module once and then cached for the component's
    // lifetime.
    this.contextProvider =
        DoubleCheck.provider(ContextModuleFactory.create(builder.appModule));

    // Most module bindings draw on the ActivityModule stored in the builder field named
    // networkModule. Here it supplies the paging LoadController that the API data store uses.
    this.loadControllerProvider =
        DoubleCheck.provider(PagingModule.create(builder.networkModule));

    // Cached, so the converter binding below wraps a single mapper instance.
    this.entityDataMapperProvider =
        DoubleCheck.provider(
            CatalogAppEntityDataMapperProvider.create(MembersInjectors.noOp()));

    // EntityMapperModule exposes that mapper as a BiConverter, which the local data source uses to
    // move between storage records and entities.
    this.entityConverterProvider =
        DoubleCheck.provider(EntityMapperModule.create(builder.networkModule, entityDataMapperProvider));

    // The concrete local source needs both the context and the converter, so both providers must
    // already exist.
    this.realmLocalDataSourceProvider =
        DoubleCheck.provider(RealmLocalCatalogDataSourceFactory.create(contextProvider, entityConverterProvider));

    // Binds the concrete local source to the LocalCatalogDataSource type that the API data store
    // depends on.
    this.localDataSourceProvider =
        DoubleCheck.provider(LocalDataModule.create(builder.networkModule, realmLocalDataSourceProvider));

    // The API data store combines the load controller with the local data source.
    this.apiDataStoreProvider =
        DoubleCheck.provider(ApiDataStoreFactory.create(
            MembersInjectors.noOp(), loadControllerProvider, localDataSourceProvider));

    this.apiServiceProvider =
        DoubleCheck.provider(ApiModule.create(builder.networkModule));

    // Left unwrapped, so each get on this provider builds a new parser from the cached context.
    this.entityParserProvider = CatalogAppEntityParserProvider.create(contextProvider);

    // The remote source combines the API service with the parser that turns JSON into entities.
    this.remoteDataSourceImplProvider =
        DoubleCheck.provider(RemoteCatalogDataSourceFactory.create(apiServiceProvider, entityParserProvider));

    // Exposes the concrete remote source under its RemoteCatalogDataSource type.
    this.remoteDataSourceProvider =
        DoubleCheck.provider(RemoteDataModule.create(builder.networkModule, remoteDataSourceImplProvider));

    // Left unwrapped, so each get creates a new remote data store over the same cached remote
    // source.
    this.remoteDataStoreProvider =
        RemoteDataStoreFactory.create(remoteDataSourceProvider);

    // The catalog data store takes both the API-side store and the remote store. It is cached, so
    // everything built here shares one data store.
    this.dataStoreProvider =
        DoubleCheck.provider(CatalogDataStoreFactory.create(apiDataStoreProvider, remoteDataStoreProvider));

    // Left unwrapped; only the converter built from it below is cached.
    this.catalogAppMapperProvider =
        CatalogAppMapperProvider.create(MembersInjectors.noOp());

    this.catalogAppConverterProvider =
        DoubleCheck.provider(MapperModule.create(builder.networkModule, catalogAppMapperProvider));

    // The repository combines the data store with the entity-to-domain converter.
    this.catalogAppRepositoryProvider =
        DoubleCheck.provider(
            CatalogAppRepositoryFactory.create(dataStoreProvider, catalogAppConverterProvider));

    // Binds the concrete repository to the domain repository type, which the interactor repository
    // and both use cases depend on.
    this.domainRepositoryProvider =
        DoubleCheck.provider(DomainModule.create(builder.networkModule, catalogAppRepositoryProvider));

    // Two CatalogRepository types meet here. This one is the interactor type imported at the top,
    // and it is built over the domain type named in full in the field list.
    this.catalogRepositoryProvider =
        DoubleCheck.provider(CatalogRepositoryFactory.create(domainRepositoryProvider));

    // Both use cases share the single cached domain repository.
    this.getAllAppsUseCaseProvider =
        DoubleCheck.provider(GetAllAppsUseCaseFactory.create(domainRepositoryProvider));

    this.getFeaturedAppsUseCaseProvider =
        DoubleCheck.provider(GetFeaturedAppsUseCaseFactory.create(domainRepositoryProvider));
  }

  /**
   * The no-op injector leaves the receiver untouched, so this call changes none of its fields.
   */
  @Override
  public void inject(OnUpgradeReceiver receiver) {
    MembersInjectors.noOp().injectMembers(receiver);
  }

  @Override
  public CallScheduler getAppComponent() {
    // Returns the CallScheduler taken from the entity component, asked again on every call.
    return appComponentProvider.get();
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public CatalogRepository getCatalogRepository() {
    return catalogRepositoryProvider.get();
  }

  @Override
  public GetAllAppsUseCase getAllAppsUseCase() {
    return getAllAppsUseCaseProvider.get();
  }

  @Override
  public GetFeaturedAppsUseCase getFeaturedAppsUseCase() {
    return getFeaturedAppsUseCaseProvider.get();
  }

  public static final class Builder {
    private ContextModule appModule;
    private ActivityModule networkModule;
    private CatalogEntityComponentFactory entityComponent;

    private Builder() {}

    /**
     * All three inputs are required and checked in this order, so the first one missing is named
     * in the IllegalStateException.
     */
    public CatalogDependencies build() {
      if (appModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (entityComponent == null) {
        throw new IllegalStateException(
            CatalogEntityComponentFactory.class.getCanonicalName() + " must be set");
      }
      return new CatalogDataComponent(this);
    }

    public Builder contextModule(ContextModule appModule) {
      // Stored in the field named appModule. A null argument fails at once in checkNotNull.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder activityModule(ActivityModule networkModule) {
      // Stored in the field named networkModule, which feeds most module-based bindings in
      // initialize.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder entityComponent(CatalogEntityComponentFactory entityComponent) {
      // This object supplies the CallScheduler that getAppComponent returns.
      this.entityComponent = Preconditions.checkNotNull(entityComponent);
      return this;
    }
  }
}
