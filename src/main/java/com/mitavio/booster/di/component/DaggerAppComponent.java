package com.mitavio.booster.di.component;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.mitavio.booster.activities.HelpActivity;
import com.mitavio.booster.core.apps.AppsService;
import com.mitavio.booster.core.junk.JunkService;
import com.mitavio.booster.core.memory.MemoryService;
import com.mitavio.booster.core.whatsApp.WhatsAppService;
import com.mitavio.booster.di.module.EventBusModule_ProvideJunkEventBusFactory;
import com.mitavio.booster.di.module.EventBusModule_ProvideMemoryEventBusFactory;
import com.mitavio.booster.di.module.FirebaseModule;
import com.mitavio.booster.di.module.FirebaseModule_ProvideFirebaseAuthFactory;
import com.mitavio.booster.di.module.FirebaseModule_ProvideFirebaseDatabaseFactory;
import com.mitavio.booster.di.module.GoogleSignInModule;
import com.mitavio.booster.di.module.GoogleSignInModule_ProvideGoogleApiClientFactory;
import com.mitavio.booster.di.module.GoogleSignInModule_ProvideGoogleSignInOptionsFactory;
import com.mitavio.booster.di.module.HelpModule;
import com.mitavio.booster.di.module.JunkActivityModule;
import com.mitavio.booster.di.module.JunkSourcesModule;
import com.mitavio.booster.di.module.JunkSourcesModule_ProvideResidualFilesSourceFactory;
import com.mitavio.booster.di.module.JunkSourcesModule_ProvideApkItemSourceFactory;
import com.mitavio.booster.di.module.JunkSourcesModule_ProvideApkFilesSourceFactory;
import com.mitavio.booster.di.module.JunkSourcesModule_ProvideEmptyFolderItemSourceFactory;
import com.mitavio.booster.di.module.JunkSourcesModule_ProvideAppCacheSourceFactory;
import com.mitavio.booster.di.module.JunkSourcesModule_ProvideCacheItemSourceFactory;
import com.mitavio.booster.di.module.JunkSourcesModule_ProvideTempFilesSourceFactory;
import com.mitavio.booster.di.module.JunkSourcesModule_ProvideLargeFileItemSourceFactory;
import com.mitavio.booster.di.module.JunkSourcesModule_ProvideWhatsAppSourceFactory;
import com.mitavio.booster.di.module.JunkServiceModule;
import com.mitavio.booster.di.module.JunkServiceModule_ProvideJunkTaskFactory;
import com.mitavio.booster.di.module.JunkServiceModule_ProvideStorageInfoFactory;
import com.mitavio.booster.di.module.JunkServiceModule_ProvideJunkNotifierFactory;
import com.mitavio.booster.di.module.LoadingModule;
import com.mitavio.booster.di.module.LoadingModule_ProvideAppsLoaderFactory;
import com.mitavio.booster.di.module.LoadingModule_ProvideSetupLoaderFactory;
import com.mitavio.booster.di.module.MainModule;
import com.mitavio.booster.di.module.MainModule_ProvideMainDataLoaderFactory;
import com.mitavio.booster.di.module.MemoryActivityModule;
import com.mitavio.booster.di.module.MemoryServiceModule;
import com.mitavio.booster.di.module.MemoryServiceModule_ProvideActivityManagerFactory;
import com.mitavio.booster.di.module.MemoryServiceModule_ProvideProcessSourceFactory;
import com.mitavio.booster.di.module.MemoryServiceModule_ProvideRunningAppsSourceFactory;
import com.mitavio.booster.di.module.MemoryServiceModule_ProvideMemoryTaskFactory;
import com.mitavio.booster.di.module.MemoryServiceModule_ProvideRamInfoFactory;
import com.mitavio.booster.di.module.MemoryServiceModule_ProvideMemoryNotifierFactory;
import com.mitavio.booster.di.module.PicassoModule;
import com.mitavio.booster.di.module.PicassoModule_ProvidePicassoFactory;
import com.mitavio.booster.di.module.PostModule;
import com.mitavio.booster.di.module.AppsDataModule;
import com.mitavio.booster.di.module.AppsDataModule_ProvideAppsRepositoryFactory;
import com.mitavio.booster.di.module.AppsDataModule_ProvideAppMapperFactory;
import com.mitavio.booster.di.module.AppsDataModule_ProvideAppsDataSourceFactory;
import com.mitavio.booster.di.module.AppsDataModule_ProvideCacheTimeoutFactory;
import com.mitavio.booster.di.module.AppsDataModule_ProvideUsageAppInfoMapperFactory;
import com.mitavio.booster.di.module.RealmModule;
import com.mitavio.booster.di.module.RealmModule_ProvideRealmFactory;
import com.mitavio.booster.di.module.BoardStatusModule;
import com.mitavio.booster.di.module.BoardStatusModule_ProvidePostStatusDataSourceFactory;
import com.mitavio.booster.di.module.BoardCacheModule;
import com.mitavio.booster.di.module.BoardCacheModule_ProvideCachePolicyFactory;
import com.mitavio.booster.di.module.BoardCacheModule_ProvidePostDataSourceFactory;
import com.mitavio.booster.di.module.WhatsAppDataModule;
import com.mitavio.booster.di.module.WhatsAppDataModule_ProvideWhatsAppFileMapperFactory;
import com.mitavio.booster.di.module.WhatsAppDataModule_ProvideCacheTimeoutFactory;
import com.mitavio.booster.di.module.WhatsAppDataModule_ProvideWhatsAppDataSourceFactory;
import com.mitavio.booster.di.module.WhatsAppDataModule_ProvideWhatsAppRepositoryFactory;
import com.mitavio.booster.di.module.RequestPermissionsModule;
import com.mitavio.booster.di.module.SpecialOffersModule;
import com.mitavio.booster.di.module.SpecialOffersModule_ProvideOffersPreferencesFactory;
import com.mitavio.booster.di.module.BoardRepositoryModule;
import com.mitavio.booster.di.module.BoardRepositoryModule_ProvidePostStatusRepositoryFactory;
import com.mitavio.booster.di.module.BoardRepositoryModule_ProvidePostRepositoryFactory;
import com.mitavio.booster.di.module.TipsModule;
import com.mitavio.booster.di.module.TipsModule_ProvideTipsProviderFactory;
import com.mitavio.booster.di.module.WhatsAppModule;
import com.mitavio.booster.di.module.WhatsAppServiceModule;
import com.mitavio.booster.di.module.WhatsAppServiceModule_ProvideWhatsAppTaskFactory;
import com.mitavio.booster.di.module.WhatsAppServiceModule_ProvideWhatsAppCleanerFactory;
import com.mitavio.booster.domain.model.App;
import com.mitavio.booster.junk.items.AnalysisItem;
import com.mitavio.booster.monitor.StickyNotificationService;
import com.mitavio.booster.mvp.permissions.RequestPermissionsActivity;
import com.mitavio.booster.mvp.post.PostActivity;
import com.mitavio.booster.presentation.analysis.AnalysisActivity;
import com.mitavio.booster.presentation.apps.AppsActivity;
import com.mitavio.booster.presentation.apps.adapter.AppsAdapter;
import com.mitavio.booster.presentation.deepLink.DeepLinkActivity;
import com.mitavio.booster.presentation.junk.JunkActivity;
import com.mitavio.booster.presentation.loading.LoadingActivity;
import com.mitavio.booster.presentation.main.MainActivity;
import com.mitavio.booster.presentation.main.cards.appInviteReferrals.AppInviteReferralsCardView;
import com.mitavio.booster.presentation.main.fragments.dashboard.DashboardFragment;
import com.mitavio.booster.presentation.main.fragments.tips.TipsFragment;
import com.mitavio.booster.presentation.memory.MemoryActivity;
import com.mitavio.booster.presentation.offers.SpecialOffersActivity;
import com.mitavio.booster.presentation.offers.SpecialOffersStateService;
import com.mitavio.booster.presentation.offers.appInviteOffer.SpecialOfferAppInviteView;
import com.mitavio.booster.presentation.rater.AppRaterDialogActivity;
import com.mitavio.booster.presentation.whatsApp.WhatsAppActivity;
import com.mitavio.booster.presentation.whatsApp.WhatsAppViewPagerActivity;
import com.mitavio.booster.receivers.PackageReceiver;
import com.mitavio.booster.services.AppPackageService;
import com.mitavio.booster.services.BoardServiceImpl;
import com.mitavio.booster.services.SupportService;
import com.mitavio.booster.unused.UsageAppInfo;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * App-wide object graph behind AppComponent. Every provider built in initialize() lives as long as
 * this component, so a value cached with DoubleCheck exists once per component. The nested
 * subcomponent classes read these fields through DaggerAppComponent.this and so share those same
 * objects. Anything a subcomponent builds for itself is new for each subcomponent instance.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<com.mitavio.booster.junk.sources.items.JunkItemSource> provideEmptyFolderItemSourceProvider;
    private Provider<com.mitavio.booster.junk.sources.items.LargeFileItemSource> largeFileItemSourceProvider;
    private Provider<com.mitavio.booster.junk.sources.items.JunkItemSource> provideLargeFileItemSourceProvider;
    private Provider<com.mitavio.booster.junk.JunkRepository> junkRepositoryProvider;
    private Provider<com.mitavio.booster.domain.repository.SettingsRepository> settingsRepositoryProvider;
    private Provider<com.mitavio.booster.eventbus.EventBus<com.mitavio.booster.domain.interactor.junk.events.JunkEvent>> provideJunkEventBusProvider;
    private Provider<com.mitavio.booster.domain.interactor.junk.scan.JunkScanner> junkScannerProvider;
    private Provider<com.mitavio.booster.domain.interactor.junk.scan.ScanJunkInteractor> scanJunkInteractorProvider;
    private Provider<com.mitavio.booster.domain.interactor.JunkScanUseCase> junkScanUseCaseProvider;
    private Provider<com.mitavio.booster.domain.interactor.JunkStatusUseCase> junkStatusUseCaseProvider;
    private Provider<com.mitavio.booster.domain.cleaner.JunkCleaner> junkCleanerProvider;
    private Provider<com.mitavio.booster.domain.interactor.junk.clean.CleanJunkInteractor> cleanJunkInteractorProvider;
    private Provider<com.mitavio.booster.tracking.EventTrackerImpl> eventTrackerImplProvider;
    private Provider<com.lordavio.common.analytics.trackers.EventTracker> provideEventTrackerProvider;
    private Provider<com.mitavio.booster.tracking.ScreenTrackerImpl> screenTrackerImplProvider;
    private Provider<com.lordavio.common.analytics.trackers.ScreenTracker> provideScreenTrackerProvider;
    private Provider<com.lordavio.common.analytics.trackers.CompositeTracker> compositeTrackerProvider;
    private Provider<com.lordavio.common.analytics.trackers.Tracker> provideTrackerProvider;
    private MembersInjector<SupportService> supportServiceMembersInjector;
    private Provider<com.mitavio.booster.remote.RemoteConfig> provideRemoteConfigProvider;
    private MembersInjector<com.mitavio.booster.remote.RemoteConfigSync> remoteConfigSyncMembersInjector;
    private Provider<com.mitavio.booster.load.session.SessionManager> sessionManagerProvider;
    private MembersInjector<com.mitavio.booster.presentation.application.callbacks.ActivityLifecycleHandler> activityLifecycleHandlerMembersInjector;
    private Provider<io.realm.RealmConfiguration> provideRealmProvider;
    private Provider<com.mitavio.booster.data.preferences.OffersPreferences> provideOffersPreferencesProvider;
    private Provider<com.mitavio.booster.domain.interactor.offers.OffersInteractor> offersInteractorProvider;
    private Provider<com.lordavio.common.time.TimeProvider> timeProviderProvider;
    private Provider<com.mitavio.booster.domain.feedback.FeedbackInteractor> feedbackInteractorProvider;
    private Provider<com.lordavio.permissions.manager.PermissionsManager> providePermissionsManagerProvider;
    private Provider<com.squareup.picasso.Picasso> providePicassoProvider;
    private Provider<com.mitavio.booster.tracking.ErrorTrackerImpl> errorTrackerImplProvider;
    private Provider<com.lordavio.common.analytics.trackers.ErrorTracker> provideErrorTrackerProvider;
    private Provider<com.lordavio.common.analytics.trackers.ErrorReportingTracker> errorReportingTrackerProvider;
    private Provider<com.lordavio.common.analytics.trackers.Tracker> provideCoreTrackerProvider;
    private Provider<com.mitavio.booster.eventbus.EventBus<com.mitavio.booster.core.memory.internal.events.MemoryEvent>> provideMemoryEventBusProvider;
    private Provider<com.mitavio.booster.data.preferences.RaterPreferences> raterPreferencesProvider;
    private Provider<FirebaseAuth> provideFirebaseAuthProvider;
    private Provider<com.google.firebase.database.FirebaseDatabase> provideFirebaseDatabaseProvider;
    private Provider<com.mitavio.booster.util.UsageCounter> usageCounterProvider;
    private Provider<com.mitavio.booster.remote.RemoteConfigSync> provideRemoteConfigSyncProvider;
    private Provider<Context> provideContextProvider;
    private Provider<com.mitavio.booster.storage.AppStorage> appStorageProvider;
    private MembersInjector<com.mitavio.booster.base.StorageConsumer> storageConsumerMembersInjector;
    private MembersInjector<StickyNotificationService> stickyNotificationServiceMembersInjector;
    private Provider<PackageManager> providePackageManagerProvider;
    private Provider<com.mitavio.booster.environment.internal.PackageInfoSource> packageInfoSourceProvider;
    private Provider<com.mitavio.booster.environment.internal.AppEnvironmentImpl> appEnvironmentImplProvider;
    private Provider<com.mitavio.booster.environment.AppEnvironment> provideAppEnvironmentProvider;
    private Provider<com.mitavio.booster.junk.sources.groups.AppCacheGroupSource> appCacheGroupSourceProvider;
    private Provider<com.mitavio.booster.junk.sources.groups.JunkGroupSource> provideAppCacheSourceProvider;
    private Provider<com.mitavio.booster.environment.internal.DeviceEnvironmentImpl> deviceEnvironmentImplProvider;
    private Provider<com.mitavio.booster.environment.DeviceEnvironment> provideDeviceEnvironmentProvider;
    private Provider<com.mitavio.booster.junk.sources.groups.ResidualFilesGroupSource> residualFilesGroupSourceProvider;
    private Provider<com.mitavio.booster.junk.sources.groups.JunkGroupSource> provideResidualFilesSourceProvider;
    private Provider<com.mitavio.booster.junk.sources.groups.ApkFilesGroupSource> apkFilesGroupSourceProvider;
    private Provider<com.mitavio.booster.junk.sources.groups.JunkGroupSource> provideApkFilesSourceProvider;
    private Provider<com.mitavio.booster.junk.sources.groups.TempFilesGroupSource> tempFilesGroupSourceProvider;
    private Provider<com.mitavio.booster.junk.sources.groups.JunkGroupSource> provideTempFilesSourceProvider;
    private Provider<com.mitavio.booster.junk.sources.groups.WhatsAppGroupSource> whatsAppGroupSourceProvider;
    private Provider<com.mitavio.booster.junk.sources.groups.JunkGroupSource> provideWhatsAppSourceProvider;
    private Provider<com.mitavio.booster.junk.sources.items.CacheItemSource> cacheItemSourceProvider;
    private Provider<com.mitavio.booster.junk.sources.items.JunkItemSource> provideCacheItemSourceProvider;
    private Provider<com.mitavio.booster.junk.sources.items.ApkItemSource> apkItemSourceProvider;
    private Provider<com.mitavio.booster.junk.sources.items.JunkItemSource> provideApkItemSourceProvider;
    private Provider<com.mitavio.booster.junk.sources.items.EmptyFolderItemSource> emptyFolderItemSourceProvider;

    /**
     * Private, so this constructor can only be reached from Builder.build(), which has already
     * checked the required modules and filled in defaults. The assert runs only when assertions
     * are enabled.
     */
    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Entry point. appModule, realmModule and picassoModule must be set before build(), or build()
     * throws IllegalStateException.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Wires every app-level binding, and the order of the lines matters. Each create() call
     * captures the value a provider field holds at that moment. A provider must therefore be
     * assigned above every line that passes it on; if a line moves below its first use, the
     * consumer is handed a null provider. Most bindings are wrapped in DoubleCheck.provider. It
     * builds the object on the first get() and hands back that same object afterwards, with
     * locking so two threads racing on the first call still end up with one object. No object is
     * constructed in this method; each appears only on its first get().
     */
    private void initialize(Builder builder) {
        // Root of nearly every binding below. The Context comes from the AppModule given to the
        // Builder and is cached, so all consumers see one Context object.
        provideContextProvider = DoubleCheck.provider(com.mitavio.booster.di.module.AppModule_ProvideContextFactory.create(builder.appModule));
        // AppStorage has more consumers than any other binding: activities, services, interactors
        // and subcomponents. Being cached, they all read and write the same instance.
        appStorageProvider = DoubleCheck.provider(com.mitavio.booster.storage.AppStorage_Factory.create(provideContextProvider));
        // Members injectors are not wrapped in DoubleCheck. They hold providers and set fields
        // again on each inject() call, so there is no single value to cache.
        storageConsumerMembersInjector = com.mitavio.booster.base.StorageConsumer_MembersInjector.create(appStorageProvider);
        stickyNotificationServiceMembersInjector = com.mitavio.booster.monitor.StickyNotificationService_MembersInjector.create(appStorageProvider);
        providePackageManagerProvider = DoubleCheck.provider(com.mitavio.booster.di.module.AppModule_ProvidePackageManagerFactory.create(builder.appModule));
        packageInfoSourceProvider = DoubleCheck.provider(com.mitavio.booster.environment.internal.PackageInfoSource_Factory.create(providePackageManagerProvider));
        appEnvironmentImplProvider = DoubleCheck.provider(com.mitavio.booster.environment.internal.AppEnvironmentImpl_Factory.create(packageInfoSourceProvider, appStorageProvider));
        // AppModule decides what is bound to AppEnvironment. It is handed the cached
        // AppEnvironmentImpl provider and its result is cached again, so every AppEnvironment
        // consumer gets one object.
        provideAppEnvironmentProvider = DoubleCheck.provider(com.mitavio.booster.di.module.AppModule_ProvideAppEnvironmentFactory.create(builder.appModule, appEnvironmentImplProvider));
        appCacheGroupSourceProvider = DoubleCheck.provider(com.mitavio.booster.junk.sources.groups.AppCacheGroupSource_Factory.create(provideAppEnvironmentProvider));
        // Each concrete source is cached, and the JunkSourcesModule binding over it is cached too.
        // The pairs below follow the same pattern.
        provideAppCacheSourceProvider = DoubleCheck.provider(JunkSourcesModule_ProvideAppCacheSourceFactory.create(builder.junkSourcesModule, appCacheGroupSourceProvider));
        deviceEnvironmentImplProvider = DoubleCheck.provider(com.mitavio.booster.environment.internal.DeviceEnvironmentImpl_Factory.create());
        provideDeviceEnvironmentProvider = DoubleCheck.provider(com.mitavio.booster.di.module.AppModule_ProvideDeviceEnvironmentFactory.create(builder.appModule, deviceEnvironmentImplProvider));
        // The residual-files source needs both environments, so both of their providers must be
        // assigned above this line.
        residualFilesGroupSourceProvider = DoubleCheck.provider(com.mitavio.booster.junk.sources.groups.ResidualFilesGroupSource_Factory.create(provideAppEnvironmentProvider, provideDeviceEnvironmentProvider));
        provideResidualFilesSourceProvider = DoubleCheck.provider(JunkSourcesModule_ProvideResidualFilesSourceFactory.create(builder.junkSourcesModule, residualFilesGroupSourceProvider));
        apkFilesGroupSourceProvider = DoubleCheck.provider(com.mitavio.booster.junk.sources.groups.ApkFilesGroupSource_Factory.create(provideDeviceEnvironmentProvider));
        provideApkFilesSourceProvider = DoubleCheck.provider(JunkSourcesModule_ProvideApkFilesSourceFactory.create(builder.junkSourcesModule, apkFilesGroupSourceProvider));
        tempFilesGroupSourceProvider = DoubleCheck.provider(com.mitavio.booster.junk.sources.groups.TempFilesGroupSource_Factory.create(provideDeviceEnvironmentProvider));
        provideTempFilesSourceProvider = DoubleCheck.provider(JunkSourcesModule_ProvideTempFilesSourceFactory.create(builder.junkSourcesModule, tempFilesGroupSourceProvider));
        // WhatsAppServiceSubcomponent reads this concrete provider directly. It therefore receives
        // the cached WhatsAppGroupSource itself, not the JunkGroupSource that JunkSourcesModule
        // returns for it on the next line.
        whatsAppGroupSourceProvider = DoubleCheck.provider(com.mitavio.booster.junk.sources.groups.WhatsAppGroupSource_Factory.create(provideDeviceEnvironmentProvider));
        provideWhatsAppSourceProvider = DoubleCheck.provider(JunkSourcesModule_ProvideWhatsAppSourceFactory.create(builder.junkSourcesModule, whatsAppGroupSourceProvider));
        cacheItemSourceProvider = DoubleCheck.provider(com.mitavio.booster.junk.sources.items.CacheItemSource_Factory.create(provideAppEnvironmentProvider));
        provideCacheItemSourceProvider = DoubleCheck.provider(JunkSourcesModule_ProvideCacheItemSourceFactory.create(builder.junkSourcesModule, cacheItemSourceProvider));
        apkItemSourceProvider = DoubleCheck.provider(com.mitavio.booster.junk.sources.items.ApkItemSource_Factory.create(provideDeviceEnvironmentProvider));
        provideApkItemSourceProvider = DoubleCheck.provider(JunkSourcesModule_ProvideApkItemSourceFactory.create(builder.junkSourcesModule, apkItemSourceProvider));
        emptyFolderItemSourceProvider = DoubleCheck.provider(com.mitavio.booster.junk.sources.items.EmptyFolderItemSource_Factory.create(provideDeviceEnvironmentProvider));
        provideEmptyFolderItemSourceProvider = DoubleCheck.provider(JunkSourcesModule_ProvideEmptyFolderItemSourceFactory.create(builder.junkSourcesModule, emptyFolderItemSourceProvider));
        largeFileItemSourceProvider = DoubleCheck.provider(com.mitavio.booster.junk.sources.items.LargeFileItemSource_Factory.create(provideDeviceEnvironmentProvider));
        provideLargeFileItemSourceProvider = DoubleCheck.provider(JunkSourcesModule_ProvideLargeFileItemSourceFactory.create(builder.junkSourcesModule, largeFileItemSourceProvider));
        // JunkRepository_Factory takes its sources by position: five JunkGroupSource providers
        // (app cache, residual files, apk files, temp files, WhatsApp), then four JunkItemSource
        // providers (cache, apk, empty folder, large file). The providers within each group share
        // one declared type, so swapping two of them still compiles but hands each source to the
        // other constructor parameter. Every source is cached, so the repository and anything else
        // reading these fields see the same source objects.
        junkRepositoryProvider = DoubleCheck.provider(com.mitavio.booster.junk.JunkRepository_Factory.create(provideAppCacheSourceProvider, provideResidualFilesSourceProvider, provideApkFilesSourceProvider, provideTempFilesSourceProvider, provideWhatsAppSourceProvider, provideCacheItemSourceProvider, provideApkItemSourceProvider, provideEmptyFolderItemSourceProvider, provideLargeFileItemSourceProvider));
        settingsRepositoryProvider = DoubleCheck.provider(com.mitavio.booster.domain.repository.SettingsRepository_Factory.create(appStorageProvider));
        // There is one junk event bus per app component. JunkScanner, JunkCleaner and every
        // JunkActivity injected through a JunkSubcomponent all receive this same bus object.
        provideJunkEventBusProvider = DoubleCheck.provider(EventBusModule_ProvideJunkEventBusFactory.create(builder.eventBusModule));
        // JunkScanner receives the repository, settings, AppStorage and the junk bus, all
        // app-level and shared with JunkCleaner below.
        junkScannerProvider = DoubleCheck.provider(com.mitavio.booster.domain.interactor.junk.scan.JunkScanner_Factory.create(junkRepositoryProvider, settingsRepositoryProvider, appStorageProvider, provideJunkEventBusProvider));
        scanJunkInteractorProvider = DoubleCheck.provider(com.mitavio.booster.domain.interactor.junk.scan.ScanJunkInteractor_Factory.create(junkScannerProvider));
        junkScanUseCaseProvider = DoubleCheck.provider(com.mitavio.booster.domain.interactor.JunkScanUseCase_Factory.create(scanJunkInteractorProvider));
        // JunkStatusUseCase sits on top of the scan chain: JunkScanner, then ScanJunkInteractor,
        // then JunkScanUseCase. It is cached at app level, so SupportService, FeedbackInteractor
        // and every JunkCoreTask use this one instance, whichever subcomponent builds them.
        junkStatusUseCaseProvider = DoubleCheck.provider(com.mitavio.booster.domain.interactor.JunkStatusUseCase_Factory.create(junkScanUseCaseProvider, settingsRepositoryProvider));
        // JunkCleaner receives the same repository, settings and event bus as JunkScanner above,
        // so scanning and cleaning act on one set of source objects.
        junkCleanerProvider = DoubleCheck.provider(com.mitavio.booster.domain.interactor.junk.clean.JunkCleaner_Factory.create(junkRepositoryProvider, settingsRepositoryProvider, provideJunkEventBusProvider));
        cleanJunkInteractorProvider = DoubleCheck.provider(com.mitavio.booster.domain.interactor.junk.clean.CleanJunkInteractor_Factory.create(junkCleanerProvider));
        eventTrackerImplProvider = DoubleCheck.provider(com.mitavio.booster.tracking.EventTrackerImpl_Factory.create());
        provideEventTrackerProvider = DoubleCheck.provider(com.mitavio.booster.di.module.AppModule_ProvideEventTrackerFactory.create(builder.appModule, eventTrackerImplProvider));
        screenTrackerImplProvider = DoubleCheck.provider(com.mitavio.booster.tracking.ScreenTrackerImpl_Factory.create());
        provideScreenTrackerProvider = DoubleCheck.provider(com.mitavio.booster.di.module.AppModule_ProvideScreenTrackerFactory.create(builder.appModule, screenTrackerImplProvider));
        compositeTrackerProvider = DoubleCheck.provider(com.lordavio.common.analytics.trackers.CompositeTracker_Factory.create(provideEventTrackerProvider, provideScreenTrackerProvider));
        // CompositeTracker combines the event and screen trackers, and AppModule binds the result
        // as Tracker. This cached instance is the tracker given to activities, presenters,
        // SupportService, AppPackageService, BoardServiceImpl and TipsProvider. The core tasks get
        // provideCoreTrackerProvider instead.
        provideTrackerProvider = DoubleCheck.provider(com.mitavio.booster.di.module.AppModule_ProvideTrackerFactory.create(builder.appModule, compositeTrackerProvider));
        supportServiceMembersInjector = com.mitavio.booster.services.SupportService_MembersInjector.create(appStorageProvider, junkStatusUseCaseProvider, cleanJunkInteractorProvider, provideTrackerProvider);
        // RemoteConfig comes from AppModule alone and is cached. MainActivity and
        // DashboardFragment receive the same instance.
        provideRemoteConfigProvider = DoubleCheck.provider(com.mitavio.booster.di.module.AppModule_ProvideRemoteConfigFactory.create(builder.appModule));
        remoteConfigSyncMembersInjector = com.mitavio.booster.remote.RemoteConfigSync_MembersInjector.create(appStorageProvider, provideRemoteConfigProvider);
        sessionManagerProvider = DoubleCheck.provider(com.mitavio.booster.load.session.SessionManager_Factory.create(appStorageProvider));
        activityLifecycleHandlerMembersInjector = com.mitavio.booster.presentation.application.callbacks.ActivityLifecycleHandler_MembersInjector.create(sessionManagerProvider);
        // This single cached object from RealmModule is shared by AppsLocalSource,
        // WhatsAppLocalSource, PostLocalDataSource and PostStatusLocalDataSource in every
        // subcomponent that builds them.
        provideRealmProvider = DoubleCheck.provider(RealmModule_ProvideRealmFactory.create(builder.realmModule));
        // This binding is not cached, so every get() calls SpecialOffersModule again.
        // OffersInteractor keeps the value from its first get() through its own cached provider.
        // Each SpecialOffersStateSubcomponent pulls its own value for OffersStateInteractor. The
        // two hold the same OffersPreferences object only if the module returns one.
        provideOffersPreferencesProvider = SpecialOffersModule_ProvideOffersPreferencesFactory.create(builder.specialOffersModule, appStorageProvider);
        offersInteractorProvider = DoubleCheck.provider(com.mitavio.booster.domain.interactor.offers.OffersInteractor_Factory.create(provideOffersPreferencesProvider));
        // A single TimeProvider is shared by both CacheTimeout bindings, the board CachePolicy,
        // PostStatusLocalDataSource and the board sync and mark-new interactors.
        timeProviderProvider = DoubleCheck.provider(com.lordavio.common.time.TimeProvider_Factory.create());
        // FeedbackInteractor shares the app-wide JunkStatusUseCase with SupportService and
        // JunkCoreTask.
        feedbackInteractorProvider = DoubleCheck.provider(com.mitavio.booster.domain.feedback.FeedbackInteractor_Factory.create(provideContextProvider, junkStatusUseCaseProvider, provideTrackerProvider));
        providePermissionsManagerProvider = DoubleCheck.provider(com.mitavio.booster.di.module.AppModule_ProvidePermissionsManagerFactory.create(builder.appModule));
        providePicassoProvider = DoubleCheck.provider(PicassoModule_ProvidePicassoFactory.create(builder.picassoModule));
        errorTrackerImplProvider = DoubleCheck.provider(com.mitavio.booster.tracking.ErrorTrackerImpl_Factory.create());
        provideErrorTrackerProvider = DoubleCheck.provider(com.mitavio.booster.di.module.AppModule_ProvideErrorTrackerFactory.create(builder.appModule, errorTrackerImplProvider));
        errorReportingTrackerProvider = DoubleCheck.provider(com.lordavio.common.analytics.trackers.ErrorReportingTracker_Factory.create(provideErrorTrackerProvider));
        // This is a second Tracker binding, built from the error-reporting chain ErrorTrackerImpl,
        // then ErrorTracker, then ErrorReportingTracker. Among the code shown, only JunkCoreTask,
        // MemoryCoreTask, WhatsAppCoreTask and AppsCoreTask receive it. It has the same declared
        // type as provideTrackerProvider, so passing one where the other is expected still
        // compiles.
        provideCoreTrackerProvider = DoubleCheck.provider(com.mitavio.booster.di.module.AppModule_ProvideCoreTrackerFactory.create(builder.appModule, errorReportingTrackerProvider));
        // There is one memory event bus per app component. MemoryScanner and MemoryCleaner in
        // every MemoryServiceSubcomponent, and every MemoryActivity, receive this same bus object.
        provideMemoryEventBusProvider = DoubleCheck.provider(EventBusModule_ProvideMemoryEventBusFactory.create(builder.eventBusModule));
        // RaterPreferences is shared by every AnalysisInteractor and by AppRaterDialogActivity.
        raterPreferencesProvider = DoubleCheck.provider(com.mitavio.booster.data.preferences.RaterPreferences_Factory.create(provideContextProvider));
        // Both Firebase bindings come from a FirebaseModule that build() always creates itself.
        // The referral sources read them through DaggerAppComponent.this.
        provideFirebaseAuthProvider = DoubleCheck.provider(FirebaseModule_ProvideFirebaseAuthFactory.create(builder.firebaseModule));
        provideFirebaseDatabaseProvider = DoubleCheck.provider(FirebaseModule_ProvideFirebaseDatabaseFactory.create(builder.firebaseModule));
        usageCounterProvider = DoubleCheck.provider(com.mitavio.booster.util.UsageCounter_Factory.create(appStorageProvider));
        // The RemoteConfigSync handed to DashboardFragment comes straight from AppModule.
        // remoteConfigSyncMembersInjector is not run on it here; that injector is applied only
        // when inject(RemoteConfigSync) is called.
        provideRemoteConfigSyncProvider = DoubleCheck.provider(com.mitavio.booster.di.module.AppModule_ProvideRemoteConfigSyncFactory.create(builder.appModule));
    }

    /**
     * Sets the fields of an object the caller has already created; the component never creates the
     * object. Each call sets the fields again from the providers.
     */
    @Override
    public void inject(com.mitavio.booster.base.StorageConsumer storageConsumer) {
        storageConsumerMembersInjector.injectMembers(storageConsumer);
    }

    @Override
    public void inject(StickyNotificationService service) {
        stickyNotificationServiceMembersInjector.injectMembers(service);
    }

    @Override
    public void inject(SupportService service) {
        supportServiceMembersInjector.injectMembers(service);
    }

    @Override
    public void inject(com.mitavio.booster.remote.RemoteConfigSync remoteConfigSync) {
        remoteConfigSyncMembersInjector.injectMembers(remoteConfigSync);
    }

    /**
     * The no-op injector sets no fields, so this call leaves RemoteConfig unchanged. The method
     * exists only because AppComponent declares it.
     */
    @Override
    public void inject(com.mitavio.booster.remote.RemoteConfig remoteConfig) {
        MembersInjectors.noOp().injectMembers(remoteConfig);
    }

    /**
     * Returns the cached AppStorage, so repeated calls return the same instance.
     */
    @Override
    public com.mitavio.booster.storage.AppStorage getAppStorage() {
        return appStorageProvider.get();
    }

    /**
     * Returns the same cached object that every local data source in the subcomponents uses.
     */
    @Override
    public io.realm.RealmConfiguration getRealm() {
        return provideRealmProvider.get();
    }

    @Override
    public com.mitavio.booster.domain.interactor.offers.OffersInteractor getOffersInteractor() {
        return offersInteractorProvider.get();
    }

    /**
     * Each plus(...) and get...Component() method below builds a new subcomponent on every call. A
     * value a subcomponent caches is one per subcomponent instance, not one per app. Two calls
     * therefore give two independent sets of presenters, repositories and interactors, even though
     * both read the same app-level fields. A caller that needs shared state must keep the returned
     * injector and reuse it.
     */
    @Override
    public com.mitavio.booster.di.component.ActivityInjector plus(com.mitavio.booster.di.module.BaseActivityModule baseActivityModule) {
        return new ActivitySubcomponent(baseActivityModule);
    }

    /**
     * All four modules are required; any null argument makes Preconditions.checkNotNull throw
     * before any wiring happens.
     */
    @Override
    public SubcomponentFactory plus(BoardRepositoryModule boardRepositoryModule, BoardCacheModule boardCacheModule, com.mitavio.booster.di.module.BoardApiModule boardApiModule, BoardStatusModule boardStatusModule) {
        return new BoardSubcomponent(boardRepositoryModule, boardCacheModule, boardApiModule, boardStatusModule);
    }

    /**
     * Returns a new ReceiverSubcomponent on every call.
     */
    @Override
    public PackageReceiverSource getPackageReceiverComponent() {
        return new ReceiverSubcomponent();
    }

    @Override
    public com.mitavio.booster.di.component.AppsServiceInjector plus(com.mitavio.booster.di.module.AppsServiceModule appsServiceModule, AppsDataModule appsDataModule) {
        return new AppsServiceSubcomponent(appsServiceModule, appsDataModule);
    }

    @Override
    public com.mitavio.booster.di.component.JunkServiceInjector plus(JunkServiceModule junkServiceModule) {
        return new JunkServiceSubcomponent(junkServiceModule);
    }

    @Override
    public com.mitavio.booster.di.component.MemoryServiceInjector plus(MemoryServiceModule memoryServiceModule) {
        return new MemoryServiceSubcomponent(memoryServiceModule);
    }

    @Override
    public WhatsAppServiceInjector plus(WhatsAppServiceModule whatsAppServiceModule, WhatsAppDataModule whatsAppDataModule) {
        return new WhatsAppServiceSubcomponent(whatsAppServiceModule, whatsAppDataModule);
    }

    @Override
    public com.mitavio.booster.di.component.AnalysisActivityInjector plus(com.mitavio.booster.di.component.ActivityModule activityModule) {
        return new AnalysisSubcomponent(activityModule);
    }

    /**
     * Uses the same AppsDataModule type as AppsServiceSubcomponent, but builds its own repository
     * chain.
     */
    @Override
    public com.mitavio.booster.di.component.AppPackageServiceInjector plus(AppsDataModule appsDataModule) {
        return new AppPackageSubcomponent(appsDataModule);
    }

    @Override
    public com.mitavio.booster.di.component.AppRaterDialogActivityInjector getAppRaterComponent() {
        return new RaterSubcomponent();
    }

    @Override
    public com.mitavio.booster.di.component.AppsActivityInjector plus(com.mitavio.booster.di.module.AppsModule appsModule) {
        return new AppsSubcomponent(appsModule);
    }

    @Override
    public com.mitavio.booster.di.component.DeepLinkActivityInjector plus(com.mitavio.booster.di.module.DeepLinkModule deepLinkModule, com.mitavio.booster.di.module.AppInvitesApiModule appInvitesApiModule) {
        return new DeepLinkSubcomponent(deepLinkModule, appInvitesApiModule);
    }

    @Override
    public com.mitavio.booster.di.component.JunkActivityInjector plus(JunkActivityModule junkActivityModule) {
        return new JunkSubcomponent(junkActivityModule);
    }

    @Override
    public com.mitavio.booster.di.component.MemoryActivityInjector plus(MemoryActivityModule memoryActivityModule) {
        return new MemorySubcomponent(memoryActivityModule);
    }

    @Override
    public com.mitavio.booster.di.component.LoadingActivityInjector plus(LoadingModule loadingModule, com.mitavio.booster.di.component.ActivityModule activityModule) {
        return new LoadingSubcomponent(loadingModule, activityModule);
    }

    @Override
    public RequestPermissionsActivityInjector plus(RequestPermissionsModule requestPermissionsModule) {
        return new PermissionsSubcomponent(requestPermissionsModule);
    }

    @Override
    public com.mitavio.booster.referrals.di.ReferralsComponent plus(com.mitavio.booster.referrals.di.ReferralsModule referralsModule) {
        return new ReferralsSubcomponent(referralsModule);
    }

    @Override
    public SpecialOffersStateServiceInjector getSpecialOffersComponent() {
        return new SpecialOffersStateSubcomponent();
    }

    @Override
    public WhatsAppActivityInjector plus(WhatsAppModule whatsAppModule) {
        return new WhatsAppSubcomponent(whatsAppModule);
    }

    @Override
    public WhatsAppViewPagerActivityInjector getWhatsAppViewPagerComponent() {
        return new WhatsAppViewPagerSubcomponent();
    }

    /**
     * Builds its own WhatsAppMediaLoader, separate from the one in WhatsAppSubcomponent; both are
     * built from the app Context.
     */
    private final class WhatsAppViewPagerSubcomponent implements WhatsAppViewPagerActivityInjector {
        private Provider<com.mitavio.booster.presentation.whatsApp.WhatsAppMediaLoader> whatsAppMediaLoaderProvider;
        private MembersInjector<WhatsAppViewPagerActivity> whatsAppViewPagerActivityMembersInjector;

        private WhatsAppViewPagerSubcomponent() {
            initialize();
        }

        private void initialize() {
            whatsAppMediaLoaderProvider = DoubleCheck.provider(com.mitavio.booster.presentation.whatsApp.WhatsAppMediaLoader_Factory.create(DaggerAppComponent.this.provideContextProvider));
            whatsAppViewPagerActivityMembersInjector = com.mitavio.booster.presentation.whatsApp.WhatsAppViewPagerActivity_MembersInjector.create(whatsAppMediaLoaderProvider);
        }

        @Override
        public void inject(WhatsAppViewPagerActivity activity) {
            whatsAppViewPagerActivityMembersInjector.injectMembers(activity);
        }
    }

    private final class WhatsAppSubcomponent implements WhatsAppActivityInjector {
        private Provider<com.mitavio.booster.domain.interactor.whatsapp.WhatsAppMediaSelector> whatsAppMediaSelectorProvider;
        private Provider<com.mitavio.booster.domain.interactor.whatsapp.WhatsAppSizeFormatter> whatsAppSizeFormatterProvider;
        private Provider<com.mitavio.booster.presentation.whatsApp.WhatsAppPresenter> whatsAppPresenterProvider;
        private Provider<com.mitavio.booster.presentation.whatsApp.WhatsAppMediaLoader> whatsAppMediaLoaderProvider;
        private MembersInjector<WhatsAppActivity> whatsAppActivityMembersInjector;
        private final WhatsAppModule whatsAppModule;

        private WhatsAppSubcomponent(WhatsAppModule whatsAppModule) {
            this.whatsAppModule = Preconditions.checkNotNull(whatsAppModule);
            initialize();
        }

        private void initialize() {
            whatsAppMediaSelectorProvider = DoubleCheck.provider(com.mitavio.booster.domain.interactor.whatsapp.WhatsAppMediaSelector_Factory.create());
            whatsAppSizeFormatterProvider = DoubleCheck.provider(com.mitavio.booster.domain.interactor.whatsapp.WhatsAppSizeFormatter_Factory.create());
            // MembersInjectors.noOp() fills the presenter factory's members-injector slot, so no
            // fields are set on the presenter after construction. The other presenter, mapper and
            // renderer factories in this file take it the same way.
            whatsAppPresenterProvider = DoubleCheck.provider(com.mitavio.booster.presentation.whatsApp.WhatsAppPresenter_Factory.create(MembersInjectors.noOp(), DaggerAppComponent.this.provideTrackerProvider, whatsAppMediaSelectorProvider, whatsAppSizeFormatterProvider));
            whatsAppMediaLoaderProvider = DoubleCheck.provider(com.mitavio.booster.presentation.whatsApp.WhatsAppMediaLoader_Factory.create(DaggerAppComponent.this.provideContextProvider));
            whatsAppActivityMembersInjector = com.mitavio.booster.presentation.whatsApp.WhatsAppActivity_MembersInjector.create(whatsAppPresenterProvider, whatsAppMediaLoaderProvider);
        }

        @Override
        public void inject(WhatsAppActivity activity) {
            whatsAppActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * Combines the app-wide OffersInteractor with an OffersStateInteractor that is new for each
     * subcomponent instance.
     */
    private final class SpecialOffersStateSubcomponent implements SpecialOffersStateServiceInjector {
        private Provider<com.mitavio.booster.domain.interactor.offers.OffersStateInteractor> offersStateInteractorProvider;
        private MembersInjector<SpecialOffersStateService> specialOffersStateServiceMembersInjector;

        private SpecialOffersStateSubcomponent() {
            initialize();
        }

        private void initialize() {
            offersStateInteractorProvider = DoubleCheck.provider(com.mitavio.booster.domain.interactor.offers.OffersStateInteractor_Factory.create(DaggerAppComponent.this.provideOffersPreferencesProvider));
            // OffersInteractor is read from the app component, so every SpecialOffersStateService
            // shares it.
            specialOffersStateServiceMembersInjector = com.mitavio.booster.presentation.offers.SpecialOffersStateService_MembersInjector.create(DaggerAppComponent.this.offersInteractorProvider, offersStateInteractorProvider, DaggerAppComponent.this.provideTrackerProvider);
        }

        @Override
        public void inject(SpecialOffersStateService service) {
            specialOffersStateServiceMembersInjector.injectMembers(service);
        }
    }

    /**
     * Holds the referral graph: auth, promotions, invitations and rewards. The nested
     * subcomponents read these providers through ReferralsSubcomponent.this. Two screens therefore
     * share one interactor only if their injectors came from the same ReferralsSubcomponent
     * instance.
     */
    private final class ReferralsSubcomponent implements com.mitavio.booster.referrals.di.ReferralsComponent {
        private Provider<com.mitavio.booster.referrals.domain.interactor.GetRewardsInteractor> getRewardsInteractorProvider;
        private Provider<com.mitavio.booster.referrals.domain.interactor.GetInviteStatusInteractor> getInviteStatusInteractorProvider;
        private Provider<com.mitavio.booster.referrals.domain.interactor.ClaimRewardInteractor> claimRewardInteractorProvider;
        private Provider<com.mitavio.booster.referrals.domain.interactor.GetActivePromotionInteractor> getActivePromotionInteractorProvider;
        private Provider<com.mitavio.booster.referrals.domain.interactor.GetRewardsCountInteractor> getRewardsCountInteractorProvider;
        private Provider<com.mitavio.booster.referrals.domain.interactor.SignInInteractor> signInInteractorProvider;
        private Provider<com.mitavio.booster.referrals.domain.interactor.SignOutInteractor> signOutInteractorProvider;
        private Provider<com.mitavio.booster.referrals.domain.interactor.link.FirebaseInviteLinkGenerator> firebaseInviteLinkGeneratorProvider;
        private Provider<com.mitavio.booster.referrals.domain.interactor.link.InviteLinkGenerator> provideInviteLinkGeneratorProvider;
        private Provider<com.mitavio.booster.referrals.domain.interactor.link.CreateInviteLinkInteractor> createInviteLinkInteractorProvider;
        private Provider<com.mitavio.booster.referrals.domain.interactor.SendInvitationInteractor> sendInvitationInteractorProvider;
        private Provider<com.mitavio.booster.referrals.domain.interactor.ObserveInvitationsInteractor> observeInvitationsInteractorProvider;
        private Provider<com.mitavio.booster.auth.data.firebase.FirebaseAuthSource> firebaseAuthSourceProvider;
        private Provider<com.mitavio.booster.referrals.data.source.auth.AuthDataSource> provideAuthDataSourceProvider;
        private Provider<com.mitavio.booster.referrals.data.source.auth.AuthDataRepository> authDataRepositoryProvider;
        private Provider<com.mitavio.booster.auth.data.AuthRepository> provideAuthRepositoryProvider;
        private Provider<com.mitavio.booster.referrals.domain.interactor.GetUserInteractor> getUserInteractorProvider;
        private Provider<com.mitavio.booster.referrals.domain.interactor.GetReferralLinkInteractor> getReferralLinkInteractorProvider;
        private Provider<com.mitavio.booster.referrals.data.source.promotions.firebase.PromotionMapper> promotionMapperProvider;
        private Provider<com.mitavio.booster.referrals.data.source.promotions.firebase.FirebasePromotionsSource> firebasePromotionsSourceProvider;
        private Provider<com.mitavio.booster.referrals.data.source.promotions.PromotionsDataSource> providePromotionsDataSourceProvider;
        private Provider<com.mitavio.booster.referrals.data.source.promotions.PromotionsDataRepository> promotionsDataRepositoryProvider;
        private Provider<com.mitavio.booster.referrals.domain.repository.PromotionsRepository> providePromotionsRepositoryProvider;
        private Provider<com.mitavio.booster.referrals.domain.interactor.GetPromotionsInteractor> getPromotionsInteractorProvider;
        private Provider<com.mitavio.booster.referrals.data.source.invitations.firebase.InvitationMapper> invitationMapperProvider;
        private Provider<com.mitavio.booster.referrals.data.source.invitations.firebase.FirebaseInvitationsSource> firebaseInvitationsSourceProvider;
        private Provider<com.mitavio.booster.referrals.data.source.invitations.InvitationsDataSource> provideInvitationsDataSourceProvider;
        private Provider<com.mitavio.booster.referrals.data.source.invitations.InvitationsDataRepository> invitationsDataRepositoryProvider;
        private Provider<com.mitavio.booster.referrals.domain.repository.InvitationsRepository> provideInvitationsRepositoryProvider;
        private Provider<com.mitavio.booster.referrals.domain.interactor.GetInvitationsInteractor> getInvitationsInteractorProvider;
        private Provider<com.mitavio.booster.referrals.domain.interactor.SaveInvitationInteractor> saveInvitationInteractorProvider;
        private Provider<com.mitavio.booster.referrals.data.source.rewards.firebase.RewardMapper> rewardMapperProvider;
        private Provider<com.mitavio.booster.referrals.data.source.rewards.firebase.FirebaseRewardsSource> firebaseRewardsSourceProvider;
        private Provider<com.mitavio.booster.referrals.data.source.rewards.RewardsDataSource> provideRewardsDataSourceProvider;
        private Provider<com.mitavio.booster.referrals.data.source.rewards.RewardsDataRepository> rewardsDataRepositoryProvider;
        private Provider<com.mitavio.booster.referrals.domain.repository.RewardsRepository> provideRewardsRepositoryProvider;
        private final com.mitavio.booster.referrals.di.ReferralsModule referralsModule;

        private ReferralsSubcomponent(com.mitavio.booster.referrals.di.ReferralsModule referralsModule) {
            this.referralsModule = Preconditions.checkNotNull(referralsModule);
            initialize();
        }

        /**
         * The auth chain is wired first because GetUserInteractor, SignInInteractor and
         * SignOutInteractor below all read provideAuthRepositoryProvider. The promotions,
         * invitations and rewards chains each follow the same order: mapper, Firebase source (over
         * the app-level database), data source from ReferralsModule, data repository, then the
         * repository interface from ReferralsModule. Each step needs the one before it to be
         * already assigned.
         */
        private void initialize() {
            firebaseAuthSourceProvider = DoubleCheck.provider(com.mitavio.booster.referrals.data.source.auth.firebase.FirebaseAuthSource_Factory.create(DaggerAppComponent.this.provideFirebaseAuthProvider));
            provideAuthDataSourceProvider = DoubleCheck.provider(com.mitavio.booster.referrals.di.ReferralsModule_ProvideAuthDataSourceFactory.create(referralsModule, firebaseAuthSourceProvider));
            authDataRepositoryProvider = DoubleCheck.provider(com.mitavio.booster.referrals.data.source.auth.AuthDataRepository_Factory.create(provideAuthDataSourceProvider));
            provideAuthRepositoryProvider = DoubleCheck.provider(com.mitavio.booster.referrals.di.ReferralsModule_ProvideAuthRepositoryFactory.create(referralsModule, authDataRepositoryProvider));
            getUserInteractorProvider = DoubleCheck.provider(com.mitavio.booster.referrals.domain.interactor.GetUserInteractor_Factory.create(provideAuthRepositoryProvider));
            // GetReferralLinkInteractor has no dependencies; it is still cached once per
            // ReferralsSubcomponent.
            getReferralLinkInteractorProvider = DoubleCheck.provider(com.mitavio.booster.referrals.domain.interactor.GetReferralLinkInteractor_Factory.create());
            promotionMapperProvider = DoubleCheck.provider(com.mitavio.booster.referrals.data.source.promotions.firebase.PromotionMapper_Factory.create(MembersInjectors.noOp()));
            firebasePromotionsSourceProvider = DoubleCheck.provider(com.mitavio.booster.referrals.data.source.promotions.firebase.FirebasePromotionsSource_Factory.create(DaggerAppComponent.this.provideFirebaseDatabaseProvider, promotionMapperProvider));
            providePromotionsDataSourceProvider = DoubleCheck.provider(com.mitavio.booster.referrals.di.ReferralsModule_ProvidePromotionsDataSourceFactory.create(referralsModule, firebasePromotionsSourceProvider));
            promotionsDataRepositoryProvider = DoubleCheck.provider(com.mitavio.booster.referrals.data.source.promotions.PromotionsDataRepository_Factory.create(providePromotionsDataSourceProvider));
            providePromotionsRepositoryProvider = DoubleCheck.provider(com.mitavio.booster.referrals.di.ReferralsModule_ProvidePromotionsRepositoryFactory.create(referralsModule, promotionsDataRepositoryProvider));
            getPromotionsInteractorProvider = DoubleCheck.provider(com.mitavio.booster.referrals.domain.interactor.GetPromotionsInteractor_Factory.create(providePromotionsRepositoryProvider));
            invitationMapperProvider = DoubleCheck.provider(com.mitavio.booster.referrals.data.source.invitations.firebase.InvitationMapper_Factory.create(MembersInjectors.noOp()));
            firebaseInvitationsSourceProvider = DoubleCheck.provider(com.mitavio.booster.referrals.data.source.invitations.firebase.FirebaseInvitationsSource_Factory.create(DaggerAppComponent.this.provideFirebaseDatabaseProvider, invitationMapperProvider));
            provideInvitationsDataSourceProvider = DoubleCheck.provider(com.mitavio.booster.referrals.di.ReferralsModule_ProvideInvitationsDataSourceFactory.create(referralsModule, firebaseInvitationsSourceProvider));
            invitationsDataRepositoryProvider = DoubleCheck.provider(com.mitavio.booster.referrals.data.source.invitations.InvitationsDataRepository_Factory.create(provideInvitationsDataSourceProvider));
            provideInvitationsRepositoryProvider = DoubleCheck.provider(com.mitavio.booster.referrals.di.ReferralsModule_ProvideInvitationsRepositoryFactory.create(referralsModule, invitationsDataRepositoryProvider));
            getInvitationsInteractorProvider = DoubleCheck.provider(com.mitavio.booster.referrals.domain.interactor.GetInvitationsInteractor_Factory.create(provideInvitationsRepositoryProvider));
            saveInvitationInteractorProvider = DoubleCheck.provider(com.mitavio.booster.referrals.domain.interactor.SaveInvitationInteractor_Factory.create(provideInvitationsRepositoryProvider));
            rewardMapperProvider = DoubleCheck.provider(com.mitavio.booster.referrals.data.source.rewards.firebase.RewardMapper_Factory.create(MembersInjectors.noOp()));
            firebaseRewardsSourceProvider = DoubleCheck.provider(com.mitavio.booster.referrals.data.source.rewards.firebase.FirebaseRewardsSource_Factory.create(DaggerAppComponent.this.provideFirebaseDatabaseProvider, rewardMapperProvider));
            provideRewardsDataSourceProvider = DoubleCheck.provider(com.mitavio.booster.referrals.di.ReferralsModule_ProvideRewardsDataSourceFactory.create(referralsModule, firebaseRewardsSourceProvider));
            rewardsDataRepositoryProvider = DoubleCheck.provider(com.mitavio.booster.referrals.data.source.rewards.RewardsDataRepository_Factory.create(provideRewardsDataSourceProvider));
            provideRewardsRepositoryProvider = DoubleCheck.provider(com.mitavio.booster.referrals.di.ReferralsModule_ProvideRewardsRepositoryFactory.create(referralsModule, rewardsDataRepositoryProvider));
            getRewardsInteractorProvider = DoubleCheck.provider(com.mitavio.booster.referrals.domain.interactor.GetRewardsInteractor_Factory.create(provideRewardsRepositoryProvider));
            // GetInviteStatusInteractor reads only the app-level AppStorage, not any referral
            // repository.
            getInviteStatusInteractorProvider = DoubleCheck.provider(com.mitavio.booster.referrals.domain.interactor.GetInviteStatusInteractor_Factory.create(DaggerAppComponent.this.appStorageProvider));
            claimRewardInteractorProvider = DoubleCheck.provider(com.mitavio.booster.referrals.domain.interactor.ClaimRewardInteractor_Factory.create(provideRewardsRepositoryProvider));
            getActivePromotionInteractorProvider = DoubleCheck.provider(com.mitavio.booster.referrals.domain.interactor.GetActivePromotionInteractor_Factory.create(providePromotionsRepositoryProvider));
            getRewardsCountInteractorProvider = DoubleCheck.provider(com.mitavio.booster.referrals.domain.interactor.GetRewardsCountInteractor_Factory.create(provideRewardsRepositoryProvider));
            signInInteractorProvider = DoubleCheck.provider(com.mitavio.booster.referrals.domain.interactor.SignInInteractor_Factory.create(provideAuthRepositoryProvider));
            signOutInteractorProvider = DoubleCheck.provider(com.mitavio.booster.referrals.domain.interactor.SignOutInteractor_Factory.create(provideAuthRepositoryProvider));
            firebaseInviteLinkGeneratorProvider = DoubleCheck.provider(com.mitavio.booster.referrals.domain.interactor.link.FirebaseInviteLinkGenerator_Factory.create());
            // ReferralsModule binds the cached FirebaseInviteLinkGenerator as InviteLinkGenerator;
            // CreateInviteLinkInteractor sees only the interface.
            provideInviteLinkGeneratorProvider = DoubleCheck.provider(com.mitavio.booster.referrals.di.ReferralsModule_ProvideInviteLinkGeneratorFactory.create(referralsModule, firebaseInviteLinkGeneratorProvider));
            createInviteLinkInteractorProvider = DoubleCheck.provider(com.mitavio.booster.referrals.domain.interactor.link.CreateInviteLinkInteractor_Factory.create(provideInviteLinkGeneratorProvider));
            // SendInvitationInteractor shares one invitations repository with the Get, Save and
            // Observe interactors of this subcomponent.
            sendInvitationInteractorProvider = DoubleCheck.provider(com.mitavio.booster.referrals.domain.interactor.SendInvitationInteractor_Factory.create(provideInvitationsRepositoryProvider, createInviteLinkInteractorProvider));
            observeInvitationsInteractorProvider = DoubleCheck.provider(com.mitavio.booster.referrals.domain.interactor.ObserveInvitationsInteractor_Factory.create(provideInvitationsRepositoryProvider));
        }

        /**
         * Uses the app-level members injector, so the handler receives the app-wide SessionManager
         * and nothing built by this subcomponent.
         */
        @Override
        public void inject(com.mitavio.booster.presentation.application.callbacks.ActivityLifecycleHandler handler) {
            DaggerAppComponent.this.activityLifecycleHandlerMembersInjector.injectMembers(handler);
        }

        @Override
        public com.mitavio.booster.di.component.CardInjector getCardComponent() {
            return new CardSubcomponent();
        }

        @Override
        public com.mitavio.booster.di.component.AppInviteReferralsCardViewInjector getAppInviteReferralsComponent() {
            return new AppInviteReferralsSubcomponent();
        }

        @Override
        public SpecialOffersActivityInjector plus(GoogleSignInModule googleSignInModule) {
            return new SpecialOffersSubcomponent(googleSignInModule);
        }

        @Override
        public com.mitavio.booster.di.component.MainScreenInjector plus(MainModule mainModule, GoogleSignInModule googleSignInModule, com.mitavio.booster.di.component.ActivityModule activityModule) {
            return new MainSubcomponent(mainModule, googleSignInModule, activityModule);
        }

        @Override
        public SpecialOfferAppInviteViewInjector getSpecialOfferAppInviteComponent() {
            return new AppInviteOfferSubcomponent();
        }

        private final class AppInviteOfferSubcomponent implements SpecialOfferAppInviteViewInjector {
            private Provider<com.mitavio.booster.presentation.offers.appInviteOffer.SpecialOfferAppInvitePresenter> specialOfferAppInvitePresenterProvider;
            private MembersInjector<SpecialOfferAppInviteView> specialOfferAppInviteViewMembersInjector;

            private AppInviteOfferSubcomponent() {
                initialize();
            }

            private void initialize() {
                // Takes eleven arguments by position: the no-op injector, the Tracker, then nine
                // referral interactors, all shared with the other nested subcomponents of this
                // ReferralsSubcomponent.
                specialOfferAppInvitePresenterProvider = DoubleCheck.provider(com.mitavio.booster.presentation.offers.appInviteOffer.SpecialOfferAppInvitePresenter_Factory.create(MembersInjectors.noOp(), DaggerAppComponent.this.provideTrackerProvider,
                        ReferralsSubcomponent.this.getUserInteractorProvider, ReferralsSubcomponent.this.signInInteractorProvider, ReferralsSubcomponent.this.signOutInteractorProvider, ReferralsSubcomponent.this.getReferralLinkInteractorProvider, ReferralsSubcomponent.this.sendInvitationInteractorProvider, ReferralsSubcomponent.this.observeInvitationsInteractorProvider, ReferralsSubcomponent.this.saveInvitationInteractorProvider,
                        ReferralsSubcomponent.this.claimRewardInteractorProvider, ReferralsSubcomponent.this.getInviteStatusInteractorProvider));
                specialOfferAppInviteViewMembersInjector = com.mitavio.booster.presentation.offers.appInviteOffer.SpecialOfferAppInviteView_MembersInjector.create(specialOfferAppInvitePresenterProvider);
            }

            @Override
            public void inject(SpecialOfferAppInviteView view) {
                specialOfferAppInviteViewMembersInjector.injectMembers(view);
            }
        }

        private final class MainSubcomponent implements com.mitavio.booster.di.component.MainScreenInjector {
            private Provider<com.mitavio.booster.load.main.MainDataLoader> mainDataLoaderProvider;
            private Provider<com.mitavio.booster.load.core.DataLoader> provideMainDataLoaderProvider;
            private Provider<com.mitavio.booster.presentation.main.MainPresenter> mainPresenterProvider;
            private Provider<GoogleSignInOptions> provideGoogleSignInOptionsProvider;
            private Provider<GoogleApiClient> provideGoogleApiClientProvider;
            private MembersInjector<MainActivity> mainActivityMembersInjector;
            private Provider<com.mitavio.booster.presentation.main.fragments.dashboard.DashboardPresenter> dashboardPresenterProvider;
            private Provider<com.mitavio.booster.util.navigation.Navigator> provideNavigatorProvider;
            private MembersInjector<DashboardFragment> dashboardFragmentMembersInjector;
            private final MainModule mainModule;
            private final GoogleSignInModule googleSignInModule;
            private final com.mitavio.booster.di.component.ActivityModule activityModule;

            private MainSubcomponent(MainModule mainModule, GoogleSignInModule googleSignInModule, com.mitavio.booster.di.component.ActivityModule activityModule) {
                this.mainModule = Preconditions.checkNotNull(mainModule);
                this.googleSignInModule = Preconditions.checkNotNull(googleSignInModule);
                this.activityModule = Preconditions.checkNotNull(activityModule);
                initialize();
            }

            private void initialize() {
                // MainDataLoader is built from the app Context, AppStorage and the shared
                // OffersInteractor; MainModule then binds it as DataLoader.
                mainDataLoaderProvider = DoubleCheck.provider(com.mitavio.booster.load.main.MainDataLoader_Factory.create(DaggerAppComponent.this.provideContextProvider, DaggerAppComponent.this.appStorageProvider, DaggerAppComponent.this.offersInteractorProvider));
                provideMainDataLoaderProvider = DoubleCheck.provider(MainModule_ProvideMainDataLoaderFactory.create(mainModule, mainDataLoaderProvider));
                mainPresenterProvider = DoubleCheck.provider(com.mitavio.booster.presentation.main.MainPresenter_Factory.create(MembersInjectors.noOp(), provideMainDataLoaderProvider));
                // Neither Google sign-in binding is cached. Every get() goes back to
                // GoogleSignInModule, and the options are fetched again each time a client is
                // built.
                provideGoogleSignInOptionsProvider = GoogleSignInModule_ProvideGoogleSignInOptionsFactory.create(googleSignInModule);
                provideGoogleApiClientProvider = GoogleSignInModule_ProvideGoogleApiClientFactory.create(googleSignInModule, provideGoogleSignInOptionsProvider);
                // MainActivity receives the same SessionManager and UsageCounter as the rest of
                // the app, plus a GoogleApiClient from this subcomponent's module.
                mainActivityMembersInjector = com.mitavio.booster.presentation.main.MainActivity_MembersInjector.create(mainPresenterProvider, DaggerAppComponent.this.usageCounterProvider, DaggerAppComponent.this.appStorageProvider, DaggerAppComponent.this.provideRemoteConfigProvider, provideGoogleApiClientProvider, DaggerAppComponent.this.sessionManagerProvider);
                dashboardPresenterProvider = DoubleCheck.provider(com.mitavio.booster.presentation.main.fragments.dashboard.DashboardPresenter_Factory.create(MembersInjectors.noOp(), DaggerAppComponent.this.provideTrackerProvider,
                        ReferralsSubcomponent.this.claimRewardInteractorProvider, ReferralsSubcomponent.this.getUserInteractorProvider, ReferralsSubcomponent.this.getInvitationsInteractorProvider, ReferralsSubcomponent.this.getReferralLinkInteractorProvider, ReferralsSubcomponent.this.getActivePromotionInteractorProvider, ReferralsSubcomponent.this.getRewardsCountInteractorProvider));
                // This Navigator comes from ActivityModule and is not cached, so each get() asks
                // the module again. MemorySubcomponent, JunkSubcomponent, AppsSubcomponent and
                // PostSubcomponent instead build a cached Navigator from an Activity.
                provideNavigatorProvider = com.mitavio.booster.di.component.ActivityModule_ProvideNavigatorFactory.create(activityModule);
                // DashboardFragment receives both the app-wide RemoteConfig and the AppModule
                // RemoteConfigSync.
                dashboardFragmentMembersInjector = com.mitavio.booster.presentation.main.fragments.dashboard.DashboardFragment_MembersInjector.create(DaggerAppComponent.this.appStorageProvider, DaggerAppComponent.this.provideRemoteConfigProvider, DaggerAppComponent.this.provideRemoteConfigSyncProvider, dashboardPresenterProvider,
                        provideNavigatorProvider);
            }

            @Override
            public void inject(MainActivity activity) {
                mainActivityMembersInjector.injectMembers(activity);
            }

            @Override
            public void inject(DashboardFragment fragment) {
                dashboardFragmentMembersInjector.injectMembers(fragment);
            }
        }

        /**
         * Its Google sign-in providers are separate from MainSubcomponent's, even when both take
         * the same GoogleSignInModule instance.
         */
        private final class SpecialOffersSubcomponent implements SpecialOffersActivityInjector {
            private Provider<com.mitavio.booster.presentation.offers.SpecialOffersPresenter> specialOffersPresenterProvider;
            private Provider<GoogleSignInOptions> provideGoogleSignInOptionsProvider;
            private Provider<GoogleApiClient> provideGoogleApiClientProvider;
            private MembersInjector<SpecialOffersActivity> specialOffersActivityMembersInjector;
            private final GoogleSignInModule googleSignInModule;

            private SpecialOffersSubcomponent(GoogleSignInModule googleSignInModule) {
                this.googleSignInModule = Preconditions.checkNotNull(googleSignInModule);
                initialize();
            }

            private void initialize() {
                specialOffersPresenterProvider = DoubleCheck.provider(com.mitavio.booster.presentation.offers.SpecialOffersPresenter_Factory.create(MembersInjectors.noOp(), DaggerAppComponent.this.provideTrackerProvider, ReferralsSubcomponent.this.getUserInteractorProvider,
                        ReferralsSubcomponent.this.claimRewardInteractorProvider));
                provideGoogleSignInOptionsProvider = GoogleSignInModule_ProvideGoogleSignInOptionsFactory.create(googleSignInModule);
                provideGoogleApiClientProvider = GoogleSignInModule_ProvideGoogleApiClientFactory.create(googleSignInModule, provideGoogleSignInOptionsProvider);
                // The presenter and the activity receive the same cached Tracker.
                specialOffersActivityMembersInjector = com.mitavio.booster.presentation.offers.SpecialOffersActivity_MembersInjector.create(specialOffersPresenterProvider, DaggerAppComponent.this.provideTrackerProvider, provideGoogleApiClientProvider);
            }

            @Override
            public void inject(SpecialOffersActivity activity) {
                specialOffersActivityMembersInjector.injectMembers(activity);
            }
        }

        private final class AppInviteReferralsSubcomponent implements com.mitavio.booster.di.component.AppInviteReferralsCardViewInjector {
            private Provider<com.mitavio.booster.presentation.main.cards.appInviteReferrals.AppInviteReferralsPresenter> appInviteReferralsPresenterProvider;
            private MembersInjector<AppInviteReferralsCardView> appInviteReferralsCardViewMembersInjector;

            private AppInviteReferralsSubcomponent() {
                initialize();
            }

            private void initialize() {
                appInviteReferralsPresenterProvider = DoubleCheck.provider(com.mitavio.booster.presentation.main.cards.appInviteReferrals.AppInviteReferralsPresenter_Factory.create(MembersInjectors.noOp(), DaggerAppComponent.this.provideTrackerProvider,
                        ReferralsSubcomponent.this.getUserInteractorProvider, ReferralsSubcomponent.this.getInvitationsInteractorProvider, ReferralsSubcomponent.this.saveInvitationInteractorProvider, ReferralsSubcomponent.this.getRewardsInteractorProvider, ReferralsSubcomponent.this.getInviteStatusInteractorProvider));
                appInviteReferralsCardViewMembersInjector = com.mitavio.booster.presentation.main.cards.appInviteReferrals.AppInviteReferralsCardView_MembersInjector.create(appInviteReferralsPresenterProvider);
            }

            @Override
            public void inject(AppInviteReferralsCardView view) {
                appInviteReferralsCardViewMembersInjector.injectMembers(view);
            }
        }

        /**
         * PromotionCardView and its presenter both receive the app-wide AppStorage.
         */
        private final class CardSubcomponent implements com.mitavio.booster.di.component.CardInjector {
            private Provider<com.mitavio.booster.presentation.main.cards.promotion.PromotionCardPresenter> promotionCardPresenterProvider;
            private MembersInjector<com.mitavio.booster.presentation.main.cards.promotion.PromotionCardView> promotionCardViewMembersInjector;

            private CardSubcomponent() {
                initialize();
            }

            private void initialize() {
                promotionCardPresenterProvider = DoubleCheck.provider(com.mitavio.booster.presentation.main.cards.promotion.PromotionCardPresenter_Factory.create(MembersInjectors.noOp(), DaggerAppComponent.this.provideTrackerProvider, ReferralsSubcomponent.this.getUserInteractorProvider,
                        ReferralsSubcomponent.this.getReferralLinkInteractorProvider, ReferralsSubcomponent.this.getPromotionsInteractorProvider, DaggerAppComponent.this.appStorageProvider));
                promotionCardViewMembersInjector = com.mitavio.booster.presentation.main.cards.promotion.PromotionCardView_MembersInjector.create(DaggerAppComponent.this.appStorageProvider, promotionCardPresenterProvider);
            }

            @Override
            public void inject(com.mitavio.booster.presentation.main.cards.promotion.PromotionCardView card) {
                promotionCardViewMembersInjector.injectMembers(card);
            }
        }
    }

    private final class PermissionsSubcomponent implements RequestPermissionsActivityInjector {
        private Provider<com.mitavio.booster.mvp.permissions.RequestPermissionsPresenter> requestPermissionsPresenterProvider;
        private MembersInjector<RequestPermissionsActivity> requestPermissionsActivityMembersInjector;
        private final RequestPermissionsModule requestPermissionsModule;

        private PermissionsSubcomponent(RequestPermissionsModule requestPermissionsModule) {
            this.requestPermissionsModule = Preconditions.checkNotNull(requestPermissionsModule);
            initialize();
        }

        private void initialize() {
            requestPermissionsPresenterProvider = DoubleCheck.provider(com.mitavio.booster.mvp.permissions.RequestPermissionsPresenter_Factory.create(MembersInjectors.noOp()));
            // PermissionsManager is app-wide; the presenter is cached once per subcomponent.
            requestPermissionsActivityMembersInjector = com.mitavio.booster.mvp.permissions.RequestPermissionsActivity_MembersInjector.create(DaggerAppComponent.this.appStorageProvider, DaggerAppComponent.this.providePermissionsManagerProvider, requestPermissionsPresenterProvider);
        }

        @Override
        public void inject(RequestPermissionsActivity activity) {
            requestPermissionsActivityMembersInjector.injectMembers(activity);
        }
    }

    private final class LoadingSubcomponent implements com.mitavio.booster.di.component.LoadingActivityInjector {
        private Provider<com.mitavio.booster.load.core.DataLoader> provideSetupLoaderProvider;
        private Provider<com.mitavio.booster.load.core.DataLoader> provideAppsLoaderProvider;
        private Provider<com.mitavio.booster.presentation.loading.LoadingPresenter> loadingPresenterProvider;
        private Provider<com.mitavio.booster.util.navigation.Navigator> provideNavigatorProvider;
        private MembersInjector<LoadingActivity> loadingActivityMembersInjector;
        private final LoadingModule loadingModule;
        private final com.mitavio.booster.di.component.ActivityModule activityModule;

        private LoadingSubcomponent(LoadingModule loadingModule, com.mitavio.booster.di.component.ActivityModule activityModule) {
            this.loadingModule = Preconditions.checkNotNull(loadingModule);
            this.activityModule = Preconditions.checkNotNull(activityModule);
            initialize();
        }

        private void initialize() {
            // There are two DataLoader bindings of the same raw type, both from LoadingModule and
            // both built from the app Context. LoadingPresenter takes them by position, setup
            // loader first and apps loader second. Swapping them compiles but hands each loader to
            // the other parameter.
            provideSetupLoaderProvider = DoubleCheck.provider(LoadingModule_ProvideSetupLoaderFactory.create(loadingModule, DaggerAppComponent.this.provideContextProvider));
            provideAppsLoaderProvider = DoubleCheck.provider(LoadingModule_ProvideAppsLoaderFactory.create(loadingModule, DaggerAppComponent.this.provideContextProvider));
            loadingPresenterProvider = DoubleCheck.provider(com.mitavio.booster.presentation.loading.LoadingPresenter_Factory.create(MembersInjectors.noOp(), DaggerAppComponent.this.appStorageProvider, provideSetupLoaderProvider, provideAppsLoaderProvider));
            provideNavigatorProvider = com.mitavio.booster.di.component.ActivityModule_ProvideNavigatorFactory.create(activityModule);
            loadingActivityMembersInjector = com.mitavio.booster.presentation.loading.LoadingActivity_MembersInjector.create(loadingPresenterProvider, DaggerAppComponent.this.appStorageProvider, provideNavigatorProvider);
        }

        @Override
        public void inject(LoadingActivity activity) {
            loadingActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * MemoryActivityModule is passed to BaseActivityModule_ProvideActivityFactory, so it must be a
     * BaseActivityModule. The cached Activity from it feeds a cached Navigator, one per
     * MemorySubcomponent.
     */
    private final class MemorySubcomponent implements com.mitavio.booster.di.component.MemoryActivityInjector {
        private Provider<com.mitavio.booster.domain.interactor.analysis.AnalysisInteractor> analysisInteractorProvider;
        private Provider<com.mitavio.booster.presentation.analysis.AnalysisPresenter> analysisPresenterProvider;
        private Provider<Activity> provideActivityProvider;
        private Provider<com.mitavio.booster.util.navigation.Navigator> navigatorProvider;
        private MembersInjector<MemoryActivity> memoryActivityMembersInjector;
        private final MemoryActivityModule memoryActivityModule;

        private MemorySubcomponent(MemoryActivityModule memoryActivityModule) {
            this.memoryActivityModule = Preconditions.checkNotNull(memoryActivityModule);
            initialize();
        }

        private void initialize() {
            analysisInteractorProvider = DoubleCheck.provider(com.mitavio.booster.domain.interactor.analysis.AnalysisInteractor_Factory.create(DaggerAppComponent.this.raterPreferencesProvider));
            // AnalysisPresenter is not cached, so each get() builds a new presenter. All of them
            // share the one AnalysisInteractor cached above. JunkSubcomponent and
            // AnalysisSubcomponent follow the same pattern, each with its own AnalysisInteractor
            // over the app-wide RaterPreferences.
            analysisPresenterProvider = com.mitavio.booster.presentation.analysis.AnalysisPresenter_Factory.create(MembersInjectors.noOp(), DaggerAppComponent.this.provideTrackerProvider, analysisInteractorProvider);
            provideActivityProvider = DoubleCheck.provider(com.mitavio.booster.di.module.BaseActivityModule_ProvideActivityFactory.create(memoryActivityModule));
            navigatorProvider = DoubleCheck.provider(com.mitavio.booster.util.navigation.Navigator_Factory.create(provideActivityProvider));
            // MemoryActivity receives the app memory event bus, the same bus the memory service
            // side uses.
            memoryActivityMembersInjector = com.mitavio.booster.presentation.memory.MemoryActivity_MembersInjector.create(analysisPresenterProvider, DaggerAppComponent.this.appStorageProvider, navigatorProvider, DaggerAppComponent.this.provideMemoryEventBusProvider);
        }

        @Override
        public void inject(MemoryActivity activity) {
            memoryActivityMembersInjector.injectMembers(activity);
        }
    }

    private final class JunkSubcomponent implements com.mitavio.booster.di.component.JunkActivityInjector {
        private Provider<com.mitavio.booster.domain.interactor.analysis.AnalysisInteractor> analysisInteractorProvider;
        private Provider<com.mitavio.booster.presentation.analysis.AnalysisPresenter> analysisPresenterProvider;
        private Provider<Activity> provideActivityProvider;
        private Provider<com.mitavio.booster.util.navigation.Navigator> navigatorProvider;
        private MembersInjector<JunkActivity> junkActivityMembersInjector;
        private final JunkActivityModule junkActivityModule;

        private JunkSubcomponent(JunkActivityModule junkActivityModule) {
            this.junkActivityModule = Preconditions.checkNotNull(junkActivityModule);
            initialize();
        }

        private void initialize() {
            analysisInteractorProvider = DoubleCheck.provider(com.mitavio.booster.domain.interactor.analysis.AnalysisInteractor_Factory.create(DaggerAppComponent.this.raterPreferencesProvider));
            analysisPresenterProvider = com.mitavio.booster.presentation.analysis.AnalysisPresenter_Factory.create(MembersInjectors.noOp(), DaggerAppComponent.this.provideTrackerProvider, analysisInteractorProvider);
            provideActivityProvider = DoubleCheck.provider(com.mitavio.booster.di.module.BaseActivityModule_ProvideActivityFactory.create(junkActivityModule));
            navigatorProvider = DoubleCheck.provider(com.mitavio.booster.util.navigation.Navigator_Factory.create(provideActivityProvider));
            // JunkActivity receives the app junk event bus, the same bus JunkScanner and
            // JunkCleaner hold.
            junkActivityMembersInjector = com.mitavio.booster.presentation.junk.JunkActivity_MembersInjector.create(analysisPresenterProvider, DaggerAppComponent.this.appStorageProvider, navigatorProvider, DaggerAppComponent.this.provideJunkEventBusProvider);
        }

        @Override
        public void inject(JunkActivity activity) {
            junkActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * Neither the deep-link loader nor the GoogleApiClient is cached. The client here comes from
     * AppInvitesApiModule, not GoogleSignInModule.
     */
    private final class DeepLinkSubcomponent implements com.mitavio.booster.di.component.DeepLinkActivityInjector {
        private Provider<com.mitavio.booster.load.core.DataLoader<com.mitavio.booster.load.deeplink.DeepLinkData>> provideDeepLinkLoaderProvider;
        private Provider<com.mitavio.booster.presentation.deepLink.DeepLinkPresenter> deepLinkPresenterProvider;
        private Provider<GoogleApiClient> provideGoogleApiClientProvider;
        private MembersInjector<DeepLinkActivity> deepLinkActivityMembersInjector;
        private final com.mitavio.booster.di.module.DeepLinkModule deepLinkModule;
        private final com.mitavio.booster.di.module.AppInvitesApiModule appInvitesApiModule;

        private DeepLinkSubcomponent(com.mitavio.booster.di.module.DeepLinkModule deepLinkModule, com.mitavio.booster.di.module.AppInvitesApiModule appInvitesApiModule) {
            this.deepLinkModule = Preconditions.checkNotNull(deepLinkModule);
            this.appInvitesApiModule = Preconditions.checkNotNull(appInvitesApiModule);
            initialize();
        }

        private void initialize() {
            provideDeepLinkLoaderProvider = com.mitavio.booster.di.module.DeepLinkModule_ProvideDeepLinkLoaderFactory.create(deepLinkModule);
            deepLinkPresenterProvider = DoubleCheck.provider(com.mitavio.booster.presentation.deepLink.DeepLinkPresenter_Factory.create(MembersInjectors.noOp(), provideDeepLinkLoaderProvider));
            provideGoogleApiClientProvider = com.mitavio.booster.di.module.AppInvitesApiModule_ProvideGoogleApiClientFactory.create(appInvitesApiModule);
            deepLinkActivityMembersInjector = com.mitavio.booster.presentation.deepLink.DeepLinkActivity_MembersInjector.create(deepLinkPresenterProvider, provideGoogleApiClientProvider);
        }

        @Override
        public void inject(DeepLinkActivity activity) {
            deepLinkActivityMembersInjector.injectMembers(activity);
        }
    }

    private final class AppsSubcomponent implements com.mitavio.booster.di.component.AppsActivityInjector {
        private Provider<AppsAdapter> appsAdapterProvider;
        private Provider<Activity> provideActivityProvider;
        private Provider<com.mitavio.booster.core.common.AppActions> provideAppActionsProvider;
        private Provider<com.mitavio.booster.data.source.local.InstalledAppsLocalSource> installedAppsLocalSourceProvider;
        private Provider<com.mitavio.booster.data.source.local.InstalledAppsSource> provideInstalledAppsSourceProvider;
        private Provider<com.mitavio.booster.data.InstalledAppsDataRepository> installedAppsDataRepositoryProvider;
        private Provider<com.mitavio.booster.domain.repository.InstalledAppsRepository> provideInstalledAppsRepositoryProvider;
        private Provider<com.mitavio.booster.domain.interactor.apps.GetInstalledAppsInteractor> getInstalledAppsInteractorProvider;
        private Provider<com.mitavio.booster.presentation.apps.AppsPresenter> appsPresenterProvider;
        private Provider<com.mitavio.booster.util.navigation.Navigator> navigatorProvider;
        private MembersInjector<AppsActivity> appsActivityMembersInjector;
        private final com.mitavio.booster.di.module.AppsModule appsModule;

        private AppsSubcomponent(com.mitavio.booster.di.module.AppsModule appsModule) {
            this.appsModule = Preconditions.checkNotNull(appsModule);
            initialize();
        }

        private void initialize() {
            // AppsAdapter is built from the app Context, not the Activity, and is cached per
            // subcomponent.
            appsAdapterProvider = DoubleCheck.provider(com.mitavio.booster.presentation.apps.adapter.AppsAdapter_Factory.create(MembersInjectors.noOp(), DaggerAppComponent.this.provideContextProvider));
            provideActivityProvider = DoubleCheck.provider(com.mitavio.booster.di.module.BaseActivityModule_ProvideActivityFactory.create(appsModule));
            // AppActions is not cached, but each one is built over the same cached Activity.
            provideAppActionsProvider = com.mitavio.booster.di.module.AppsModule_ProvideAppActionsFactory.create(appsModule, provideActivityProvider);
            installedAppsLocalSourceProvider = DoubleCheck.provider(com.mitavio.booster.data.source.local.InstalledAppsLocalSource_Factory.create(DaggerAppComponent.this.provideContextProvider));
            provideInstalledAppsSourceProvider = DoubleCheck.provider(com.mitavio.booster.di.module.AppsModule_ProvideInstalledAppsSourceFactory.create(appsModule, installedAppsLocalSourceProvider));
            // This factory is not cached, but its only consumer on the next line is the cached
            // module binding. There is therefore one effective InstalledAppsRepository per
            // AppsSubcomponent.
            installedAppsDataRepositoryProvider = com.mitavio.booster.data.InstalledAppsDataRepository_Factory.create(provideInstalledAppsSourceProvider);
            provideInstalledAppsRepositoryProvider = DoubleCheck.provider(com.mitavio.booster.di.module.AppsModule_ProvideInstalledAppsRepositoryFactory.create(appsModule, installedAppsDataRepositoryProvider));
            getInstalledAppsInteractorProvider = DoubleCheck.provider(com.mitavio.booster.domain.interactor.apps.GetInstalledAppsInteractor_Factory.create(provideInstalledAppsRepositoryProvider));
            appsPresenterProvider = DoubleCheck.provider(com.mitavio.booster.presentation.apps.AppsPresenter_Factory.create(MembersInjectors.noOp(), provideAppActionsProvider, DaggerAppComponent.this.provideTrackerProvider, getInstalledAppsInteractorProvider));
            navigatorProvider = DoubleCheck.provider(com.mitavio.booster.util.navigation.Navigator_Factory.create(provideActivityProvider));
            appsActivityMembersInjector = com.mitavio.booster.presentation.apps.AppsActivity_MembersInjector.create(DaggerAppComponent.this.appStorageProvider, appsAdapterProvider, appsPresenterProvider, navigatorProvider);
        }

        @Override
        public void inject(AppsActivity activity) {
            appsActivityMembersInjector.injectMembers(activity);
        }
    }

    private final class RaterSubcomponent implements com.mitavio.booster.di.component.AppRaterDialogActivityInjector {
        private MembersInjector<AppRaterDialogActivity> appRaterDialogActivityMembersInjector;

        private RaterSubcomponent() {
            initialize();
        }

        private void initialize() {
            appRaterDialogActivityMembersInjector = com.mitavio.booster.presentation.rater.AppRaterDialogActivity_MembersInjector.create(DaggerAppComponent.this.raterPreferencesProvider);
        }

        @Override
        public void inject(AppRaterDialogActivity activity) {
            appRaterDialogActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * This subcomponent repeats the apps data chain built in AppsServiceSubcomponent. Each
     * instance has its own mapper, CacheTimeout, AppsLocalSource and AppsDataRepository. Only the
     * Realm object, Context and TimeProvider come from the app component and are shared.
     */
    private final class AppPackageSubcomponent implements com.mitavio.booster.di.component.AppPackageServiceInjector {
        private Provider<com.mitavio.booster.data.entity.mapper.AppEntityMapper> appEntityMapperProvider;
        private Provider<com.lordavio.common.data.mapper.Mapper<com.mitavio.booster.data.entity.AppEntity, App>> provideAppMapperProvider;
        private Provider<com.mitavio.booster.data.source.local.CacheTimeout> provideCacheTimeoutProvider;
        private Provider<com.mitavio.booster.data.source.local.AppsLocalSource> appsLocalSourceProvider;
        private Provider<com.mitavio.booster.data.AppsDataSource> provideAppsDataSourceProvider;
        private Provider<com.mitavio.booster.data.usage.UsageStatsSource> usageStatsSourceProvider;
        private Provider<com.mitavio.booster.data.entity.mapper.UsageAppInfoMapper> usageAppInfoMapperProvider;
        private Provider<com.lordavio.common.data.mapper.ListMapper<UsageAppInfo, App>> provideUsageAppInfoMapperProvider;
        private Provider<com.mitavio.booster.data.AppsDataRepository> appsDataRepositoryProvider;
        private Provider<com.mitavio.booster.domain.repository.AppsRepository> provideAppsRepositoryProvider;
        private Provider<com.mitavio.booster.domain.interactor.apps.AddAppInteractor> addAppInteractorProvider;
        private Provider<com.mitavio.booster.domain.interactor.apps.RemoveAppInteractor> removeAppInteractorProvider;
        private MembersInjector<AppPackageService> appPackageServiceMembersInjector;
        private final AppsDataModule appsDataModule;

        private AppPackageSubcomponent(AppsDataModule appsDataModule) {
            this.appsDataModule = Preconditions.checkNotNull(appsDataModule);
            initialize();
        }

        private void initialize() {
            appEntityMapperProvider = DoubleCheck.provider(com.mitavio.booster.data.entity.mapper.AppEntityMapper_Factory.create(MembersInjectors.noOp()));
            provideAppMapperProvider = DoubleCheck.provider(AppsDataModule_ProvideAppMapperFactory.create(appsDataModule, appEntityMapperProvider));
            // The CacheTimeout is built from the app Context and the shared TimeProvider; it is
            // one per subcomponent.
            provideCacheTimeoutProvider = DoubleCheck.provider(AppsDataModule_ProvideCacheTimeoutFactory.create(appsDataModule, DaggerAppComponent.this.provideContextProvider, DaggerAppComponent.this.timeProviderProvider));
            appsLocalSourceProvider = DoubleCheck.provider(com.mitavio.booster.data.source.local.AppsLocalSource_Factory.create(MembersInjectors.noOp(), DaggerAppComponent.this.provideRealmProvider, provideAppMapperProvider, provideCacheTimeoutProvider));
            provideAppsDataSourceProvider = DoubleCheck.provider(AppsDataModule_ProvideAppsDataSourceFactory.create(appsDataModule, appsLocalSourceProvider));
            usageStatsSourceProvider = DoubleCheck.provider(com.mitavio.booster.data.usage.UsageStatsSource_Factory.create(DaggerAppComponent.this.provideContextProvider));
            usageAppInfoMapperProvider = DoubleCheck.provider(com.mitavio.booster.data.entity.mapper.UsageAppInfoMapper_Factory.create(MembersInjectors.noOp(), DaggerAppComponent.this.provideContextProvider));
            provideUsageAppInfoMapperProvider = DoubleCheck.provider(AppsDataModule_ProvideUsageAppInfoMapperFactory.create(appsDataModule, usageAppInfoMapperProvider));
            // AppsDataRepository takes the data source, usage stats source and usage mapper by
            // position; their types differ.
            appsDataRepositoryProvider = DoubleCheck.provider(com.mitavio.booster.data.AppsDataRepository_Factory.create(provideAppsDataSourceProvider, usageStatsSourceProvider, provideUsageAppInfoMapperProvider));
            provideAppsRepositoryProvider = DoubleCheck.provider(AppsDataModule_ProvideAppsRepositoryFactory.create(appsDataModule, appsDataRepositoryProvider));
            // The add and remove interactors share one AppsRepository.
            addAppInteractorProvider = DoubleCheck.provider(com.mitavio.booster.domain.interactor.apps.AddAppInteractor_Factory.create(provideAppsRepositoryProvider));
            removeAppInteractorProvider = DoubleCheck.provider(com.mitavio.booster.domain.interactor.apps.RemoveAppInteractor_Factory.create(provideAppsRepositoryProvider));
            appPackageServiceMembersInjector = com.mitavio.booster.services.AppPackageService_MembersInjector.create(addAppInteractorProvider, removeAppInteractorProvider, DaggerAppComponent.this.provideTrackerProvider);
        }

        @Override
        public void inject(AppPackageService service) {
            appPackageServiceMembersInjector.injectMembers(service);
        }
    }

    private final class AnalysisSubcomponent implements com.mitavio.booster.di.component.AnalysisActivityInjector {
        private Provider<com.mitavio.booster.domain.interactor.analysis.AnalysisInteractor> analysisInteractorProvider;
        private Provider<com.mitavio.booster.presentation.analysis.AnalysisPresenter> analysisPresenterProvider;
        private Provider<com.mitavio.booster.util.navigation.Navigator> provideNavigatorProvider;
        private MembersInjector<AnalysisActivity> analysisActivityMembersInjector;
        private final com.mitavio.booster.di.component.ActivityModule activityModule;

        private AnalysisSubcomponent(com.mitavio.booster.di.component.ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            initialize();
        }

        private void initialize() {
            analysisInteractorProvider = DoubleCheck.provider(com.mitavio.booster.domain.interactor.analysis.AnalysisInteractor_Factory.create(DaggerAppComponent.this.raterPreferencesProvider));
            analysisPresenterProvider = com.mitavio.booster.presentation.analysis.AnalysisPresenter_Factory.create(MembersInjectors.noOp(), DaggerAppComponent.this.provideTrackerProvider, analysisInteractorProvider);
            provideNavigatorProvider = com.mitavio.booster.di.component.ActivityModule_ProvideNavigatorFactory.create(activityModule);
            analysisActivityMembersInjector = com.mitavio.booster.presentation.analysis.AnalysisActivity_MembersInjector.create(analysisPresenterProvider, DaggerAppComponent.this.appStorageProvider, provideNavigatorProvider);
        }

        @Override
        public void inject(AnalysisActivity activity) {
            analysisActivityMembersInjector.injectMembers(activity);
        }
    }

    private final class WhatsAppServiceSubcomponent implements WhatsAppServiceInjector {
        private Provider<com.mitavio.booster.data.entity.mapper.WhatsAppFileEntityMapper> whatsAppFileEntityMapperProvider;
        private Provider<com.lordavio.common.data.mapper.Mapper<com.mitavio.booster.data.entity.WhatsAppFileEntity, AnalysisItem>> provideWhatsAppFileMapperProvider;
        private Provider<com.mitavio.booster.data.source.local.CacheTimeout> provideCacheTimeoutProvider;
        private Provider<com.mitavio.booster.data.source.local.WhatsAppLocalSource> whatsAppLocalSourceProvider;
        private Provider<com.mitavio.booster.data.WhatsAppDataSource> provideWhatsAppDataSourceProvider;
        private Provider<com.mitavio.booster.data.WhatsAppDataRepository> whatsAppDataRepositoryProvider;
        private Provider<com.mitavio.booster.domain.repository.WhatsAppRepository> provideWhatsAppRepositoryProvider;
        private Provider<com.mitavio.booster.domain.interactor.whatsapp.WhatsAppScanInteractor> whatsAppScanInteractorProvider;
        private Provider<com.mitavio.booster.core.whatsApp.internal.WhatsAppFileCleaner> whatsAppFileCleanerProvider;
        private Provider<com.mitavio.booster.core.whatsApp.internal.WhatsAppCleaner> provideWhatsAppCleanerProvider;
        private Provider<com.mitavio.booster.core.whatsApp.WhatsAppCoreTask> whatsAppCoreTaskProvider;
        private Provider<com.mitavio.booster.core.common.CoreTask> provideWhatsAppTaskProvider;
        private MembersInjector<WhatsAppService> whatsAppServiceMembersInjector;
        private final WhatsAppServiceModule whatsAppServiceModule;
        private final WhatsAppDataModule whatsAppDataModule;

        private WhatsAppServiceSubcomponent(WhatsAppServiceModule whatsAppServiceModule, WhatsAppDataModule whatsAppDataModule) {
            this.whatsAppServiceModule = Preconditions.checkNotNull(whatsAppServiceModule);
            this.whatsAppDataModule = Preconditions.checkNotNull(whatsAppDataModule);
            initialize();
        }

        private void initialize() {
            whatsAppFileEntityMapperProvider = DoubleCheck.provider(com.mitavio.booster.data.entity.mapper.WhatsAppFileEntityMapper_Factory.create(MembersInjectors.noOp()));
            provideWhatsAppFileMapperProvider = DoubleCheck.provider(WhatsAppDataModule_ProvideWhatsAppFileMapperFactory.create(whatsAppDataModule, whatsAppFileEntityMapperProvider));
            provideCacheTimeoutProvider = DoubleCheck.provider(WhatsAppDataModule_ProvideCacheTimeoutFactory.create(whatsAppDataModule, DaggerAppComponent.this.provideContextProvider, DaggerAppComponent.this.timeProviderProvider));
            whatsAppLocalSourceProvider = DoubleCheck.provider(com.mitavio.booster.data.source.local.WhatsAppLocalSource_Factory.create(MembersInjectors.noOp(), DaggerAppComponent.this.provideRealmProvider, provideWhatsAppFileMapperProvider, provideCacheTimeoutProvider));
            provideWhatsAppDataSourceProvider = DoubleCheck.provider(WhatsAppDataModule_ProvideWhatsAppDataSourceFactory.create(whatsAppDataModule, whatsAppLocalSourceProvider));
            // This repository combines the per-subcomponent local data source with the app-level
            // concrete WhatsAppGroupSource. That group source object is also the one
            // JunkSourcesModule is given when building the junk repository's WhatsApp source.
            whatsAppDataRepositoryProvider = DoubleCheck.provider(com.mitavio.booster.data.WhatsAppDataRepository_Factory.create(provideWhatsAppDataSourceProvider, DaggerAppComponent.this.whatsAppGroupSourceProvider));
            provideWhatsAppRepositoryProvider = DoubleCheck.provider(WhatsAppDataModule_ProvideWhatsAppRepositoryFactory.create(whatsAppDataModule, whatsAppDataRepositoryProvider));
            whatsAppScanInteractorProvider = DoubleCheck.provider(com.mitavio.booster.domain.interactor.whatsapp.WhatsAppScanInteractor_Factory.create(provideWhatsAppRepositoryProvider));
            whatsAppFileCleanerProvider = DoubleCheck.provider(com.mitavio.booster.core.whatsApp.internal.WhatsAppFileCleaner_Factory.create(DaggerAppComponent.this.provideContextProvider));
            provideWhatsAppCleanerProvider = DoubleCheck.provider(WhatsAppServiceModule_ProvideWhatsAppCleanerFactory.create(whatsAppServiceModule, whatsAppFileCleanerProvider));
            whatsAppCoreTaskProvider = DoubleCheck.provider(com.mitavio.booster.core.whatsApp.WhatsAppCoreTask_Factory.create(DaggerAppComponent.this.provideCoreTrackerProvider, whatsAppScanInteractorProvider, provideWhatsAppCleanerProvider));
            provideWhatsAppTaskProvider = DoubleCheck.provider(WhatsAppServiceModule_ProvideWhatsAppTaskFactory.create(whatsAppServiceModule, whatsAppCoreTaskProvider));
            // WhatsAppService receives the task and also the same cached data source the
            // repository uses.
            whatsAppServiceMembersInjector = com.mitavio.booster.core.whatsApp.WhatsAppService_MembersInjector.create(provideWhatsAppTaskProvider, provideWhatsAppDataSourceProvider);
        }

        @Override
        public void inject(WhatsAppService service) {
            whatsAppServiceMembersInjector.injectMembers(service);
        }
    }

    private final class MemoryServiceSubcomponent implements com.mitavio.booster.di.component.MemoryServiceInjector {
        private Provider<com.mitavio.booster.core.memory.internal.process.AndroidProcessSource> androidProcessSourceProvider;
        private Provider<com.mitavio.booster.core.memory.internal.process.ProcessSource> provideProcessSourceProvider;
        private Provider<com.mitavio.booster.core.memory.internal.running.RunningAppsSourceImpl> runningAppsSourceImplProvider;
        private Provider<com.mitavio.booster.core.memory.internal.running.RunningAppsSource> provideRunningAppsSourceProvider;
        private Provider<ActivityManager> provideActivityManagerProvider;
        private Provider<com.mitavio.booster.core.memory.internal.boost.MemoryScanner> memoryScannerProvider;
        private Provider<com.mitavio.booster.core.memory.ram.AndroidRamInfo> androidRamInfoProvider;
        private Provider<com.mitavio.booster.core.memory.ram.RamInfo> provideRamInfoProvider;
        private Provider<com.mitavio.booster.core.memory.internal.interactor.MemoryCleaner> memoryCleanerProvider;
        private Provider<com.mitavio.booster.core.memory.notification.AndroidMemoryNotifier> androidMemoryNotifierProvider;
        private Provider<com.mitavio.booster.core.memory.notification.MemoryNotifier> provideMemoryNotifierProvider;
        private Provider<com.mitavio.booster.core.memory.MemoryCoreTask> memoryCoreTaskProvider;
        private Provider<com.mitavio.booster.core.common.CoreTask> provideMemoryTaskProvider;
        private MembersInjector<MemoryService> memoryServiceMembersInjector;
        private final MemoryServiceModule memoryServiceModule;

        private MemoryServiceSubcomponent(MemoryServiceModule memoryServiceModule) {
            this.memoryServiceModule = Preconditions.checkNotNull(memoryServiceModule);
            initialize();
        }

        private void initialize() {
            androidProcessSourceProvider = DoubleCheck.provider(com.mitavio.booster.core.memory.internal.process.AndroidProcessSource_Factory.create(DaggerAppComponent.this.provideContextProvider));
            provideProcessSourceProvider = DoubleCheck.provider(MemoryServiceModule_ProvideProcessSourceFactory.create(memoryServiceModule, androidProcessSourceProvider));
            runningAppsSourceImplProvider = DoubleCheck.provider(com.mitavio.booster.core.memory.internal.running.RunningAppsSourceImpl_Factory.create(provideProcessSourceProvider));
            provideRunningAppsSourceProvider = DoubleCheck.provider(MemoryServiceModule_ProvideRunningAppsSourceFactory.create(memoryServiceModule, runningAppsSourceImplProvider));
            // ActivityManager is not cached; each get() asks MemoryServiceModule again.
            // MemoryScanner and MemoryCleaner are both handed this same provider.
            provideActivityManagerProvider = MemoryServiceModule_ProvideActivityManagerFactory.create(memoryServiceModule, DaggerAppComponent.this.provideContextProvider);
            // MemoryScanner and MemoryCleaner (below) share the cached RunningAppsSource of this
            // subcomponent and the app-wide memory event bus.
            memoryScannerProvider = DoubleCheck.provider(com.mitavio.booster.core.memory.internal.boost.MemoryScanner_Factory.create(provideRunningAppsSourceProvider, provideActivityManagerProvider, DaggerAppComponent.this.provideMemoryEventBusProvider));
            androidRamInfoProvider = DoubleCheck.provider(com.mitavio.booster.core.memory.ram.AndroidRamInfo_Factory.create(DaggerAppComponent.this.provideContextProvider));
            provideRamInfoProvider = DoubleCheck.provider(MemoryServiceModule_ProvideRamInfoFactory.create(memoryServiceModule, androidRamInfoProvider));
            memoryCleanerProvider = DoubleCheck.provider(com.mitavio.booster.core.memory.internal.boost.MemoryCleaner_Factory.create(DaggerAppComponent.this.provideContextProvider, provideRunningAppsSourceProvider, provideActivityManagerProvider, DaggerAppComponent.this.provideMemoryEventBusProvider));
            androidMemoryNotifierProvider = DoubleCheck.provider(com.mitavio.booster.core.memory.notification.AndroidMemoryNotifier_Factory.create(DaggerAppComponent.this.provideContextProvider));
            provideMemoryNotifierProvider = DoubleCheck.provider(MemoryServiceModule_ProvideMemoryNotifierFactory.create(memoryServiceModule, androidMemoryNotifierProvider));
            // MemoryCoreTask gets the core (error-reporting) tracker, not the composite one.
            memoryCoreTaskProvider = DoubleCheck.provider(com.mitavio.booster.core.memory.MemoryCoreTask_Factory.create(DaggerAppComponent.this.provideCoreTrackerProvider, memoryScannerProvider, provideRamInfoProvider, memoryCleanerProvider, provideMemoryNotifierProvider));
            provideMemoryTaskProvider = DoubleCheck.provider(MemoryServiceModule_ProvideMemoryTaskFactory.create(memoryServiceModule, memoryCoreTaskProvider));
            memoryServiceMembersInjector = com.mitavio.booster.core.memory.MemoryService_MembersInjector.create(provideMemoryTaskProvider);
        }

        @Override
        public void inject(MemoryService service) {
            memoryServiceMembersInjector.injectMembers(service);
        }
    }

    private final class JunkServiceSubcomponent implements com.mitavio.booster.di.component.JunkServiceInjector {
        private Provider<com.mitavio.booster.core.junk.storage.AndroidStorageInfo> androidStorageInfoProvider;
        private Provider<com.mitavio.booster.core.junk.storage.StorageInfo> provideStorageInfoProvider;
        private Provider<com.mitavio.booster.core.junk.notification.AndroidJunkNotifier> androidJunkNotifierProvider;
        private Provider<com.mitavio.booster.core.junk.notification.JunkNotifier> provideJunkNotifierProvider;
        private Provider<com.mitavio.booster.core.junk.JunkCoreTask> junkCoreTaskProvider;
        private Provider<com.mitavio.booster.core.common.CoreTask> provideJunkTaskProvider;
        private MembersInjector<JunkService> junkServiceMembersInjector;
        private final JunkServiceModule junkServiceModule;

        private JunkServiceSubcomponent(JunkServiceModule junkServiceModule) {
            this.junkServiceModule = Preconditions.checkNotNull(junkServiceModule);
            initialize();
        }

        private void initialize() {
            androidStorageInfoProvider = DoubleCheck.provider(com.mitavio.booster.core.junk.storage.AndroidStorageInfo_Factory.create(DaggerAppComponent.this.provideContextProvider));
            provideStorageInfoProvider = DoubleCheck.provider(JunkServiceModule_ProvideStorageInfoFactory.create(junkServiceModule, androidStorageInfoProvider));
            androidJunkNotifierProvider = DoubleCheck.provider(com.mitavio.booster.core.junk.notification.AndroidJunkNotifier_Factory.create(DaggerAppComponent.this.provideContextProvider));
            provideJunkNotifierProvider = DoubleCheck.provider(JunkServiceModule_ProvideJunkNotifierFactory.create(junkServiceModule, androidJunkNotifierProvider));
            // JunkCoreTask mixes app-level objects with per-subcomponent ones. JunkStatusUseCase
            // and CleanJunkInteractor are app-wide, so every JunkService shares them. StorageInfo
            // and JunkNotifier are new for each JunkServiceSubcomponent.
            junkCoreTaskProvider = DoubleCheck.provider(com.mitavio.booster.core.junk.JunkCoreTask_Factory.create(DaggerAppComponent.this.provideCoreTrackerProvider, DaggerAppComponent.this.junkStatusUseCaseProvider, provideStorageInfoProvider, DaggerAppComponent.this.cleanJunkInteractorProvider, provideJunkNotifierProvider));
            provideJunkTaskProvider = DoubleCheck.provider(JunkServiceModule_ProvideJunkTaskFactory.create(junkServiceModule, junkCoreTaskProvider));
            junkServiceMembersInjector = com.mitavio.booster.core.junk.JunkService_MembersInjector.create(provideJunkTaskProvider);
        }

        @Override
        public void inject(JunkService service) {
            junkServiceMembersInjector.injectMembers(service);
        }
    }

    /**
     * This is the same apps data chain as AppPackageSubcomponent, built again here, so AppsService
     * and AppPackageService never share a repository instance. The Realm object underneath is
     * shared.
     */
    private final class AppsServiceSubcomponent implements com.mitavio.booster.di.component.AppsServiceInjector {
        private Provider<com.mitavio.booster.data.entity.mapper.AppEntityMapper> appEntityMapperProvider;
        private Provider<com.lordavio.common.data.mapper.Mapper<com.mitavio.booster.data.entity.AppEntity, App>> provideAppMapperProvider;
        private Provider<com.mitavio.booster.data.source.local.CacheTimeout> provideCacheTimeoutProvider;
        private Provider<com.mitavio.booster.data.source.local.AppsLocalSource> appsLocalSourceProvider;
        private Provider<com.mitavio.booster.data.AppsDataSource> provideAppsDataSourceProvider;
        private Provider<com.mitavio.booster.data.usage.UsageStatsSource> usageStatsSourceProvider;
        private Provider<com.mitavio.booster.data.entity.mapper.UsageAppInfoMapper> usageAppInfoMapperProvider;
        private Provider<com.lordavio.common.data.mapper.ListMapper<UsageAppInfo, App>> provideUsageAppInfoMapperProvider;
        private Provider<com.mitavio.booster.data.AppsDataRepository> appsDataRepositoryProvider;
        private Provider<com.mitavio.booster.domain.repository.AppsRepository> provideAppsRepositoryProvider;
        private Provider<com.mitavio.booster.domain.interactor.apps.GetAppsUsageInteractor> getAppsUsageInteractorProvider;
        private Provider<com.mitavio.booster.core.apps.notification.AndroidAppsNotifier> androidAppsNotifierProvider;
        private Provider<com.mitavio.booster.core.apps.notification.AppsNotifier> provideAppsNotifierProvider;
        private Provider<com.mitavio.booster.core.apps.AppsCoreTask> appsCoreTaskProvider;
        private Provider<com.mitavio.booster.core.common.CoreTask> provideAppsTaskProvider;
        private MembersInjector<AppsService> appsServiceMembersInjector;
        private final com.mitavio.booster.di.module.AppsServiceModule appsServiceModule;
        private final AppsDataModule appsDataModule;

        private AppsServiceSubcomponent(com.mitavio.booster.di.module.AppsServiceModule appsServiceModule, AppsDataModule appsDataModule) {
            this.appsServiceModule = Preconditions.checkNotNull(appsServiceModule);
            this.appsDataModule = Preconditions.checkNotNull(appsDataModule);
            initialize();
        }

        private void initialize() {
            appEntityMapperProvider = DoubleCheck.provider(com.mitavio.booster.data.entity.mapper.AppEntityMapper_Factory.create(MembersInjectors.noOp()));
            provideAppMapperProvider = DoubleCheck.provider(AppsDataModule_ProvideAppMapperFactory.create(appsDataModule, appEntityMapperProvider));
            provideCacheTimeoutProvider = DoubleCheck.provider(AppsDataModule_ProvideCacheTimeoutFactory.create(appsDataModule, DaggerAppComponent.this.provideContextProvider, DaggerAppComponent.this.timeProviderProvider));
            appsLocalSourceProvider = DoubleCheck.provider(com.mitavio.booster.data.source.local.AppsLocalSource_Factory.create(MembersInjectors.noOp(), DaggerAppComponent.this.provideRealmProvider, provideAppMapperProvider, provideCacheTimeoutProvider));
            provideAppsDataSourceProvider = DoubleCheck.provider(AppsDataModule_ProvideAppsDataSourceFactory.create(appsDataModule, appsLocalSourceProvider));
            usageStatsSourceProvider = DoubleCheck.provider(com.mitavio.booster.data.usage.UsageStatsSource_Factory.create(DaggerAppComponent.this.provideContextProvider));
            usageAppInfoMapperProvider = DoubleCheck.provider(com.mitavio.booster.data.entity.mapper.UsageAppInfoMapper_Factory.create(MembersInjectors.noOp(), DaggerAppComponent.this.provideContextProvider));
            provideUsageAppInfoMapperProvider = DoubleCheck.provider(AppsDataModule_ProvideUsageAppInfoMapperFactory.create(appsDataModule, usageAppInfoMapperProvider));
            appsDataRepositoryProvider = DoubleCheck.provider(com.mitavio.booster.data.AppsDataRepository_Factory.create(provideAppsDataSourceProvider, usageStatsSourceProvider, provideUsageAppInfoMapperProvider));
            provideAppsRepositoryProvider = DoubleCheck.provider(AppsDataModule_ProvideAppsRepositoryFactory.create(appsDataModule, appsDataRepositoryProvider));
            getAppsUsageInteractorProvider = DoubleCheck.provider(com.mitavio.booster.domain.interactor.apps.GetAppsUsageInteractor_Factory.create(provideAppsRepositoryProvider));
            androidAppsNotifierProvider = DoubleCheck.provider(com.mitavio.booster.core.apps.notification.AndroidAppsNotifier_Factory.create(DaggerAppComponent.this.provideContextProvider));
            provideAppsNotifierProvider = DoubleCheck.provider(com.mitavio.booster.di.module.AppsServiceModule_ProvideAppsNotifierFactory.create(appsServiceModule, androidAppsNotifierProvider));
            appsCoreTaskProvider = DoubleCheck.provider(com.mitavio.booster.core.apps.AppsCoreTask_Factory.create(DaggerAppComponent.this.provideCoreTrackerProvider, getAppsUsageInteractorProvider, provideAppsNotifierProvider));
            provideAppsTaskProvider = DoubleCheck.provider(com.mitavio.booster.di.module.AppsServiceModule_ProvideAppsTaskFactory.create(appsServiceModule, appsCoreTaskProvider));
            appsServiceMembersInjector = com.mitavio.booster.core.apps.AppsService_MembersInjector.create(provideAppsTaskProvider);
        }

        @Override
        public void inject(AppsService service) {
            appsServiceMembersInjector.injectMembers(service);
        }
    }

    private final class ReceiverSubcomponent implements PackageReceiverSource {
        private Provider<com.mitavio.booster.domain.interactor.PackageEventInteractor> packageEventInteractorProvider;
        private MembersInjector<PackageReceiver> packageReceiverMembersInjector;

        private ReceiverSubcomponent() {
            initialize();
        }

        private void initialize() {
            packageEventInteractorProvider = DoubleCheck.provider(com.mitavio.booster.domain.interactor.PackageEventInteractor_Factory.create(DaggerAppComponent.this.appStorageProvider));
            packageReceiverMembersInjector = com.mitavio.booster.receivers.PackageReceiver_MembersInjector.create(packageEventInteractorProvider);
        }

        @Override
        public void inject(PackageReceiver receiver) {
            packageReceiverMembersInjector.injectMembers(receiver);
        }

        /**
         * Returns the same cached interactor that inject(PackageReceiver) uses in this
         * subcomponent instance.
         */
        @Override
        public com.mitavio.booster.domain.interactor.PackageEventInteractor getPackageEventInteractor() {
            return packageEventInteractorProvider.get();
        }
    }

    /**
     * Parent for the Tips, Help, Post and BoardService subcomponents. They share its post and
     * status repositories only when they come from the same BoardSubcomponent instance.
     */
    private final class BoardSubcomponent implements SubcomponentFactory {
        private Provider<com.lordavio.board.persistance.data.posts.source.local.mapper.PostRealmMapper> postRealmMapperProvider;
        private Provider<com.mitavio.booster.data.repository.CachePolicy> provideCachePolicyProvider;
        private Provider<com.lordavio.board.persistance.data.posts.source.local.PostLocalDataSource> postLocalDataSourceProvider;
        private Provider<com.lordavio.board.persistance.data.posts.source.PostDataSource> providePostDataSourceProvider;
        private Provider<com.lordavio.board.persistance.api.BoardApi> provideBoardApiProvider;
        private Provider<com.lordavio.board.persistance.remote.mapper.PostResponseMapper> postResponseMapperProvider;
        private Provider<com.lordavio.board.persistance.data.posts.source.PostRemoteDataSource> providePostRemoteDataSourceProvider;
        private Provider<com.lordavio.board.persistance.data.posts.PostDataRepository> postDataRepositoryProvider;
        private Provider<com.lordavio.board.domain.repository.PostRepository> providePostRepositoryProvider;
        private Provider<com.lordavio.board.persistance.data.status.local.mapper.PostStatusRealmMapper> postStatusRealmMapperProvider;
        private Provider<com.lordavio.board.persistance.data.status.local.PostStatusLocalDataSource> postStatusLocalDataSourceProvider;
        private Provider<com.lordavio.board.persistance.data.status.local.PostStatusDataSource> providePostStatusDataSourceProvider;
        private Provider<com.lordavio.board.persistance.data.status.PostStatusDataRepository> postStatusDataRepositoryProvider;
        private Provider<com.lordavio.board.domain.repository.PostStatusRepository> providePostStatusRepositoryProvider;
        private Provider<com.lordavio.board.domain.interactor.GetPostsInteractor> getPostsInteractorProvider;
        private Provider<com.lordavio.board.domain.interactor.GetPostStatusInteractor> getPostStatusInteractorProvider;
        private final BoardRepositoryModule boardRepositoryModule;
        private final BoardCacheModule boardCacheModule;
        private final com.mitavio.booster.di.module.BoardApiModule boardApiModule;
        private final BoardStatusModule boardStatusModule;

        private BoardSubcomponent(BoardRepositoryModule boardRepositoryModule, BoardCacheModule boardCacheModule, com.mitavio.booster.di.module.BoardApiModule boardApiModule, BoardStatusModule boardStatusModule) {
            this.boardRepositoryModule = Preconditions.checkNotNull(boardRepositoryModule);
            this.boardCacheModule = Preconditions.checkNotNull(boardCacheModule);
            this.boardApiModule = Preconditions.checkNotNull(boardApiModule);
            this.boardStatusModule = Preconditions.checkNotNull(boardStatusModule);
            initialize();
        }

        /**
         * Wires the posts chain first (local source, remote source, repository), then the status
         * chain, then the two read interactors. The nested Tips, Help, Post and BoardService
         * subcomponents read these providers through BoardSubcomponent.this.
         */
        private void initialize() {
            postRealmMapperProvider = DoubleCheck.provider(com.lordavio.board.persistance.data.posts.source.local.mapper.PostRealmMapper_Factory.create(MembersInjectors.noOp()));
            provideCachePolicyProvider = DoubleCheck.provider(BoardCacheModule_ProvideCachePolicyFactory.create(boardCacheModule, DaggerAppComponent.this.provideContextProvider, DaggerAppComponent.this.timeProviderProvider));
            postLocalDataSourceProvider = DoubleCheck.provider(com.lordavio.board.persistance.data.posts.source.local.PostLocalDataSource_Factory.create(MembersInjectors.noOp(), DaggerAppComponent.this.provideRealmProvider, postRealmMapperProvider, provideCachePolicyProvider));
            providePostDataSourceProvider = DoubleCheck.provider(BoardCacheModule_ProvidePostDataSourceFactory.create(boardCacheModule, postLocalDataSourceProvider));
            provideBoardApiProvider = DoubleCheck.provider(com.mitavio.booster.di.module.BoardApiModule_ProvideBoardApiFactory.create(boardApiModule));
            postResponseMapperProvider = DoubleCheck.provider(com.lordavio.board.persistance.remote.mapper.PostResponseMapper_Factory.create(MembersInjectors.noOp()));
            providePostRemoteDataSourceProvider = DoubleCheck.provider(com.mitavio.booster.di.module.BoardApiModule_ProvidePostRemoteDataSourceFactory.create(boardApiModule, provideBoardApiProvider, postResponseMapperProvider));
            // PostDataRepository takes the local (cached) source first and the remote source
            // second; both are one per BoardSubcomponent.
            postDataRepositoryProvider = DoubleCheck.provider(com.lordavio.board.persistance.data.posts.PostDataRepository_Factory.create(providePostDataSourceProvider, providePostRemoteDataSourceProvider));
            providePostRepositoryProvider = DoubleCheck.provider(BoardRepositoryModule_ProvidePostRepositoryFactory.create(boardRepositoryModule, postDataRepositoryProvider));
            postStatusRealmMapperProvider = DoubleCheck.provider(com.lordavio.board.persistance.data.status.local.mapper.PostStatusRealmMapper_Factory.create(MembersInjectors.noOp()));
            // The status source uses the Realm object, its mapper and TimeProvider directly, with
            // no CachePolicy, unlike the post local source above.
            postStatusLocalDataSourceProvider = DoubleCheck.provider(com.lordavio.board.persistance.data.status.local.PostStatusLocalDataSource_Factory.create(DaggerAppComponent.this.provideRealmProvider, postStatusRealmMapperProvider, DaggerAppComponent.this.timeProviderProvider));
            providePostStatusDataSourceProvider = DoubleCheck.provider(BoardStatusModule_ProvidePostStatusDataSourceFactory.create(boardStatusModule, postStatusLocalDataSourceProvider));
            postStatusDataRepositoryProvider = DoubleCheck.provider(com.lordavio.board.persistance.data.status.PostStatusDataRepository_Factory.create(providePostStatusDataSourceProvider));
            providePostStatusRepositoryProvider = DoubleCheck.provider(BoardRepositoryModule_ProvidePostStatusRepositoryFactory.create(boardRepositoryModule, postStatusDataRepositoryProvider));
            getPostsInteractorProvider = DoubleCheck.provider(com.lordavio.board.domain.interactor.GetPostsInteractor_Factory.create(providePostRepositoryProvider));
            getPostStatusInteractorProvider = DoubleCheck.provider(com.lordavio.board.domain.interactor.GetPostStatusInteractor_Factory.create(providePostStatusRepositoryProvider));
        }

        @Override
        public com.mitavio.booster.di.component.BoardServiceInjector plus(com.mitavio.booster.di.module.BoardServiceModule boardServiceModule) {
            return new BoardServiceSubcomponent(boardServiceModule);
        }

        @Override
        public PostActivityInjector plus(PostModule postModule) {
            return new PostSubcomponent(postModule);
        }

        @Override
        public com.mitavio.booster.di.component.HelpActivityInjector plus(HelpModule helpModule) {
            return new HelpSubcomponent(helpModule);
        }

        @Override
        public TipsFragmentInjector plus(TipsModule tipsModule, com.mitavio.booster.di.component.ActivityModule activityModule) {
            return new TipsSubcomponent(tipsModule, activityModule);
        }

        private final class TipsSubcomponent implements TipsFragmentInjector {
            private Provider<com.lordavio.board.tips.provider.TipsProvider> provideTipsProviderProvider;
            private Provider<com.mitavio.booster.presentation.main.renderers.TipRenderer> tipRendererProvider;
            private Provider<com.mitavio.booster.presentation.main.renderers.PostRenderer> postRendererProvider;
            private Provider<com.mitavio.booster.util.navigation.Navigator> provideNavigatorProvider;
            private MembersInjector<TipsFragment> tipsFragmentMembersInjector;
            private final TipsModule tipsModule;
            private final com.mitavio.booster.di.component.ActivityModule activityModule;

            private TipsSubcomponent(TipsModule tipsModule, com.mitavio.booster.di.component.ActivityModule activityModule) {
                this.tipsModule = Preconditions.checkNotNull(tipsModule);
                this.activityModule = Preconditions.checkNotNull(activityModule);
                initialize();
            }

            private void initialize() {
                // TipsProvider is built by TipsModule from the board status interactor and the
                // composite Tracker.
                provideTipsProviderProvider = DoubleCheck.provider(TipsModule_ProvideTipsProviderFactory.create(tipsModule, BoardSubcomponent.this.getPostStatusInteractorProvider, DaggerAppComponent.this.provideTrackerProvider));
                // Renderers are not cached, so each get() returns a new renderer.
                tipRendererProvider = com.mitavio.booster.presentation.main.renderers.TipRenderer_Factory.create(MembersInjectors.noOp());
                postRendererProvider = com.mitavio.booster.presentation.main.renderers.PostRenderer_Factory.create(MembersInjectors.noOp());
                provideNavigatorProvider = com.mitavio.booster.di.component.ActivityModule_ProvideNavigatorFactory.create(activityModule);
                // Picasso is app-wide and shared by every TipsFragment.
                tipsFragmentMembersInjector = com.mitavio.booster.presentation.main.fragments.tips.TipsFragment_MembersInjector.create(provideTipsProviderProvider, DaggerAppComponent.this.providePicassoProvider, tipRendererProvider, postRendererProvider, DaggerAppComponent.this.provideTrackerProvider, provideNavigatorProvider);
            }

            @Override
            public void inject(TipsFragment fragment) {
                tipsFragmentMembersInjector.injectMembers(fragment);
            }
        }

        private final class HelpSubcomponent implements com.mitavio.booster.di.component.HelpActivityInjector {
            private MembersInjector<HelpActivity> helpActivityMembersInjector;
            private final HelpModule helpModule;

            private HelpSubcomponent(HelpModule helpModule) {
                this.helpModule = Preconditions.checkNotNull(helpModule);
                initialize();
            }

            private void initialize() {
                helpActivityMembersInjector = com.mitavio.booster.activities.HelpActivity_MembersInjector.create(DaggerAppComponent.this.provideTrackerProvider, BoardSubcomponent.this.getPostsInteractorProvider);
            }

            @Override
            public void inject(HelpActivity activity) {
                helpActivityMembersInjector.injectMembers(activity);
            }
        }

        private final class PostSubcomponent implements PostActivityInjector {
            private Provider<com.mitavio.booster.mvp.post.PostPresenter> postPresenterProvider;
            private Provider<Activity> provideActivityProvider;
            private Provider<com.mitavio.booster.util.navigation.Navigator> navigatorProvider;
            private MembersInjector<PostActivity> postActivityMembersInjector;
            private final PostModule postModule;

            private PostSubcomponent(PostModule postModule) {
                this.postModule = Preconditions.checkNotNull(postModule);
                initialize();
            }

            private void initialize() {
                postPresenterProvider = DoubleCheck.provider(com.mitavio.booster.mvp.post.PostPresenter_Factory.create(MembersInjectors.noOp(), DaggerAppComponent.this.feedbackInteractorProvider));
                provideActivityProvider = DoubleCheck.provider(com.mitavio.booster.di.module.BaseActivityModule_ProvideActivityFactory.create(postModule));
                navigatorProvider = DoubleCheck.provider(com.mitavio.booster.util.navigation.Navigator_Factory.create(provideActivityProvider));
                postActivityMembersInjector = com.mitavio.booster.mvp.post.PostActivity_MembersInjector.create(DaggerAppComponent.this.appStorageProvider, postPresenterProvider, DaggerAppComponent.this.providePermissionsManagerProvider, navigatorProvider);
            }

            @Override
            public void inject(PostActivity activity) {
                postActivityMembersInjector.injectMembers(activity);
            }
        }

        private final class BoardServiceSubcomponent implements com.mitavio.booster.di.component.BoardServiceInjector {
            private Provider<com.lordavio.board.domain.interactor.SyncPostsInteractor> provideSyncPostsInteractorProvider;
            private Provider<com.lordavio.board.domain.interactor.MarkNewPostsInteractor> markNewPostsInteractorProvider;
            private Provider<com.lordavio.board.domain.interactor.ClearPostStatusInteractor> clearPostStatusInteractorProvider;
            private Provider<com.mitavio.booster.services.BoardNotificationFactory> boardNotificationFactoryProvider;
            private Provider<com.lordavio.board.notification.PostNotifier> providePostNotifierProvider;
            private MembersInjector<BoardServiceImpl> boardServiceImplMembersInjector;
            private final com.mitavio.booster.di.module.BoardServiceModule boardServiceModule;

            private BoardServiceSubcomponent(com.mitavio.booster.di.module.BoardServiceModule boardServiceModule) {
                this.boardServiceModule = Preconditions.checkNotNull(boardServiceModule);
                initialize();
            }

            private void initialize() {
                // The sync interactor comes from BoardServiceModule, which is given the post
                // repository, the status repository and TimeProvider.
                provideSyncPostsInteractorProvider = DoubleCheck.provider(com.mitavio.booster.di.module.BoardServiceModule_ProvideSyncPostsInteractorFactory.create(boardServiceModule, BoardSubcomponent.this.providePostRepositoryProvider, BoardSubcomponent.this.providePostStatusRepositoryProvider, DaggerAppComponent.this.timeProviderProvider));
                // MarkNewPostsInteractor takes the status repository first and the post repository
                // second, the reverse of the sync interactor above. The two types differ, so a
                // swap would not compile.
                markNewPostsInteractorProvider = DoubleCheck.provider(com.lordavio.board.domain.interactor.MarkNewPostsInteractor_Factory.create(BoardSubcomponent.this.providePostStatusRepositoryProvider, BoardSubcomponent.this.providePostRepositoryProvider, DaggerAppComponent.this.timeProviderProvider));
                clearPostStatusInteractorProvider = DoubleCheck.provider(com.lordavio.board.domain.interactor.ClearPostStatusInteractor_Factory.create(BoardSubcomponent.this.providePostStatusRepositoryProvider));
                boardNotificationFactoryProvider = DoubleCheck.provider(com.mitavio.booster.services.BoardNotificationFactory_Factory.create(MembersInjectors.noOp()));
                providePostNotifierProvider = DoubleCheck.provider(com.mitavio.booster.di.module.BoardServiceModule_ProvidePostNotifierFactory.create(boardServiceModule, boardNotificationFactoryProvider));
                boardServiceImplMembersInjector = com.mitavio.booster.services.BoardServiceImpl_MembersInjector.create(DaggerAppComponent.this.provideTrackerProvider, provideSyncPostsInteractorProvider, markNewPostsInteractorProvider, clearPostStatusInteractorProvider, providePostNotifierProvider, DaggerAppComponent.this.appStorageProvider);
            }

            @Override
            public void inject(BoardServiceImpl impl) {
                boardServiceImplMembersInjector.injectMembers(impl);
            }
        }
    }

    /**
     * Both base activity types receive only the app-wide AppStorage.
     */
    private final class ActivitySubcomponent implements com.mitavio.booster.di.component.ActivityInjector {
        private MembersInjector<com.mitavio.booster.activities.base.BaseActivity> baseActivityMembersInjector;
        private MembersInjector<com.mitavio.booster.activities.base.BaseAppCompatActivity> baseAppCompatActivityMembersInjector;
        private final com.mitavio.booster.di.module.BaseActivityModule baseActivityModule;

        private ActivitySubcomponent(com.mitavio.booster.di.module.BaseActivityModule baseActivityModule) {
            this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
            initialize();
        }

        private void initialize() {
            baseActivityMembersInjector = com.mitavio.booster.activities.base.BaseActivity_MembersInjector.create(DaggerAppComponent.this.appStorageProvider);
            baseAppCompatActivityMembersInjector = com.mitavio.booster.activities.base.BaseAppCompatActivity_MembersInjector.create(DaggerAppComponent.this.appStorageProvider);
        }

        @Override
        public void inject(com.mitavio.booster.activities.base.BaseActivity activity) {
            baseActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(com.mitavio.booster.activities.base.BaseAppCompatActivity activity) {
            baseAppCompatActivityMembersInjector.injectMembers(activity);
        }
    }

    public static final class Builder {
        private com.mitavio.booster.di.module.AppModule appModule;
        private JunkSourcesModule junkSourcesModule;
        private com.mitavio.booster.di.module.EventBusModule eventBusModule;
        private RealmModule realmModule;
        private SpecialOffersModule specialOffersModule;
        private PicassoModule picassoModule;
        private FirebaseModule firebaseModule;

        /**
         * Private; instances come only from builder().
         */
        private Builder() {}

        /**
         * Three modules are required and build() throws IllegalStateException if any is missing.
         * The checks run in the order AppModule, RealmModule, PicassoModule, so with several
         * missing the message names only the first. The other four modules have no setter in this
         * builder, so build() always fills them with newly constructed defaults.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(com.mitavio.booster.di.module.AppModule.class.getCanonicalName() + " must be set");
            }
            // JunkSourcesModule, EventBusModule, SpecialOffersModule and FirebaseModule fall back
            // to new default instances when unset.
            if (junkSourcesModule == null) {
                junkSourcesModule = new JunkSourcesModule();
            }
            if (eventBusModule == null) {
                eventBusModule = new com.mitavio.booster.di.module.EventBusModule();
            }
            if (realmModule == null) {
                throw new IllegalStateException(RealmModule.class.getCanonicalName() + " must be set");
            }
            if (specialOffersModule == null) {
                specialOffersModule = new SpecialOffersModule();
            }
            if (picassoModule == null) {
                throw new IllegalStateException(PicassoModule.class.getCanonicalName() + " must be set");
            }
            if (firebaseModule == null) {
                firebaseModule = new FirebaseModule();
            }
            // The builder keeps its modules after build(). Calling build() again returns a second
            // DaggerAppComponent with separate caches, so it holds its own AppStorage, Realm
            // object, event buses and so on, not the first component's.
            return new DaggerAppComponent(this);
        }

        /**
         * Rejects null with Preconditions.checkNotNull and returns this for chaining. A second
         * call replaces the earlier module.
         */
        public Builder appModule(com.mitavio.booster.di.module.AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder picassoModule(PicassoModule picassoModule) {
            this.picassoModule = Preconditions.checkNotNull(picassoModule);
            return this;
        }

        public Builder realmModule(RealmModule realmModule) {
            this.realmModule = Preconditions.checkNotNull(realmModule);
            return this;
        }
    }
}
