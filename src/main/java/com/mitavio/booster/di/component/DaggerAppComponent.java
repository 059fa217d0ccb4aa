/*
 * Builds the app's object graph with Dagger and hands it to activities, services, fragments and
 * views. Builder.build() checks three required modules, adds four default ones, and the private
 * constructor runs initialize(), which assigns every app-wide provider field in dependency order.
 * Providers wrapped in DoubleCheck create their object on the first get() and return that same
 * object afterwards, so every injector made from one component shares them. Inner subcomponent
 * classes read these outer fields directly. Most create and get methods build a fresh
 * MembersInjector on each call; only the DoubleCheck providers are shared across those calls.
 */
package com.mitavio.booster.di.component;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.mitavio.booster.activities.HelpActivity;
import com.mitavio.booster.activities.base.BaseInjectedActivity;
import com.mitavio.booster.activities.base.SimpleInjectedActivity;
import com.mitavio.booster.billing.BillingManager;
import com.mitavio.booster.core.apps.AppsService;
import com.mitavio.booster.core.junk.JunkService;
import com.mitavio.booster.core.memory.MemoryService;
import com.mitavio.booster.core.whatsApp.WhatsAppService;
import com.mitavio.booster.di.module.ActivityModule2;
import com.mitavio.booster.di.module.ActivityModule3;
import com.mitavio.booster.di.module.AnalysisModule;
import com.mitavio.booster.di.module.AppModule;
import com.mitavio.booster.di.module.AppsModule;
import com.mitavio.booster.di.module.BaseActivityModule;
import com.mitavio.booster.di.module.BoardAdapterModule;
import com.mitavio.booster.di.module.BoardModule;
import com.mitavio.booster.di.module.BoardModule2;
import com.mitavio.booster.di.module.BoardPersistenceModule;
import com.mitavio.booster.di.module.BoardRepositoryModule;
import com.mitavio.booster.di.module.CacheModule;
import com.mitavio.booster.di.module.CoreJunkModule;
import com.mitavio.booster.di.module.EvictionModule;
import com.mitavio.booster.di.module.FirebaseModule;
import com.mitavio.booster.di.module.GoogleApiModule;
import com.mitavio.booster.di.module.GoogleSignInModule;
import com.mitavio.booster.di.module.JunkActivityModule;
import com.mitavio.booster.di.module.JunkModule;
import com.mitavio.booster.di.module.MainActivityModule;
import com.mitavio.booster.di.module.MemoryActivityModule;
import com.mitavio.booster.di.module.MemoryModule;
import com.mitavio.booster.di.module.PermissionsActivityModule;
import com.mitavio.booster.di.module.PicassoModule;
import com.mitavio.booster.di.module.PushActionModule;
import com.mitavio.booster.di.module.PushIntentModule;
import com.mitavio.booster.di.module.QueueModule;
import com.mitavio.booster.di.module.RealmModule2;
import com.mitavio.booster.di.module.StorageModule;
import com.mitavio.booster.di.module.StorageModule2;
import com.mitavio.booster.di.module.WhatsAppModule;
import com.mitavio.booster.domain.settings.LoadSettingsUseCase;
import com.mitavio.booster.domain.stats.DeviceIdUseCase;
import com.mitavio.booster.injection.InjectionComponent;
import com.mitavio.booster.injection.ProvidersModule;
import com.mitavio.booster.monitor.StickyNotificationService;
import com.mitavio.booster.mvp.permissions.RequestPermissionsActivity;
import com.mitavio.booster.mvp.post.PostActivity;
import com.mitavio.booster.presentation.analysis.AnalysisActivity;
import com.mitavio.booster.presentation.application.condition.SettingsCondition;
import com.mitavio.booster.presentation.apps.AppsActivity;
import com.mitavio.booster.presentation.deepLink.DeepLinkActivity;
import com.mitavio.booster.presentation.junk.JunkActivity;
import com.mitavio.booster.presentation.loading.LoadingActivity;
import com.mitavio.booster.presentation.main.MainActivity;
import com.mitavio.booster.presentation.main.cards.appInviteReferrals.AppInviteReferralsCardView;
import com.mitavio.booster.presentation.main.cards.invite.AppInviteCard;
import com.mitavio.booster.presentation.main.fragments.dashboard.DashboardFragment;
import com.mitavio.booster.presentation.main.fragments.tips.TipsFragment;
import com.mitavio.booster.presentation.memory.MemoryActivity;
import com.mitavio.booster.presentation.offers.SpecialOffersActivity;
import com.mitavio.booster.presentation.offers.SpecialOffersStateService;
import com.mitavio.booster.presentation.offers.appInviteOffer.SpecialOfferAppInviteView;
import com.mitavio.booster.presentation.rater.AppRaterDialogActivity;
import com.mitavio.booster.presentation.settings.SettingsFragment;
import com.mitavio.booster.presentation.whatsApp.WhatsAppActivity;
import com.mitavio.booster.presentation.whatsApp.WhatsAppViewPagerActivity;
import com.mitavio.booster.receivers.PackageReceiver;
import com.mitavio.booster.services.AppPackageService;
import com.mitavio.booster.services.BoardServiceImpl;
import com.mitavio.booster.services.SupportService;
import com.mitavio.booster.session.NewSessionStore;
import com.mitavio.booster.session.SessionTracker;
import com.mitavio.booster.storage.AppPreferences;
import com.lordavio.rx.clock.Clock;
import com.lordavio.rx.scheduling.CallScheduler;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * Implements AppComponent. Its only state is the provider and MembersInjector fields below, each
 * assigned once in initialize() and never reassigned, so they can be read from any thread after
 * construction.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Cached Context from AppModule. It is the root input for preferences, the rater preferences
     * and most broadcasters, notifiers and Realm-backed data sources built below.
     */
    private Provider<Context> provideContextProvider;
    /**
     * Cached AppPreferences. Nearly every injector in this class takes it, and so do the
     * stored-token check, the pre-install check, the device-id use case and the junk cache.
     * Through the cache they all share one instance per component.
     */
    private Provider<AppPreferences> appPreferencesProvider;
    private Provider<PackageManager> providePackageManagerProvider;
    private Provider<com.lordavio.rx.scheduling.CallExecutor> provideCallExecutorProvider;
    private Provider<com.lordavio.rx.scheduling.SchedulerProvider> provideSchedulerProvider;
    /**
     * Main CallScheduler, composed from the executor and scheduler providers above. Presenters,
     * the junk cleaner, SupportService, SpecialOffersStateService and the board service receive
     * this one.
     */
    private Provider<CallScheduler> provideCallSchedulerProvider;
    /**
     * Second CallScheduler, built over a main-thread checker. Only the service-side task factories
     * (apps, junk, WhatsApp and memory) receive this one, not the presenters.
     */
    private Provider<CallScheduler> provideRuntimeCallSchedulerProvider;
    private Provider<io.realm.RealmConfiguration> provideRealmProvider;
    private Provider<com.squareup.picasso.Picasso> providePicassoProvider;
    private Provider<com.lordavio.util.font.TypefaceCache> provideTypefaceCacheProvider;
    private Provider<SessionTracker> provideTrackerProvider;
    private Provider<NewSessionStore> provideDeviceProfileProvider;
    /**
     * Not cached by this class. The board cache, the eviction job, the notified-post store and the
     * WhatsApp cache cleaner all take it, so each get() goes back to ClockFactory.
     */
    private Provider<Clock> clockProvider;
    private Provider<com.mitavio.booster.rater.BoostSettingsRepository> provideStorageRepositoryProvider;
    private Provider<LoadSettingsUseCase> loadSettingsUseCaseProvider;
    private Provider<com.mitavio.booster.domain.settings.SetSettingUseCase> setSettingUseCaseProvider;
    private Provider<com.mitavio.booster.session2.StoredTokenCheck> storedTokenCheckProvider;
    private Provider<com.mitavio.booster.util.PreInstallChecker> preInstallCheckerProvider;
    private Provider<DeviceIdUseCase> deviceIdUseCaseProvider;
    private Provider<com.mitavio.booster.rater.AppRaterPreferences> appRaterPreferencesProvider;
    private Provider<com.mitavio.booster.domain.rating.ShouldShowRatingUseCase> shouldShowRatingUseCaseProvider;
    private Provider<FirebaseAuth> provideFirebaseAuthProvider;
    private Provider<com.google.firebase.database.FirebaseDatabase> provideFirebaseDatabaseProvider;
    private Provider<com.mitavio.booster.eventbus.EventBus<com.mitavio.booster.domain.junkprogress.JunkProgressEvent>> provideJunkEventBusProvider;
    private Provider<com.mitavio.booster.eventbus.EventBus<com.mitavio.booster.core.memory.internal.event.ProgressEvent>> provideMemoryEventBusProvider;
    private Provider<com.mitavio.booster.environment.FileEnvironment> provideFileEnvironmentProvider;
    private Provider<com.mitavio.booster.environment.ApplicationEnvironment> provideApplicationEnvironmentProvider;
    /**
     * Not cached by this class. The junk task set and the WhatsApp analysis repository each wrap
     * this same provider.
     */
    private Provider<com.mitavio.booster.junk.scan.source.AnalysisSource> analysisSourceProvider;
    private Provider<com.mitavio.booster.junk.JunkTaskSet> junkTaskSetProvider;
    private Provider<com.mitavio.booster.domain.cache.JunkCache> junkCacheProvider;
    private Provider<com.mitavio.booster.domain.usecase.junk.scan.JunkScanUseCase> junkScanUseCaseProvider;
    private Provider<com.mitavio.booster.domain.stats.DiskSpaceUseCase> diskSpaceUseCaseProvider;
    private Provider<com.mitavio.booster.domain.stats.ScoreUseCase> scoreUseCaseProvider;
    private Provider<com.mitavio.booster.domain.junkclean.JunkScanUseCase> junkCleanUseCaseProvider;
    private Provider<com.mitavio.booster.domain.cleaner.JunkCleaner> junkCleanerProvider;
    /**
     * One injector per inject() overload of this component. Each is built once in initialize() and
     * reused for every object passed to that overload.
     */
    private MembersInjector<SupportService> supportServiceMembersInjector;
    private MembersInjector<StickyNotificationService> stickyNotificationServiceMembersInjector;
    private MembersInjector<BillingManager> billingManagerMembersInjector;
    private MembersInjector<SessionTracker> sessionTrackerMembersInjector;
    private MembersInjector<NewSessionStore> newSessionStoreMembersInjector;

    /**
     * Private, so a component only exists through Builder.build(), which has already rejected a
     * missing required module. The assert runs only when Java assertions are enabled, and build()
     * never passes null anyway.
     */
    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Entry point. appModule, networkModule and storageModule must be set before build(), or
     * build() throws IllegalStateException.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters. Each factory receives the current value of the fields it depends
     * on, so moving a line above the fields it reads would hand that factory null instead of a
     * provider. Reads of builder fields happen only here; later changes to the builder do not
     * affect this component.
     */
    private void initialize(final Builder builder) {
        // The Context is cached so that every consumer, including the subcomponents, gets the
        // exact same object from appModule.
        provideContextProvider = DoubleCheck.provider(com.mitavio.booster.di.module.ContextFactory.create(builder.appModule));
        appPreferencesProvider = DoubleCheck.provider(com.mitavio.booster.storage.AppPreferencesFactory.create(provideContextProvider));
        // The PackageManager is cached. Its only consumer in this class is the package query
        // inside the application environment below.
        providePackageManagerProvider = DoubleCheck.provider(com.mitavio.booster.di.module.PackageManagerFactory.create(builder.appModule));
        // The executor is built from the single-thread executor factory, routed through appModule
        // and cached. Only the main CallScheduler below uses it.
        provideCallExecutorProvider = DoubleCheck.provider(com.mitavio.booster.di.module.PrimaryConfigFactory.create(builder.appModule, com.mitavio.booster.threading.SingleThreadExecutorFactory.getFactory()));
        provideSchedulerProvider = DoubleCheck.provider(com.mitavio.booster.di.module.SettingsRepositoryFactory.create(builder.appModule, com.mitavio.booster.threading.SchedulerProviderFactory.getFactory()));
        // ExecutorCallSchedulerFactory combines the cached executor and scheduler provider, and
        // appModule then wraps the result. The outer DoubleCheck means one CallScheduler per
        // component, however many presenters ask for it.
        provideCallSchedulerProvider = DoubleCheck.provider(com.mitavio.booster.di.module.ExecutorCallSchedulerFactory.create(builder.appModule, com.lordavio.rx.scheduling.ExecutorCallSchedulerFactory.create(provideCallExecutorProvider, provideSchedulerProvider)));
        // The runtime scheduler is built over the main-thread checker, passed through two
        // appModule factories, then cached. It uses neither the executor nor the scheduler
        // provider above.
        provideRuntimeCallSchedulerProvider = DoubleCheck.provider(com.mitavio.booster.di.module.SecondaryConfigFactory.create(builder.appModule, com.lordavio.rx.scheduling.RuntimeCallSchedulerFactory.create(com.mitavio.booster.di.module.PreferencesFactory.create(builder.appModule, com.mitavio.booster.threading.MainThreadCheckerFactory.getFactory()))));
        // The Realm configuration comes only from the required storage module and is cached.
        // getRealm(), the package receiver, the app repository, the board's notified store and the
        // WhatsApp store all read this one configuration.
        provideRealmProvider = DoubleCheck.provider(com.mitavio.booster.di.module.RealmFactory.create(builder.storageModule));
        // Picasso comes from the required network module. Its only consumer here is the tips
        // fragment.
        providePicassoProvider = DoubleCheck.provider(com.mitavio.booster.di.module.PicassoFactory.create(builder.networkModule));
        // The typeface cache is cached per component. The permissions and post activities receive
        // it.
        provideTypefaceCacheProvider = DoubleCheck.provider(com.mitavio.booster.di.module.AnalyticsManagerFactory.create(builder.appModule));
        provideTrackerProvider = DoubleCheck.provider(com.mitavio.booster.di.module.TrackerFactory.create(builder.appModule));
        // The device profile store is cached. It is shared by the session tracker, the main
        // activity and the dashboard fragment.
        provideDeviceProfileProvider = DoubleCheck.provider(com.mitavio.booster.di.module.DeviceProfileFactory.create(builder.appModule));
        clockProvider = com.lordavio.rx.clock.ClockFactory.create();
        // storageModule2 is always the default instance that build() creates. The repository wraps
        // the same cached AppPreferences.
        provideStorageRepositoryProvider = DoubleCheck.provider(com.mitavio.booster.di.module.StorageRepositoryFactory.create(builder.storageModule2, appPreferencesProvider));
        // The two settings use cases are not cached by this class. Both are built over the one
        // cached repository, so a value written through SetSettingUseCase is read back by
        // LoadSettingsUseCase through that same repository object.
        loadSettingsUseCaseProvider = com.mitavio.booster.domain.settings.LoadSettingsUseCaseFactory.newInstance(provideStorageRepositoryProvider);
        setSettingUseCaseProvider = com.mitavio.booster.domain.settings.SetSettingUseCaseFactory.newInstance(provideStorageRepositoryProvider);
        // These three factories are not cached by this class and depend only on AppPreferences.
        // Each get() goes back to its factory.
        storedTokenCheckProvider = com.mitavio.booster.session2.StoredTokenCheckFactory.create(appPreferencesProvider);
        preInstallCheckerProvider = com.mitavio.booster.util.PreInstallCheckerFactory.create(appPreferencesProvider);
        deviceIdUseCaseProvider = com.mitavio.booster.domain.stats.DeviceIdUseCaseFactory.create(appPreferencesProvider);
        // The rater preferences are cached. The rating rule below and the rater dialog activity
        // share this one instance.
        appRaterPreferencesProvider = DoubleCheck.provider(com.mitavio.booster.rater.AppRaterPreferencesFactory.create(provideContextProvider));
        shouldShowRatingUseCaseProvider = com.mitavio.booster.domain.rating.ShouldShowRatingUseCaseFactory.newInstance(appRaterPreferencesProvider);
        // The Firebase auth and database objects come from the default FirebaseModule and are
        // cached. They are shared by every InjectionSubcomponent this component creates.
        provideFirebaseAuthProvider = DoubleCheck.provider(com.mitavio.booster.di.module.FirebaseAuthFactory.create(builder.firebaseModule));
        provideFirebaseDatabaseProvider = DoubleCheck.provider(com.mitavio.booster.di.module.FirebaseDatabaseFactory.create(builder.firebaseModule));
        // The progress buses are shared: the scanners and cleaners post on them and the screens
        // listen to the same objects.
        provideJunkEventBusProvider = DoubleCheck.provider(com.mitavio.booster.di.module.QueueFactory.create(builder.queueModule));
        // The memory bus is a separate cached object from the junk bus. MemoryActivity listens on
        // it, and the calculator and cleaner in MemoryServiceSubcomponent post to it. Junk screens
        // never see memory events.
        provideMemoryEventBusProvider = DoubleCheck.provider(com.mitavio.booster.di.module.MemoryQueueFactory.create(builder.queueModule));
        // The file environment is cached. The analysis source, the folder, empty-folder and
        // residual sources, and three of the four filters in the task set below all take it.
        provideFileEnvironmentProvider = DoubleCheck.provider(com.mitavio.booster.di.module.EnvironmentCheckFactory.create(builder.appModule, com.mitavio.booster.environment.impl.FileEnvironmentFactory.provider()));
        // The application environment queries packages through the cached PackageManager and reads
        // AppPreferences, then is cached. It feeds the installed-app and folder sources and the
        // throttled filter.
        provideApplicationEnvironmentProvider = DoubleCheck.provider(com.mitavio.booster.di.module.EnvironmentRepositoryFactory.create(builder.appModule, com.mitavio.booster.environment.impl.ApplicationEnvironmentFactory.create(com.mitavio.booster.environment.impl.PackageQueryFactory.create(providePackageManagerProvider), appPreferencesProvider)));
        // The analysis source reads files only through the file environment.
        analysisSourceProvider = com.mitavio.booster.junk.scan.source.AnalysisSourceFactory.newFactory(provideFileEnvironmentProvider);
        // The scan sections in JunkTaskSet's order: app caches, app data folders, APK files,
        // duplicated files and WhatsApp media, then the filter of each.
        junkTaskSetProvider = DoubleCheck.provider(com.mitavio.booster.junk.JunkTaskSetFactory.newFactory(
                com.mitavio.booster.di.module.InstalledAppSourceFactory.create(builder.junkModule, com.mitavio.booster.junk.scan.source.InstalledAppSourceFactory.newFactory(provideApplicationEnvironmentProvider)),
                com.mitavio.booster.di.module.FolderJunkSourceFactory.create(builder.junkModule, com.mitavio.booster.junk.scan.source.FolderJunkSourceFactory.newFactory(provideApplicationEnvironmentProvider, provideFileEnvironmentProvider)),
                com.mitavio.booster.di.module.EmptyFolderSourceFactory.create(builder.junkModule, com.mitavio.booster.junk.scan.source.EmptyFolderSourceFactory.newFactory(provideFileEnvironmentProvider)),
                com.mitavio.booster.di.module.ResidualJunkSourceFactory.create(builder.junkModule, com.mitavio.booster.junk.scan.source.ResidualJunkSourceFactory.newFactory(provideFileEnvironmentProvider)),
                com.mitavio.booster.di.module.AnalysisSourceFactory.create(builder.junkModule, analysisSourceProvider),
                com.mitavio.booster.di.module.ThrottledJunkFilterFactory.create(builder.junkModule, com.mitavio.booster.junk.scan.filter.ThrottledJunkFilterFactory.newFactory(provideApplicationEnvironmentProvider)),
                com.mitavio.booster.di.module.DuplicatedJunkFilterFactory.create(builder.junkModule, com.mitavio.booster.junk.scan.filter.DuplicatedJunkFilterFactory.newFactory(provideFileEnvironmentProvider)),
                com.mitavio.booster.di.module.PackageJunkFilterFactory.create(builder.junkModule, com.mitavio.booster.junk.scan.filter.PackageJunkFilterFactory.newFactory(provideFileEnvironmentProvider)),
                com.mitavio.booster.di.module.AppDataJunkFilterFactory.create(builder.junkModule, com.mitavio.booster.junk.scan.filter.AppDataJunkFilterFactory.newFactory(provideFileEnvironmentProvider))));
        // The junk task set assigned above is one cached object built from five sources and four
        // filters, each wrapped by junkModule. The junk cache is also cached over AppPreferences,
        // so the scan and clean use cases below work on the same task set and cache instances.
        junkCacheProvider = DoubleCheck.provider(com.mitavio.booster.domain.cache.JunkCacheFactory.create(appPreferencesProvider));
        // The scan use case wraps a section scanner that combines the task set, the junk cache,
        // AppPreferences and the junk progress bus. Neither layer is cached here.
        junkScanUseCaseProvider = com.mitavio.booster.domain.usecase.junk.scan.JunkScanUseCaseFactory.create(com.mitavio.booster.domain.usecase.junk.scan.JunkSectionScannerFactory.create(junkTaskSetProvider, junkCacheProvider, appPreferencesProvider, provideJunkEventBusProvider));
        // The derived chain: ScoreUseCase needs DiskSpaceUseCase, which needs the scan use case.
        // ScoreUseCase also reads the junk cache directly, so a score can come from cached results
        // as well as a new scan.
        diskSpaceUseCaseProvider = com.mitavio.booster.domain.stats.DiskSpaceUseCaseFactory.create(junkScanUseCaseProvider);
        scoreUseCaseProvider = com.mitavio.booster.domain.stats.ScoreUseCaseFactory.create(diskSpaceUseCaseProvider, junkCacheProvider);
        // The clean path is built from the same task set, junk cache and junk bus as the scan,
        // through a CleanExecutor. Junk screens subscribed to that bus therefore receive events
        // from both scanning and cleaning.
        junkCleanUseCaseProvider = com.mitavio.booster.domain.junkclean.JunkScanUseCaseFactory.newInstance(com.mitavio.booster.domain.junkclean.CleanExecutorFactory.newInstance(junkTaskSetProvider, junkCacheProvider, provideJunkEventBusProvider));
        // JunkCleaner uses the score use case and the main scheduler. It is not cached, and
        // PostActivity's presenter receives it.
        junkCleanerProvider = com.mitavio.booster.domain.cleaner.JunkCleanerFactory.create(provideContextProvider, scoreUseCaseProvider, provideCallSchedulerProvider);
        // SupportService gets preferences, the score use case, the clean use case and the main
        // scheduler.
        supportServiceMembersInjector = com.mitavio.booster.services.SupportServiceMembersInjector.create(appPreferencesProvider, scoreUseCaseProvider, junkCleanUseCaseProvider, provideCallSchedulerProvider);
        stickyNotificationServiceMembersInjector = com.mitavio.booster.monitor.StickyNotificationService_MembersInjector.create(appPreferencesProvider);
        billingManagerMembersInjector = com.mitavio.booster.billing.BillingManagerInjector.create(appPreferencesProvider);
        sessionTrackerMembersInjector = com.mitavio.booster.session.SessionTrackerInjector.create(appPreferencesProvider, provideDeviceProfileProvider);
        // Injecting a NewSessionStore through this component does nothing: the no-op injector
        // accepts the object and sets no fields.
        newSessionStoreMembersInjector = MembersInjectors.noOp();
    }

    @Override
    public void inject(SupportService service) {
        supportServiceMembersInjector.injectMembers(service);
    }

    @Override
    public void inject(StickyNotificationService service) {
        stickyNotificationServiceMembersInjector.injectMembers(service);
    }

    @Override
    public void inject(BillingManager billingManager) {
        billingManagerMembersInjector.injectMembers(billingManager);
    }

    @Override
    public void inject(SessionTracker sessionTracker) {
        sessionTrackerMembersInjector.injectMembers(sessionTracker);
    }

    @Override
    public void inject(NewSessionStore store) {
        // Succeeds for any store and leaves it unchanged.
        newSessionStoreMembersInjector.injectMembers(store);
    }

    @Override
    public InjectionComponent createInjectionComponent(ProvidersModule providersModule) {
        // Each call returns a new InjectionSubcomponent with its own cached auth, promo code,
        // referral and activation repositories. A null module fails in its constructor with
        // NullPointerException.
        return new InjectionSubcomponent(providersModule);
    }

    @Override
    public ActivityInjector createActivityComponent(com.mitavio.booster.di.module.ActivityModule activityModule) {
        // Each call returns a new ActivitySubcomponent. Null is rejected with NullPointerException
        // in its constructor.
        return new ActivitySubcomponent(activityModule);
    }

    @Override
    public SubcomponentFactory createMainSubcomponent(BoardRepositoryModule boardRepositoryModule, CacheModule cacheModule, BoardModule2 boardModule, BoardPersistenceModule boardPersistenceModule) {
        // Each call builds a separate board graph with its own cached post API, loader and
        // notified store. All four modules must be non-null.
        return new BoardSubcomponent(boardRepositoryModule, cacheModule, boardModule, boardPersistenceModule);
    }

    @Override
    public WhatsAppActivityInjector createWhatsAppSubcomponent(BaseActivityModule baseActivityModule) {
        // A null module is rejected with NullPointerException before any injector is built.
        Preconditions.checkNotNull(baseActivityModule);
        // The presenter factory gets a no-op members injector, the main scheduler and two
        // file-cleanup use cases taken from their factories' getInstance(). The view pager
        // injector further down builds WhatsAppPreferences from the same context provider.
        final MembersInjector<WhatsAppActivity> injector = com.mitavio.booster.presentation.whatsApp.WhatsAppActivity_MembersInjector.create(
                com.mitavio.booster.presentation.whatsApp.WhatsAppPresenterFactory.create(MembersInjectors.noOp(), provideCallSchedulerProvider, com.mitavio.booster.domain.filecleanup.DeleteFilesUseCaseFactory.getInstance(), com.mitavio.booster.domain.filecleanup.MediaGridUseCaseFactory.getInstance()),
                com.mitavio.booster.presentation.whatsApp.WhatsAppPreferences_Factory.create(provideContextProvider));
        // The anonymous injector only forwards to the captured MembersInjector. Calling this
        // method again builds a second, independent injector.
        return new WhatsAppActivityInjector() {
            @Override
            public void inject(WhatsAppActivity activity) {
                injector.injectMembers(activity);
            }
        };
    }

    @Override
    public WhatsAppServiceInjector createWhatsAppServiceSubcomponent(WhatsAppModule whatsAppModule, AnalysisModule analysisModule) {
        // Both modules are checked for null in the subcomponent's constructor, in the order
        // WhatsApp, then analysis.
        return new WhatsAppServiceSubcomponent(whatsAppModule, analysisModule);
    }

    @Override
    public AnalysisActivityInjector createAnalysisSubcomponent(ActivityModule activityModule) {
        // activityModule is checked inline while the arguments are built, so a null module throws
        // here, not later in inject(). The presenter provider is created fresh for this call.
        final MembersInjector<AnalysisActivity> injector = com.mitavio.booster.presentation.analysis.AnalysisActivityMembersInjector.create(
                analysisPresenterProvider(), appPreferencesProvider, ActivityModuleFactory.create(Preconditions.checkNotNull(activityModule)));
        return new AnalysisActivityInjector() {
            @Override
            public void inject(AnalysisActivity activity) {
                injector.injectMembers(activity);
            }
        };
    }

    @Override
    public AppPackageServiceInjector createAppsSubcomponent(EvictionModule evictionModule) {
        // One repository provider is shared by both use cases in this injector.
        // appRepositoryProvider caches only per call, so a second call, or
        // createServiceSubcomponent, gets a different repository instance.
        Provider<com.mitavio.booster.domain.cache.AppRepository> repository = appRepositoryProvider(evictionModule);
        final MembersInjector<AppPackageService> injector = com.mitavio.booster.services.AppPackageServiceMembersInjector.create(
                com.mitavio.booster.domain.app.AppInstalledUseCaseFactory.create(repository),
                com.mitavio.booster.domain.app.AppStateUseCaseFactory.create(repository));
        return new AppPackageServiceInjector() {
            @Override
            public void inject(AppPackageService service) {
                injector.injectMembers(service);
            }
        };
    }

    @Override
    public AppsActivityInjector createCardSubcomponent(ActivityModule3 activityModule) {
        return new AppsSubcomponent(activityModule);
    }

    @Override
    public AppsServiceInjector createServiceSubcomponent(AppsModule appsModule, EvictionModule evictionModule) {
        Preconditions.checkNotNull(appsModule);
        // The apps task factory gets the runtime scheduler, an app-list use case over a freshly
        // cached repository, and an apps repository that reports through a context-based query
        // notifier. appsModule then wraps the whole factory.
        final MembersInjector<AppsService> injector = com.mitavio.booster.core.apps.AppsServiceMembersInjector.create(
                com.mitavio.booster.di.module.AppsBindingFactory.create(appsModule, com.mitavio.booster.core.apps.AppsTaskFactoryProvider.create(
                        provideRuntimeCallSchedulerProvider,
                        com.mitavio.booster.domain.app.AppListUseCaseFactory.create(appRepositoryProvider(evictionModule)),
                        com.mitavio.booster.di.module.AppsRepositoryFactory.create(appsModule, com.mitavio.booster.core.apps.query.AppsQueryNotifierFactory.create(provideContextProvider)))));
        return new AppsServiceInjector() {
            @Override
            public void inject(AppsService service) {
                injector.injectMembers(service);
            }
        };
    }

    @Override
    public DeepLinkActivityInjector createDeepLinkSubcomponent(StorageModule storageModule, GoogleApiModule googleApiModule) {
        // Arguments are evaluated left to right, so a null storageModule throws before
        // googleApiModule is checked. The presenter's repository comes from the storage module,
        // not from the app-wide Realm provider.
        final MembersInjector<DeepLinkActivity> injector = com.mitavio.booster.presentation.deepLink.DeepLinkMembersInjector.create(
                com.mitavio.booster.presentation.deepLink.DeepLinkPresenterFactory.create(MembersInjectors.noOp(), com.mitavio.booster.di.module.RepositoryFactory.create(Preconditions.checkNotNull(storageModule))),
                com.mitavio.booster.di.module.GoogleApiClientFactory2.create(Preconditions.checkNotNull(googleApiModule)));
        return new DeepLinkActivityInjector() {
            @Override
            public void inject(DeepLinkActivity activity) {
                injector.injectMembers(activity);
            }
        };
    }

    @Override
    public JunkActivityInjector createHelpSubcomponent(JunkActivityModule junkActivityModule) {
        // JunkActivity receives the same cached junk progress bus that the scan and clean paths
        // post to. A null module throws in adLoaderSelectorProvider while the injector is built.
        final MembersInjector<JunkActivity> injector = com.mitavio.booster.presentation.junk.JunkActivity_MembersInjector.create(
                analysisPresenterProvider(), appPreferencesProvider, adLoaderSelectorProvider(junkActivityModule), provideJunkEventBusProvider);
        return new JunkActivityInjector() {
            @Override
            public void inject(JunkActivity activity) {
                injector.injectMembers(activity);
            }
        };
    }

    @Override
    public JunkServiceInjector createJunkSubcomponent(CoreJunkModule coreJunkModule) {
        // coreJunkModule wraps the task factory and both broadcasters, so it is checked first and
        // a null fails before any of them are built.
        Preconditions.checkNotNull(coreJunkModule);
        // The tasks run on the service's own worker thread, one after the other.
        final MembersInjector<JunkService> injector = com.mitavio.booster.core.junk.JunkServiceMembersInjector.create(
                com.mitavio.booster.di.module.CoreSourceFactory.create(coreJunkModule, com.mitavio.booster.core.junk.JunkTaskFactoryProvider.create(
                        provideRuntimeCallSchedulerProvider,
                        scoreUseCaseProvider,
                        com.mitavio.booster.di.module.AnalyzeListenerFactory.create(coreJunkModule, com.mitavio.booster.core.junk.analyze.BroadcasterFactory.create(provideContextProvider)),
                        junkCleanUseCaseProvider,
                        com.mitavio.booster.di.module.JunkProviderFactory.create(coreJunkModule, com.mitavio.booster.core.junk.clean.JunkCleanBroadcasterFactory.create(provideContextProvider)))));
        return new JunkServiceInjector() {
            @Override
            public void inject(JunkService service) {
                injector.injectMembers(service);
            }
        };
    }

    @Override
    public LoadingActivityInjector createLoadingSubcomponent(PushIntentModule pushIntentModule, ActivityModule activityModule) {
        // pushIntentModule is checked first; activityModule is checked later while the arguments
        // are evaluated. Either one being null throws NullPointerException from this method.
        Preconditions.checkNotNull(pushIntentModule);
        // Both push actions, one batch and one simple notification, come from pushIntentModule and
        // the cached Context. The loading presenter also gets AppPreferences.
        final MembersInjector<LoadingActivity> injector = com.mitavio.booster.presentation.loading.LoadingActivity_MembersInjector.create(
                com.mitavio.booster.presentation.loading.LoadingPresenter_Factory.create(MembersInjectors.noOp(), appPreferencesProvider,
                        com.mitavio.booster.di.module.BatchPushActionFactory.create(pushIntentModule, provideContextProvider),
                        com.mitavio.booster.di.module.SimpleNotificationActionFactory.create(pushIntentModule, provideContextProvider)),
                appPreferencesProvider, ActivityModuleFactory.create(Preconditions.checkNotNull(activityModule)));
        return new LoadingActivityInjector() {
            @Override
            public void inject(LoadingActivity activity) {
                injector.injectMembers(activity);
            }
        };
    }

    @Override
    public MemoryActivityInjector createMemorySubcomponent(MemoryActivityModule memoryActivityModule) {
        // Mirrors the junk screen but passes the memory bus instead of the junk bus, so memory
        // progress never reaches JunkActivity.
        final MembersInjector<MemoryActivity> injector = com.mitavio.booster.presentation.memory.MemoryActivityMembersInjector.create(
                analysisPresenterProvider(), appPreferencesProvider, adLoaderSelectorProvider(memoryActivityModule), provideMemoryEventBusProvider);
        return new MemoryActivityInjector() {
            @Override
            public void inject(MemoryActivity activity) {
                injector.injectMembers(activity);
            }
        };
    }

    @Override
    public MemoryServiceInjector createPostSubcomponent(MemoryModule memoryModule) {
        // Returns a MemoryServiceSubcomponent; the memory module is checked for null in its
        // constructor.
        return new MemoryServiceSubcomponent(memoryModule);
    }

    @Override
    public RequestPermissionsActivityInjector createPermissionsSubcomponent(PermissionsActivityModule permissionsActivityModule) {
        // A null module throws here, before the injector is built.
        Preconditions.checkNotNull(permissionsActivityModule);
        // The activity gets preferences, the typeface cache and a presenter provider whose members
        // injector is a no-op.
        final MembersInjector<RequestPermissionsActivity> injector = com.mitavio.booster.mvp.permissions.RequestPermissionsActivity_MembersInjector.create(
                appPreferencesProvider, provideTypefaceCacheProvider, com.mitavio.booster.mvp.permissions.RequestPermissionsPresenter_Factory.create(MembersInjectors.noOp()));
        return new RequestPermissionsActivityInjector() {
            @Override
            public void inject(RequestPermissionsActivity activity) {
                injector.injectMembers(activity);
            }
        };
    }

    @Override
    public BaseFragmentInjector createFragmentInjector() {
        // A new injector per call. It only ever sets AppPreferences.
        final MembersInjector<SettingsFragment> injector = com.mitavio.booster.presentation.settings.SettingsFragmentMembersInjector.create(appPreferencesProvider);
        return new BaseFragmentInjector() {
            @Override
            public void inject(SettingsFragment fragment) {
                injector.injectMembers(fragment);
            }
        };
    }

    @Override
    public io.realm.RealmConfiguration getRealm() {
        // Returns the cached configuration, so every caller of getRealm() receives the same
        // object.
        return provideRealmProvider.get();
    }

    @Override
    public LoadSettingsUseCase getEventTracker() {
        // Returns a LoadSettingsUseCase, not cached by this class, built over the shared settings
        // repository.
        return loadSettingsUseCaseProvider.get();
    }

    @Override
    public PackageReceiverInjector getPackageReceiverComponent() {
        // The receiver gets the Realm configuration provider itself, not a value.
        final MembersInjector<PackageReceiver> injector = com.mitavio.booster.receivers.PackageReceiverMembersInjector.create(provideRealmProvider);
        return new PackageReceiverInjector() {
            @Override
            public void inject(PackageReceiver packageReceiver) {
                injector.injectMembers(packageReceiver);
            }

            @Override
            public DeviceIdUseCase getPackageRepository() {
                // Not cached by this class; each call goes back to DeviceIdUseCaseFactory over
                // AppPreferences.
                return deviceIdUseCaseProvider.get();
            }
        };
    }

    @Override
    public AppRaterDialogActivityInjector getAppRaterComponent() {
        // The dialog activity gets the same cached rater preferences that the rating rule reads.
        final MembersInjector<AppRaterDialogActivity> injector = com.mitavio.booster.presentation.rater.AppRaterDialogActivityMembersInjector.create(appRaterPreferencesProvider);
        return new AppRaterDialogActivityInjector() {
            @Override
            public void inject(AppRaterDialogActivity activity) {
                injector.injectMembers(activity);
            }
        };
    }

    @Override
    public SpecialOffersStateServiceInjector getSpecialOffersComponent() {
        // The service gets both settings use cases and the main scheduler. Its reads and writes go
        // through the one cached settings repository.
        final MembersInjector<SpecialOffersStateService> injector = com.mitavio.booster.presentation.offers.SpecialOffersStateServiceMembersInjector.create(
                loadSettingsUseCaseProvider, setSettingUseCaseProvider, provideCallSchedulerProvider);
        return new SpecialOffersStateServiceInjector() {
            @Override
            public void inject(SpecialOffersStateService service) {
                injector.injectMembers(service);
            }
        };
    }

    @Override
    public WhatsAppViewPagerActivityInjector getWhatsAppViewPagerComponent() {
        // Only WhatsAppPreferences is injected here.
        final MembersInjector<WhatsAppViewPagerActivity> injector = com.mitavio.booster.presentation.whatsApp.WhatsAppViewPagerActivity_MembersInjector.create(
                com.mitavio.booster.presentation.whatsApp.WhatsAppPreferences_Factory.create(provideContextProvider));
        return new WhatsAppViewPagerActivityInjector() {
            @Override
            public void inject(WhatsAppViewPagerActivity activity) {
                injector.injectMembers(activity);
            }
        };
    }

    @Override
    public AppPreferences getInstalledAppStorage() {
        // Returns the cached AppPreferences, the same object every injector of this component
        // receives.
        return appPreferencesProvider.get();
    }

    /**
     * A new presenter for each screen that asks, with the app-wide scheduler and rating rule.
     */
    private Provider<com.mitavio.booster.presentation.analysis.AnalysisPresenter> analysisPresenterProvider() {
        // The Analysis, Junk and Memory injectors each call this. The presenter factory gets a
        // no-op members injector, so the presenter receives nothing beyond its constructor
        // arguments.
        return com.mitavio.booster.presentation.analysis.AnalysisPresenterFactory.create(MembersInjectors.noOp(), provideCallSchedulerProvider, shouldShowRatingUseCaseProvider);
    }

    private Provider<com.mitavio.booster.ads2.AdLoaderSelector> adLoaderSelectorProvider(com.mitavio.booster.di.module.ActivityModule activityModule) {
        // checkNotNull runs while the injector is built, so a null module fails when the
        // subcomponent is created, not when inject() is called. AdLoaderSelector depends only on
        // the activity taken from that module.
        return com.mitavio.booster.ads2.AdLoaderSelector_Factory.create(com.mitavio.booster.di.module.ActivityFactory.create(Preconditions.checkNotNull(activityModule)));
    }

    /**
     * The installed-apps store: the Realm cache of the scanned apps, refreshed by the scanner when
     * the eviction policy says so.
     */
    private Provider<com.mitavio.booster.domain.cache.AppRepository> appRepositoryProvider(EvictionModule evictionModule) {
        // Checked before anything is built, so a null module throws NullPointerException with no
        // partial graph created.
        Preconditions.checkNotNull(evictionModule);
        // Built inside out: a Realm data source from the cached configuration, an app entity
        // mapper and an eviction job (context and clock), wrapped by EvictFactory. Then the
        // installed-apps scanner and a usage mapper are added. The three go into
        // AppUsageRepository, UseCaseFactory wraps it, and DoubleCheck caches the result for this
        // provider only.
        return DoubleCheck.provider(com.mitavio.booster.di.module.UseCaseFactory.create(evictionModule, com.mitavio.booster.app.AppUsageRepositoryFactory.create(
                com.mitavio.booster.di.module.EvictFactory.create(evictionModule, com.mitavio.booster.data.repository.AppRealmDataSourceFactory.create(MembersInjectors.noOp(), provideRealmProvider,
                        com.mitavio.booster.di.module.AppConverterFactory.create(evictionModule, com.mitavio.booster.data.entity.mapper.AppEntityMapperFactory.create(MembersInjectors.noOp())),
                        com.mitavio.booster.di.module.EvictionJobFactory.create(evictionModule, provideContextProvider, clockProvider))),
                com.mitavio.booster.usage.scan.InstalledAppsScannerFactory.create(provideContextProvider),
                com.mitavio.booster.di.module.UsageConverterFactory.create(evictionModule, com.mitavio.booster.data.entity.mapper.UsageAppInfoMapperFactory.create(MembersInjectors.noOp(), provideContextProvider)))));
    }

    /**
     * The data layer of invites, referrals, promo codes and activation over the Firebase sources,
     * and the screens and cards that use it.
     */
    private final class InjectionSubcomponent implements InjectionComponent {
        /**
         * Each of the four repository providers below is cached for the life of this subcomponent.
         * The lookup providers built over them are not cached.
         */
        private Provider<com.mitavio.booster.data.source.repository.SecurityDataSource> securityDataSourceProvider;
        private Provider<com.mitavio.booster.data.source.repository.AppDataSource> appDataSourceProvider;
        private Provider<com.mitavio.booster.data.source.repository.FileDataSource> fileDataSourceProvider;
        private Provider<com.mitavio.booster.data.source.repository.CacheDataSource> cacheDataSourceProvider;
        private Provider<com.mitavio.booster.cache.providers.BoolToStringProvider> currentUserIdProvider;
        private Provider<com.mitavio.booster.cache.providers.LookupProvider> activationLookupProvider;
        private Provider<com.mitavio.booster.cache.providers.KeyLookupProvider> promoCodeLookupProvider;
        private Provider<com.mitavio.booster.cache.providers.DeviceInfoProvider> deviceHashProvider;
        private Provider<com.mitavio.booster.cache.providers.CacheRecordProvider> invitationCountProvider;
        private Provider<com.mitavio.booster.cache.providers.CacheWriter> activationWriterProvider;
        private MembersInjector<SettingsCondition> settingsConditionMembersInjector;
        /**
         * Kept only for the factories that wrap through providersModule, both in initialize() and
         * in the app-invite view injector.
         */
        private final ProvidersModule providersModule;

        private InjectionSubcomponent(ProvidersModule providersModule) {
            // The null check runs before initialize(), so every factory there receives a non-null
            // module.
            this.providersModule = Preconditions.checkNotNull(providersModule);
            initialize();
        }

        private void initialize() {
            // Auth chain: the outer cached FirebaseAuth, then a Firebase auth source, then
            // AuthRepository, each layer wrapped by providersModule and cached. The current user,
            // anonymous user and sign-in providers all read this one instance.
            securityDataSourceProvider = DoubleCheck.provider(com.mitavio.booster.injection.ProvideAuthRepositoryWrapperFactory.create(providersModule, com.mitavio.booster.auth.data.AuthRepositoryFactory.create(
                    com.mitavio.booster.injection.ProvideAuthSourceFactory.create(providersModule, com.mitavio.booster.auth.data.firebase.FirebaseAuthSourceFactory.create(provideFirebaseAuthProvider)))));
            // Promo code chain over the outer cached FirebaseDatabase with a promo code mapper.
            // The promo lookup, invitation count, loader and remove providers share this instance.
            appDataSourceProvider = DoubleCheck.provider(com.mitavio.booster.injection.ProvideReferralMapperFactory.create(providersModule, com.mitavio.booster.promocode.data.PromoCodeRepositoryFactory.create(
                    com.mitavio.booster.injection.ProvideReferralSourceFactory.create(providersModule, com.mitavio.booster.promocode.data.firebase.FirebasePromoCodeDataSourceFactory.create(provideFirebaseDatabaseProvider,
                            com.mitavio.booster.promocode.data.firebase.PromoCodeMapperFactory.create(MembersInjectors.noOp()))))));
            // Referral chain over the same FirebaseDatabase with its own mapper. The redeem and
            // referral-list providers read it.
            fileDataSourceProvider = DoubleCheck.provider(com.mitavio.booster.injection.ProvideReferralRepositoryFactory.create(providersModule, com.mitavio.booster.invites.data.ReferralRepositoryFactory.create(
                    com.mitavio.booster.injection.ProvideFirebaseReferralSourceFactory.create(providersModule, com.mitavio.booster.invites.data.firebase.FirebaseReferralSourceFactory.create(provideFirebaseDatabaseProvider,
                            com.mitavio.booster.invites.data.firebase.ReferralEntityMapperFactory.create(MembersInjectors.noOp()))))));
            // Activation chain over the same FirebaseDatabase. The activation lookup, query and
            // remove providers read it, but the activation writer below does not.
            cacheDataSourceProvider = DoubleCheck.provider(com.mitavio.booster.injection.ProvideAuthRepositoryFactory.create(providersModule, com.mitavio.booster.activation.data.ActivationRepositoryFactory.create(
                    com.mitavio.booster.injection.ProvideActivationRemoteDataSourceFactory.create(providersModule, com.mitavio.booster.activation.data.firebase.FirebaseActivationDataSourceFactory.create(provideFirebaseDatabaseProvider,
                            com.mitavio.booster.activation.data.firebase.ActivationMapperFactory.create(MembersInjectors.noOp()))))));
            // These providers are not cached. Each get() asks its factory again, but the factory
            // reads the cached repositories above.
            currentUserIdProvider = com.mitavio.booster.cache.providers.CurrentUserIdProviderFactory.create(securityDataSourceProvider);
            activationLookupProvider = com.mitavio.booster.cache.providers.ActivationLookupProviderFactory.create(cacheDataSourceProvider);
            promoCodeLookupProvider = com.mitavio.booster.cache.providers.PromoCodeLookupProviderFactory.create(appDataSourceProvider);
            deviceHashProvider = com.mitavio.booster.cache.providers.DeviceHashProviderFactory.create(provideContextProvider);
            invitationCountProvider = com.mitavio.booster.cache.providers.InvitationCountProviderFactory.create(appDataSourceProvider);
            // The writer stores through the outer AppPreferences, not through Firebase.
            activationWriterProvider = com.mitavio.booster.cache.providers.ActivationWriterFactory.create(appPreferencesProvider);
            // SettingsCondition gets only the outer stored-token check, which reads
            // AppPreferences.
            settingsConditionMembersInjector = com.mitavio.booster.presentation.application.condition.SettingsConditionInjector.create(storedTokenCheckProvider);
        }

        @Override
        public void inject(SettingsCondition condition) {
            settingsConditionMembersInjector.injectMembers(condition);
        }

        @Override
        public AppInviteReferralsCardViewInjector appInviteReferralsCardViewInjector() {
            // The referrals card presenter combines the main scheduler, the user id, the promo and
            // invitation lookups, an activation query and the activation writer. A new injector is
            // built per call.
            final MembersInjector<AppInviteReferralsCardView> injector = com.mitavio.booster.presentation.main.cards.appInviteReferrals.AppInviteReferralsCardView_MembersInjector.create(
                    com.mitavio.booster.presentation.main.cards.appInviteReferrals.AppInviteReferralsPresenter_Factory.create(MembersInjectors.noOp(), provideCallSchedulerProvider,
                            currentUserIdProvider, promoCodeLookupProvider, invitationCountProvider,
                            com.mitavio.booster.cache.providers.ActivationQueryProviderFactory.create(cacheDataSourceProvider), activationWriterProvider));
            return new AppInviteReferralsCardViewInjector() {
                @Override
                public void inject(AppInviteReferralsCardView view) {
                    injector.injectMembers(view);
                }
            };
        }

        @Override
        public SpecialOffersActivityInjector specialOffersActivityInjector(GoogleSignInModule googleSignInModule) {
            // A null module throws before the Google API client provider is built.
            Preconditions.checkNotNull(googleSignInModule);
            // googleApiClientProvider is called once here, so both the presenter path and the
            // activity share one cached client from this call, and the next call gets another.
            final MembersInjector<SpecialOffersActivity> injector = com.mitavio.booster.presentation.offers.SpecialOffersActivityMembersInjector.create(
                    com.mitavio.booster.presentation.offers.SpecialOffersPresenterFactory.create(MembersInjectors.noOp(), provideCallSchedulerProvider, currentUserIdProvider, activationLookupProvider),
                    provideCallSchedulerProvider, googleApiClientProvider(googleSignInModule));
            return new SpecialOffersActivityInjector() {
                @Override
                public void inject(SpecialOffersActivity activity) {
                    injector.injectMembers(activity);
                }
            };
        }

        @Override
        public MainScreenInjector mainScreenInjector(PushActionModule pushActionModule, GoogleSignInModule googleSignInModule, ActivityModule activityModule) {
            // A new MainScreenSubcomponent per call. Its three modules are checked in its
            // constructor.
            return new MainScreenSubcomponent(pushActionModule, googleSignInModule, activityModule);
        }

        @Override
        public SpecialOfferAppInviteViewInjector specialOfferAppInviteViewInjector() {
            // The app-invite presenter gets the auth-based providers, the device hash, a promo
            // code loader and remover, the invitation count, the activation lookup and the
            // activation writer. The loader builds codes with a random string generator over a
            // Java random source wrapped by providersModule.
            final MembersInjector<SpecialOfferAppInviteView> injector = com.mitavio.booster.presentation.offers.appInviteOffer.SpecialOfferAppInviteView_MembersInjector.create(
                    com.mitavio.booster.presentation.offers.appInviteOffer.AppInvitePresenter_Factory.create(MembersInjectors.noOp(), provideCallSchedulerProvider,
                            currentUserIdProvider,
                            com.mitavio.booster.cache.providers.AnonymousUserProviderFactory.create(securityDataSourceProvider),
                            com.mitavio.booster.cache.providers.SignInProviderFactory.create(securityDataSourceProvider),
                            deviceHashProvider,
                            com.mitavio.booster.cache.providers.PromoCodeLoaderFactory.create(appDataSourceProvider, com.mitavio.booster.data.source.util.random.RandomStringGeneratorProvider.of(
                                    com.mitavio.booster.injection.ProvideFirebaseAuthFactory.create(providersModule, com.mitavio.booster.data.source.util.random.JavaRandomSourceProvider.getInstance()))),
                            com.mitavio.booster.cache.providers.PromoCodeRemoveProviderFactory.create(appDataSourceProvider),
                            invitationCountProvider, activationLookupProvider, activationWriterProvider));
            return new SpecialOfferAppInviteViewInjector() {
                @Override
                public void inject(SpecialOfferAppInviteView view) {
                    injector.injectMembers(view);
                }
            };
        }

        @Override
        public CardInjector cardInjector() {
            // The invite card gets preferences twice: directly, and through its presenter. Its
            // redeem provider reads the referral repository.
            final MembersInjector<AppInviteCard> injector = com.mitavio.booster.presentation.main.cards.invite.AppInviteCardMembersInjector.create(appPreferencesProvider,
                    com.mitavio.booster.presentation.main.cards.invite.AppInvitePresenterFactory.create(MembersInjectors.noOp(), provideCallSchedulerProvider, currentUserIdProvider, deviceHashProvider,
                            com.mitavio.booster.cache.providers.ReferralRedeemProviderFactory.create(fileDataSourceProvider), appPreferencesProvider));
            return new CardInjector() {
                @Override
                public void inject(AppInviteCard card) {
                    injector.injectMembers(card);
                }
            };
        }

        /**
         * One client per screen: auto-manage ties it to the activity, and a second auto-managed
         * client on one activity fails.
         */
        private Provider<GoogleApiClient> googleApiClientProvider(GoogleSignInModule googleSignInModule) {
            // The DoubleCheck is created inside the method, so the client is cached per returned
            // provider. SpecialOffersActivity's injector and each MainScreenSubcomponent get
            // separate clients. Options and client both come from the same module.
            return DoubleCheck.provider(com.mitavio.booster.di.module.GoogleApiClientFactory.create(googleSignInModule, com.mitavio.booster.di.module.GoogleSignInOptionsFactory.create(googleSignInModule)));
        }

        /**
         * MainActivity and its dashboard share one presenter graph per screen.
         */
        private final class MainScreenSubcomponent implements MainScreenInjector {
            private MembersInjector<MainActivity> mainActivityMembersInjector;
            private MembersInjector<DashboardFragment> dashboardFragmentMembersInjector;
            private final PushActionModule pushActionModule;
            private final GoogleSignInModule googleSignInModule;
            private final ActivityModule activityModule;

            private MainScreenSubcomponent(PushActionModule pushActionModule, GoogleSignInModule googleSignInModule, ActivityModule activityModule) {
                // The three modules are checked in this order; a null throws NullPointerException
                // before initialize() runs.
                this.pushActionModule = Preconditions.checkNotNull(pushActionModule);
                this.googleSignInModule = Preconditions.checkNotNull(googleSignInModule);
                this.activityModule = Preconditions.checkNotNull(activityModule);
                initialize();
            }

            private void initialize() {
                // The main presenter's startup action wraps a push action that runs an app launch
                // task (context, preferences, load settings). The activity also gets the
                // pre-install check, the device profile, the stored-token check and a Google API
                // client cached once for this subcomponent.
                mainActivityMembersInjector = com.mitavio.booster.presentation.main.MainActivityMembersInjector.create(
                        com.mitavio.booster.presentation.main.MainPresenterFactory.create(MembersInjectors.noOp(), com.mitavio.booster.domain.startup.StartupActionFactory.create(
                                com.mitavio.booster.di.module.PushActionFactory.create(pushActionModule, com.mitavio.booster.tracking.AppLaunchTaskFactory.create(provideContextProvider, appPreferencesProvider, loadSettingsUseCaseProvider)))),
                        preInstallCheckerProvider, appPreferencesProvider, provideDeviceProfileProvider, googleApiClientProvider(googleSignInModule), storedTokenCheckProvider);
                // The dashboard presenter reads activation, user id, promo code, device hash,
                // referral list and activation removal, all from the enclosing
                // InjectionSubcomponent. The activity comes from activityModule.
                dashboardFragmentMembersInjector = com.mitavio.booster.presentation.main.fragments.dashboard.DashboardFragment_MembersInjector.create(appPreferencesProvider, provideDeviceProfileProvider, provideTrackerProvider,
                        com.mitavio.booster.presentation.main.fragments.dashboard.DashboardPresenter_Factory.create(MembersInjectors.noOp(), provideCallSchedulerProvider,
                                activationLookupProvider, currentUserIdProvider, promoCodeLookupProvider, deviceHashProvider,
                                com.mitavio.booster.cache.providers.ReferralListProviderFactory.create(fileDataSourceProvider),
                                com.mitavio.booster.cache.providers.ActivationRemoveProviderFactory.create(cacheDataSourceProvider)),
                        ActivityModuleFactory.create(activityModule));
            }

            @Override
            public void injectMainActivity(MainActivity activity) {
                mainActivityMembersInjector.injectMembers(activity);
            }

            @Override
            public void injectDashboardFragment(DashboardFragment fragment) {
                dashboardFragmentMembersInjector.injectMembers(fragment);
            }
        }
    }

    /**
     * Both base activity types receive only the app-wide AppPreferences.
     */
    private final class ActivitySubcomponent implements ActivityInjector {
        private MembersInjector<BaseInjectedActivity> baseActivityMembersInjector;
        private MembersInjector<SimpleInjectedActivity> simpleActivityMembersInjector;
        private final com.mitavio.booster.di.module.ActivityModule activityModule;

        private ActivitySubcomponent(com.mitavio.booster.di.module.ActivityModule activityModule) {
            // A null module throws before initialize() runs.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            initialize();
        }

        private void initialize() {
            // Both injectors set only AppPreferences.
            baseActivityMembersInjector = com.mitavio.booster.activities.base.BaseInjectedActivityMembersInjector.create(appPreferencesProvider);
            simpleActivityMembersInjector = com.mitavio.booster.activities.base.SimpleInjectedActivityMembersInjector.create(appPreferencesProvider);
        }

        @Override
        public void inject(BaseInjectedActivity activity) {
            baseActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(SimpleInjectedActivity activity) {
            simpleActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * The board: posts from the content server, cached, and the posts already notified, in Realm.
     * The tips, help, post and board service injectors it creates share these providers.
     */
    private final class BoardSubcomponent implements SubcomponentFactory {
        private Provider<com.lordavio.board.persistance.data.posts.repository.PostPagingSource> postPagingSourceProvider;
        private Provider<com.lordavio.board.persistance.post.repository.PostRepository> postRepositoryProvider;
        private Provider<com.lordavio.board.domain.repository.PostSource> postSourceProvider;
        private Provider<com.lordavio.board.domain.repository.NotifiedStore> notifiedStoreProvider;
        private Provider<com.lordavio.board.domain.usecase.NotifiedPostsUseCase> notifiedPostsUseCaseProvider;
        private Provider<com.lordavio.board.domain.usecase.NextNotificationUseCase> nextNotificationUseCaseProvider;
        private Provider<com.lordavio.board.domain.usecase.PostVisibilityUseCase> postVisibilityUseCaseProvider;
        private final BoardRepositoryModule boardRepositoryModule;
        private final CacheModule cacheModule;
        private final BoardModule2 boardModule;
        private final BoardPersistenceModule boardPersistenceModule;

        private BoardSubcomponent(BoardRepositoryModule boardRepositoryModule, CacheModule cacheModule, BoardModule2 boardModule, BoardPersistenceModule boardPersistenceModule) {
            this.boardRepositoryModule = Preconditions.checkNotNull(boardRepositoryModule);
            this.cacheModule = Preconditions.checkNotNull(cacheModule);
            this.boardModule = Preconditions.checkNotNull(boardModule);
            this.boardPersistenceModule = Preconditions.checkNotNull(boardPersistenceModule);
            initialize();
        }

        /**
         * The raw Provider casts in this method pass the board providers to factories without
         * generic type checks.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
            // The post API comes from BoardModule2 and is cached for this subcomponent.
            Provider<com.lordavio.board.persistance.api.PostApi> postApiProvider = DoubleCheck.provider(com.mitavio.booster.di.module.BoardPersistenceFactory.create(boardModule));
            // Remote posts use the cached API and a post mapper, and are cached.
            Provider<com.lordavio.board.persistance.data.posts.repository.PostRepository> remotePostsProvider = DoubleCheck.provider(com.mitavio.booster.di.module.BoardDaoFactory.create(boardModule, postApiProvider,
                    com.lordavio.board.persistance.post.mapper.PostMapperFactory.create(MembersInjectors.noOp())));
            // The loader is cached over a cache built from context and clock by cacheModule, so
            // all paging sources share one loader.
            Provider<com.lordavio.board.persistance.data.posts.repository.cache.PostLoader> postLoaderProvider = DoubleCheck.provider(com.lordavio.board.persistance.data.posts.repository.cache.PostLoaderFactory.create(
                    com.mitavio.booster.di.module.CacheFactory.create(cacheModule, provideContextProvider, clockProvider), provideContextProvider));
            // The paging source itself is not cached. Each get() returns the binder factory's
            // result over the one loader.
            postPagingSourceProvider = com.mitavio.booster.di.module.CacheBinderFactory.create(cacheModule, postLoaderProvider);
            // The repository combines the local paging source and the remote posts and is cached.
            // Because of the raw casts, a change to either provider's type still compiles at this
            // line.
            postRepositoryProvider = DoubleCheck.provider(com.lordavio.board.persistance.post.repository.PostRepositoryFactory.create((Provider) postPagingSourceProvider, (Provider) remotePostsProvider));
            // postSource is not cached but reads the cached repository. Tips, help, the board
            // service and the use cases below all read through it.
            postSourceProvider = com.mitavio.booster.di.module.BoardStoreRepositoryFactory.create(boardRepositoryModule, postRepositoryProvider);
            // Notified posts are stored in Realm through the app-wide configuration, with a mapper
            // and the clock, and the store is cached for this subcomponent.
            notifiedStoreProvider = DoubleCheck.provider(com.mitavio.booster.di.module.BoardCacheRepositoryFactory.create(boardRepositoryModule, com.lordavio.board.persistance.notified.NotifiedPostStoreFactory.create(
                    com.mitavio.booster.di.module.PersistenceFactory.create(boardPersistenceModule, com.lordavio.board.persistance.notified.realm.RealmNotifiedPostDataSourceFactory.create(provideRealmProvider,
                            com.lordavio.board.persistance.notified.realm.mapper.NotifiedPostMapperFactory.create(MembersInjectors.noOp()), clockProvider)))));
            // The three board use cases are not cached and each reads the cached notified store;
            // two of them also read the clock.
            notifiedPostsUseCaseProvider = com.lordavio.board.domain.usecase.NotifiedPostsUseCaseFactory.create(postSourceProvider, notifiedStoreProvider);
            nextNotificationUseCaseProvider = com.lordavio.board.domain.usecase.NextNotificationUseCaseFactory.create(postSourceProvider, notifiedStoreProvider, clockProvider);
            postVisibilityUseCaseProvider = com.lordavio.board.domain.usecase.PostVisibilityUseCaseFactory.create(notifiedStoreProvider, clockProvider);
        }

        @Override
        public TipsFragmentInjector createTipsSubcomponent(BoardAdapterModule boardAdapterModule, ActivityModule activityModule) {
            // The tips fragment gets a board adapter built from the notified-posts use case,
            // Picasso, post and ad item factories, the main scheduler and the activity. A null
            // module throws while these arguments are built.
            final MembersInjector<TipsFragment> injector = com.mitavio.booster.presentation.main.fragments.tips.TipsFragment_Factory.create(
                    com.mitavio.booster.di.module.BoardAdapterFactory.create(Preconditions.checkNotNull(boardAdapterModule), notifiedPostsUseCaseProvider, provideCallSchedulerProvider),
                    providePicassoProvider,
                    com.mitavio.booster.presentation.main.factories.PostItemFactory_Factory.create(MembersInjectors.noOp()),
                    com.mitavio.booster.presentation.main.factories.AdItemFactory_Factory.create(MembersInjectors.noOp()),
                    provideCallSchedulerProvider, ActivityModuleFactory.create(Preconditions.checkNotNull(activityModule)));
            return new TipsFragmentInjector() {
                @Override
                public void inject(TipsFragment fragment) {
                    injector.injectMembers(fragment);
                }
            };
        }

        @Override
        @SuppressWarnings("unchecked")
        public BoardServiceInjector createModuleSubcomponent(BoardModule boardModule) {
            Preconditions.checkNotNull(boardModule);
            // The board service gets the main scheduler, a domain object from the post source, the
            // paging source and the clock, the next-notification and post-visibility use cases,
            // and a post notification factory wrapped by boardModule.
            final MembersInjector<com.lordavio.board.service.BoardService> injector = com.lordavio.board.service.BoardServiceInjector.create(provideCallSchedulerProvider,
                    com.mitavio.booster.di.module.BoardDomainFactory.create(boardModule, (Provider) postSourceProvider, (Provider) postPagingSourceProvider, clockProvider),
                    nextNotificationUseCaseProvider, postVisibilityUseCaseProvider,
                    com.mitavio.booster.di.module.BoardServiceFactory.create(boardModule, com.mitavio.booster.services.PostNotificationFactory.create(MembersInjectors.noOp())));
            return new BoardServiceInjector() {
                @Override
                public void inject(BoardServiceImpl service) {
                    injector.injectMembers(service);
                }
            };
        }

        @Override
        @SuppressWarnings("unchecked")
        public HelpActivityInjector createPresenterSubcomponent(MainActivityModule mainActivityModule) {
            Preconditions.checkNotNull(mainActivityModule);
            // HelpActivity gets only the scheduler and the post source. The module is checked for
            // null before this line.
            final MembersInjector<HelpActivity> injector = com.mitavio.booster.activities.HelpActivityMembersInjector.create(provideCallSchedulerProvider, (Provider) postSourceProvider);
            return new HelpActivityInjector() {
                @Override
                public void inject(HelpActivity activity) {
                    injector.injectMembers(activity);
                }
            };
        }

        @Override
        public PostActivityInjector createViewSubcomponent(ActivityModule2 activityModule) {
            // PostActivity's presenter gets the app-wide JunkCleaner. A null module throws in
            // adLoaderSelectorProvider while the injector is built.
            final MembersInjector<PostActivity> injector = com.mitavio.booster.mvp.post.PostActivityMembersInjector.create(appPreferencesProvider,
                    com.mitavio.booster.mvp.post.PostPresenterFactory.create(MembersInjectors.noOp(), junkCleanerProvider),
                    provideTypefaceCacheProvider, adLoaderSelectorProvider(activityModule));
            return new PostActivityInjector() {
                @Override
                public void inject(PostActivity activity) {
                    injector.injectMembers(activity);
                }
            };
        }
    }

    /**
     * The WhatsApp analysis: the media found on disk, cached in Realm for as long as the cache
     * policy allows.
     */
    private final class WhatsAppServiceSubcomponent implements WhatsAppServiceInjector {
        private MembersInjector<WhatsAppService> whatsAppServiceMembersInjector;
        private final WhatsAppModule whatsAppModule;
        private final AnalysisModule analysisModule;

        private WhatsAppServiceSubcomponent(WhatsAppModule whatsAppModule, AnalysisModule analysisModule) {
            // Modules are checked in the order WhatsApp, analysis, before initialize().
            this.whatsAppModule = Preconditions.checkNotNull(whatsAppModule);
            this.analysisModule = Preconditions.checkNotNull(analysisModule);
            initialize();
        }

        private void initialize() {
            // The store is cached for this subcomponent. It is a Realm data source using the
            // app-wide configuration, a WhatsApp media mapper and a cache cleaner built from
            // context and clock.
            Provider<com.mitavio.booster.app.AnalysisItemStore> storeProvider = DoubleCheck.provider(com.mitavio.booster.di.module.ResultHandlerFactory.create(analysisModule,
                    com.mitavio.booster.data.repository.AnalysisItemRealmDataSourceFactory.create(MembersInjectors.noOp(), provideRealmProvider,
                            com.mitavio.booster.di.module.AnalysisProviderFactory.create(analysisModule, com.mitavio.booster.data.entity.mapper.WhatsAppMediaItemMapperFactory.create(MembersInjectors.noOp())),
                            com.mitavio.booster.di.module.CacheCleanerFactory.create(analysisModule, provideContextProvider, clockProvider))));
            // The handler is not cached. It combines the runtime scheduler, a load-items use case
            // over a repository of the store plus the outer analysis source, and a deleter built
            // around an analyze notifier.
            Provider<com.mitavio.booster.core.whatsApp.WhatsAppActionHandler> handlerProvider = com.mitavio.booster.core.whatsApp.WhatsAppActionHandlerFactory.createFactory(provideRuntimeCallSchedulerProvider,
                    com.mitavio.booster.domain.filecleanup.LoadAnalysisItemsUseCaseFactory.newInstance(com.mitavio.booster.di.module.ItemRepositoryFactory.create(analysisModule,
                            com.mitavio.booster.app.AnalysisItemRepositoryFactory.create(storeProvider, analysisSourceProvider))),
                    com.mitavio.booster.di.module.WhatsAppDeleterFactory.create(whatsAppModule, com.mitavio.booster.core.whatsApp.analyze.WhatsAppAnalyzeNotifierFactory.create(provideContextProvider)));
            // The service receives the same cached store that the handler's repository reads, so
            // both see the same Realm-backed items.
            whatsAppServiceMembersInjector = com.mitavio.booster.core.whatsApp.WhatsAppServiceMembersInjector.create(
                    com.mitavio.booster.di.module.WhatsAppCacheFactory.create(whatsAppModule, handlerProvider), storeProvider);
        }

        @Override
        public void inject(WhatsAppService service) {
            whatsAppServiceMembersInjector.injectMembers(service);
        }
    }

    /**
     * The memory tasks: the running apps measured through ActivityManager and the progress bus
     * the memory screen listens to.
     */
    private final class MemoryServiceSubcomponent implements MemoryServiceInjector {
        private MembersInjector<MemoryService> memoryServiceMembersInjector;
        private final MemoryModule memoryModule;

        private MemoryServiceSubcomponent(MemoryModule memoryModule) {
            // A null module throws before initialize() runs.
            this.memoryModule = Preconditions.checkNotNull(memoryModule);
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // The raw cast adapts the factory's provider type to RunningAppsSource. This provider
            // is not cached.
            Provider<com.mitavio.booster.core.memory.internal.source.RunningAppsSource> runningAppsProvider =
                    (Provider) com.mitavio.booster.core.memory.internal.source.RunningAppsProviderFactory.create(provideContextProvider);
            // The ActivityManager is taken from memoryModule with the cached Context.
            Provider<ActivityManager> activityManagerProvider = com.mitavio.booster.di.module.ActivityManagerFactory.create(memoryModule, provideContextProvider);
            // The task router combines the runtime scheduler, a freed-memory calculator, an
            // analyze broadcaster, a cleaner and a clean broadcaster. The calculator and the
            // cleaner share the running-apps and ActivityManager providers and the memory bus.
            memoryServiceMembersInjector = com.mitavio.booster.core.memory.MemoryServiceMembersInjector.create(com.mitavio.booster.di.module.MemoryCoreFactory.create(memoryModule,
                    com.mitavio.booster.core.memory.MemoryTaskRouterFactory.create(provideRuntimeCallSchedulerProvider,
                            com.mitavio.booster.core.memory.internal.interactor.FreedMemoryCalculatorFactory.create(runningAppsProvider, activityManagerProvider, provideMemoryEventBusProvider),
                            com.mitavio.booster.di.module.MemoryReaderFactory.create(memoryModule, com.mitavio.booster.core.memory.analyze.AnalyzeBroadcasterFactory.create(provideContextProvider)),
                            com.mitavio.booster.core.memory.internal.interactor.MemoryCleanerFactory.create(provideContextProvider, runningAppsProvider, activityManagerProvider, provideMemoryEventBusProvider),
                            com.mitavio.booster.di.module.MemoryWriterFactory.create(memoryModule, com.mitavio.booster.core.memory.clean.CleanBroadcasterFactory.create(provideContextProvider)))));
        }

        @Override
        public void inject(MemoryService service) {
            memoryServiceMembersInjector.injectMembers(service);
        }
    }

    /**
     * The apps list screen: its adapter, its presenter with the icon loader, and the ads.
     */
    private final class AppsSubcomponent implements AppsActivityInjector {
        private MembersInjector<AppsActivity> appsActivityMembersInjector;
        private final ActivityModule3 activityModule;

        private AppsSubcomponent(ActivityModule3 activityModule) {
            // A null module throws before initialize() runs.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            initialize();
        }

        private void initialize() {
            // The apps screen gets preferences, an adapter over the Context, a presenter with an
            // activity helper, the main scheduler and an icon use case, and the ad selector. The
            // icon chain is icon loader, then data source, then repository, then use case, each
            // wrapped by activityModule.
            appsActivityMembersInjector = com.mitavio.booster.presentation.apps.AppsActivityMembersInjector.create(appPreferencesProvider,
                    com.mitavio.booster.presentation.apps.adapter.AppsAdapterFactory.create(MembersInjectors.noOp(), provideContextProvider),
                    com.mitavio.booster.presentation.apps.AppsPresenterFactory.create(MembersInjectors.noOp(),
                            com.mitavio.booster.di.module.ActivityHelperFactory.create(activityModule, com.mitavio.booster.di.module.ActivityFactory.create(activityModule)),
                            provideCallSchedulerProvider,
                            com.mitavio.booster.domain.app.AppIconUseCaseFactory.create(com.mitavio.booster.di.module.DomainRepositoryFactory.create(activityModule,
                                    com.mitavio.booster.app.AppIconRepositoryFactory.create(com.mitavio.booster.di.module.DataSourceFactory.create(activityModule,
                                            com.mitavio.booster.data.repository.AppIconLoaderFactory.create(provideContextProvider)))))),
                    adLoaderSelectorProvider(activityModule));
        }

        @Override
        public void inject(AppsActivity activity) {
            appsActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * Holds modules only until build(). Three have public setters; the other four are filled in by
     * build().
     */
    public static final class Builder {
        private AppModule appModule;
        private PicassoModule networkModule;
        private RealmModule2 storageModule;
        private JunkModule junkModule;
        private QueueModule queueModule;
        private StorageModule2 storageModule2;
        private FirebaseModule firebaseModule;

        /**
         * Private, so builders come only from DaggerAppComponent.builder().
         */
        private Builder() {}

        /**
         * Three modules are required and build() throws IllegalStateException if any is missing.
         * The checks run in the order AppModule, network, storage, so with several missing the
         * message names only the first. The other four modules have no setter in this builder,
         * so build() always fills them with newly constructed defaults.
         */
        public AppComponent build() {
            // Checked first, so a builder missing every required module reports AppModule.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (networkModule == null) {
                throw new IllegalStateException(PicassoModule.class.getCanonicalName() + " must be set");
            }
            if (storageModule == null) {
                throw new IllegalStateException(RealmModule2.class.getCanonicalName() + " must be set");
            }
            // Each build() call assigns new default instances, replacing any left on this builder
            // by an earlier build().
            junkModule = new JunkModule();
            queueModule = new QueueModule();
            storageModule2 = new StorageModule2();
            firebaseModule = new FirebaseModule();
            // The builder keeps its modules after build(). Calling build() again returns a second
            // DaggerAppComponent with separate caches, so it holds its own preferences, Realm
            // configuration, event buses and so on, not the first component's.
            return new DaggerAppComponent(this);
        }

        /**
         * A null argument throws NullPointerException right away instead of at build(). Calling a
         * setter twice keeps the last module, and each setter returns this for chaining.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder networkModule(PicassoModule picassoModule) {
            this.networkModule = Preconditions.checkNotNull(picassoModule);
            return this;
        }

        public Builder storageModule(RealmModule2 realmModule) {
            this.storageModule = Preconditions.checkNotNull(realmModule);
            return this;
        }
    }
}
