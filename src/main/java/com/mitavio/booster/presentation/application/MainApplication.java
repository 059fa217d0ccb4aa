/*
 * Application entry point. After Crashlytics starts in the superclass, it builds the Dagger graph,
 * runs the startup tasks, initializes tracking with an identifier read from a repository, and
 * enables vector drawables from resources. The order matters: tracking reads through appComponent,
 * so the components must exist first.
 */
package com.mitavio.booster.presentation.application;

import android.support.v7.app.AppCompatDelegate;

import com.sdk.tracking.AppInitializer;
import com.mitavio.booster.Durations;
import com.mitavio.booster.di.component.AppComponent;
import com.mitavio.booster.di.component.DaggerAppComponent;
import com.mitavio.booster.di.component.SubcomponentFactory;
import com.mitavio.booster.di.module.AppModule;
import com.mitavio.booster.di.module.BoardModule2;
import com.mitavio.booster.di.module.BoardPersistenceModule;
import com.mitavio.booster.di.module.BoardRepositoryModule;
import com.mitavio.booster.di.module.CacheModule;
import com.mitavio.booster.di.module.PicassoModule;
import com.mitavio.booster.di.module.RealmModule2;
import com.mitavio.booster.presentation.application.init.InitTaskRunner;

import java.util.Locale;

public class MainApplication extends CrashlyticsApplication {

    AppComponent appComponent;
    SubcomponentFactory subComponent;

    @Override
    public void onCreate() {
        super.onCreate();

        initComponents();

        new InitTaskRunner(this).runAll();

        initTracking();

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private void initComponents() {
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(MainApplication.this))
                .networkModule(new PicassoModule(this))
                .storageModule(new RealmModule2(this))
                .build();

        // The board base URL comes from a system property when that property is set, and otherwise
        // from the default locale through getBaseUrl.
        subComponent = appComponent.createMainSubcomponent(
                new BoardRepositoryModule(),
                new CacheModule(Durations.twentyFourHours),
                new BoardModule2(System.getProperty("com.mitavio.booster.board.baseUrl", getBaseUrl()), "turbo-booster"),
                new BoardPersistenceModule());
    }

    private void initTracking() {
        // Blocks the main thread until the repository observable emits its first value, which is
        // cast to String and passed on as the tracking identifier.
        String guid = (String) appComponent.getPackageReceiverComponent().getPackageRepository().toObservable(null).toBlocking().first();
        AppInitializer.init(this, guid);
    }

    private String getBaseUrl() {
        String url;
        // Example: a Catalan default locale gives "ca" and picks the first URL, while English
        // gives "en" and falls through to the second.
        switch (Locale.getDefault().getLanguage().toLowerCase()) {
            case "es":
            case "ca":
                url = "https://content.example";
                break;
            default:
                url = "https://content-intl.example";
                break;
        }

        return url;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public SubcomponentFactory getSubComponent() {
        return subComponent;
    }
}
