package com.mitavio.booster.app;

import com.mitavio.booster.usage.scan.InstalledAppsScanner;
import com.mitavio.booster.domain.model.App;
import com.mitavio.booster.domain.repository.AppUsageRepository;
import com.mitavio.booster.junk.scan.ScanListener;
import com.mitavio.booster.unused.UsageAppInfo;
import com.lordavio.rx.convert.Converter;

import java.util.Collection;

/**
 * Scans installed apps once, then serves later loads from usageStore.
 */
public class AppUsageRepository2 implements AppUsageRepository {

    private final InstalledAppsScanner usageDataSource;
    private final AppRepository usageStore;
    private final Converter<UsageAppInfo, App> usageMapper;

    public AppUsageRepository2(AppRepository usageStore, InstalledAppsScanner usageDataSource, Converter<UsageAppInfo, App> usageMapper) {
        this.usageStore = usageStore;
        this.usageDataSource = usageDataSource;
        this.usageMapper = usageMapper;
    }

    @Override
    public rx.Observable<Collection<App>> loadApps(final ScanListener listener) {
        return rx.Observable.defer((rx.functions.Func0<rx.Observable<Collection<App>>>) new rx.functions.Func0<rx.Observable<Collection<App>>>() {

            @Override
            public rx.Observable<Collection<App>> call() {
                rx.Observable<Collection<App>> apps;
                // When runIfIdle returns false, this scans, converts, marks the store with onBusy,
                // fills it and emits the converted apps. When it returns true, the stored apps are
                // served without scanning.
                if (!usageStore.runIfIdle()) {
                    Collection<UsageAppInfo> usageApps = usageDataSource.getUsageApps(listener);
                    Collection<App> converted = usageMapper.convertAll(usageApps);
                    usageStore.onBusy();
                    usageStore.putItems(converted);
                    apps = rx.Observable.<Collection<App>>a(converted);
                } else {
                    apps = usageStore.getItems();
                }
                return apps;
            }
        });
    }

    @Override
    public rx.Observable<Boolean> isInstalled(final String packageName) {
        return rx.Observable.defer(new rx.functions.Func0<rx.Observable<Boolean>>() {
            @Override
            public rx.Observable<Boolean> call() {
                // A package the scanner doesn't return reports false. Otherwise the answer is
                // whatever putApp returns after storing the converted app.
                UsageAppInfo info = usageDataSource.loadUsageAppInfo(packageName);
                boolean present = false;
                if (info != null){
                    App app = usageMapper.convert(info);
                    present = usageStore.putApp(app);
                }
                return rx.Observable.just(present);
            }
        });
    }

    @Override
    public rx.Observable<Boolean> isProtected(final String packageName) {
        return rx.Observable.defer(new rx.functions.Func0<rx.Observable<Boolean>>() {
            @Override
            public rx.Observable<Boolean> call() {
                // Protected means the scanner no longer returns the package but usageStore still
                // holds it. Any package the scanner returns is never protected.
                UsageAppInfo info = usageDataSource.loadUsageAppInfo(packageName);
                boolean protectedApp = false;
                if (info == null){
                    protectedApp = usageStore.containsPackage(packageName);
                }
                return rx.Observable.just(protectedApp);
            }
        });
    }
}
