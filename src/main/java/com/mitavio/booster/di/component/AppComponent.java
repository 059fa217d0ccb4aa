/*
 * Root dependency graph contract for the application. Its members fall into three groups: inject
 * methods that fill objects created outside the graph, such as services, the billing manager and
 * the session classes; create methods that take module instances and return child injectors for
 * one screen or service; and getters that expose shared objects such as the Realm configuration
 * and preferences. Every child injector comes from an instance method here, so a caller must hold
 * this component before creating one.
 */
package com.mitavio.booster.di.component;

import com.mitavio.booster.injection.InjectionComponent;
import com.mitavio.booster.injection.ProvidersModule;
import com.mitavio.booster.billing.BillingManager;
import com.mitavio.booster.di.module.ActivityModule3;
import com.mitavio.booster.di.module.AnalysisModule;
import com.mitavio.booster.di.module.AppsModule;
import com.mitavio.booster.di.module.BaseActivityModule;
import com.mitavio.booster.di.module.BoardModule2;
import com.mitavio.booster.di.module.BoardPersistenceModule;
import com.mitavio.booster.di.module.BoardRepositoryModule;
import com.mitavio.booster.di.module.CacheModule;
import com.mitavio.booster.di.module.CoreJunkModule;
import com.mitavio.booster.di.module.EvictionModule;
import com.mitavio.booster.di.module.GoogleApiModule;
import com.mitavio.booster.di.module.JunkActivityModule;
import com.mitavio.booster.di.module.MemoryActivityModule;
import com.mitavio.booster.di.module.MemoryModule;
import com.mitavio.booster.di.module.PermissionsActivityModule;
import com.mitavio.booster.di.module.PushIntentModule;
import com.mitavio.booster.di.module.StorageModule;
import com.mitavio.booster.di.module.WhatsAppModule;
import com.mitavio.booster.domain.settings.LoadSettingsUseCase;
import com.mitavio.booster.monitor.StickyNotificationService;
import com.mitavio.booster.services.SupportService;
import com.mitavio.booster.session.NewSessionStore;
import com.mitavio.booster.session.SessionTracker;
import com.mitavio.booster.storage.AppPreferences;

public interface AppComponent {

    void inject(SupportService supportService);

    void inject(StickyNotificationService stickyNotificationService);

    void inject(BillingManager billingManager);

    void inject(SessionTracker sessionTracker);

    void inject(NewSessionStore store);

    InjectionComponent createInjectionComponent(ProvidersModule providersModule);

    /**
     * Takes the ActivityModule from the di.module package. The full name is spelled out because
     * the unqualified ActivityModule resolves to the class in this package, which
     * createAnalysisSubcomponent and createLoadingSubcomponent take.
     */
    ActivityInjector createActivityComponent(com.mitavio.booster.di.module.ActivityModule activityModule);

    /**
     * Returns a factory rather than an injector. The board, cache and persistence modules passed
     * here back the injectors that SubcomponentFactory creates, so those sit two levels below this
     * component.
     */
    SubcomponentFactory createMainSubcomponent(BoardRepositoryModule boardRepositoryModule, CacheModule cacheModule, BoardModule2 boardModule, BoardPersistenceModule boardPersistenceModule);

    WhatsAppActivityInjector createWhatsAppSubcomponent(BaseActivityModule baseActivityModule);

    WhatsAppServiceInjector createWhatsAppServiceSubcomponent(WhatsAppModule whatsAppModule, AnalysisModule analysisModule);

    AnalysisActivityInjector createAnalysisSubcomponent(ActivityModule activityModule);

    AppPackageServiceInjector createAppsSubcomponent(EvictionModule evictionModule);

    AppsActivityInjector createCardSubcomponent(ActivityModule3 activityModule);

    AppsServiceInjector createServiceSubcomponent(AppsModule appsModule, EvictionModule evictionModule);

    DeepLinkActivityInjector createDeepLinkSubcomponent(StorageModule storageModule, GoogleApiModule googleApiModule);

    JunkActivityInjector createHelpSubcomponent(JunkActivityModule junkActivityModule);

    JunkServiceInjector createJunkSubcomponent(CoreJunkModule coreJunkModule);

    LoadingActivityInjector createLoadingSubcomponent(PushIntentModule pushIntentModule, ActivityModule activityModule);

    MemoryActivityInjector createMemorySubcomponent(MemoryActivityModule memoryActivityModule);

    MemoryServiceInjector createPostSubcomponent(MemoryModule memoryModule);

    RequestPermissionsActivityInjector createPermissionsSubcomponent(PermissionsActivityModule permissionsActivityModule);

    /**
     * Takes no module, so the returned injector draws only on bindings already available in this
     * component.
     */
    BaseFragmentInjector createFragmentInjector();

    io.realm.RealmConfiguration getRealm();

    LoadSettingsUseCase getEventTracker();

    /**
     * Unlike the create methods, these getters return child injectors without taking any module
     * arguments.
     */
    PackageReceiverInjector getPackageReceiverComponent();

    AppRaterDialogActivityInjector getAppRaterComponent();

    SpecialOffersStateServiceInjector getSpecialOffersComponent();

    WhatsAppViewPagerActivityInjector getWhatsAppViewPagerComponent();

    AppPreferences getInstalledAppStorage();
}
