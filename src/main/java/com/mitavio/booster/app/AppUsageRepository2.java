package com.mitavio.booster.app;

import com.mitavio.booster.usage.scan.InstalledAppsScanner;
import com.mitavio.booster.domain.model.App;
import com.mitavio.booster.junk.scan.ScanListener;
import com.mitavio.booster.unused.UsageAppInfo;
import com.lordavio.rx.convert.Converter;

import java.util.Collection;

/**
 * Scans installed apps once, then serves later loads from usageStore.
 */
public class AppUsageRepository2 implements com.mitavio.booster.domain.cache.AppRepository {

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
                // When runIfIdle returns false (store stale or empty), this scans, converts, clears
                // the store with onBusy, writes the apps into it (the store's Remover.remove overloads
                // are its writes) and emits them. When it returns true, the stored apps are served
                // without scanning.
                if (!usageStore.runIfIdle()) {
                    Collection<UsageAppInfo> usageApps = usageDataSource.getUsageApps(listener);
                    Collection<App> converted = usageMapper.convertAll(usageApps);
                    usageStore.onBusy();
                    usageStore.remove(converted);
                    apps = rx.Observable.<Collection<App>>just(converted);
                } else {
                    apps = usageStore.load();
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
                // A package the scanner doesn't return reports false. Otherwise the converted app is
                // written to the store and the answer is what that write returns.
                UsageAppInfo info = usageDataSource.loadUsageAppInfo(packageName);
                boolean present = false;
                if (info != null){
                    App app = usageMapper.convert(info);
                    present = usageStore.remove(app);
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
                // For a package the scanner no longer returns, its rows are deleted from usageStore
                // (removePackage) and the answer says whether any were. A package the
                // scanner returns is left alone and answers false.
                UsageAppInfo info = usageDataSource.loadUsageAppInfo(packageName);
                boolean protectedApp = false;
                if (info == null){
                    protectedApp = usageStore.removePackage(packageName);
                }
                return rx.Observable.just(protectedApp);
            }
        });
    }
}
