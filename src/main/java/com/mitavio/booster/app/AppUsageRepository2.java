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
    public g.e_2<Collection<App>> loadApps(final ScanListener listener) {
        return g.e_2.a((g.c.e_2<g.e_2<Collection<App>>>) new g.c.e_2<g.e_2<Collection<App>>>() {

            @Override
            public g.e_2<Collection<App>> call() {
                g.e_2<Collection<App>> apps;
                // When runIfIdle returns false, this scans, converts, marks the store with onBusy,
                // fills it and emits the converted apps. When it returns true, the stored apps are
                // served without scanning.
                if (!usageStore.runIfIdle()) {
                    Collection<UsageAppInfo> usageApps = usageDataSource.getUsageApps(listener);
                    Collection<App> converted = usageMapper.convertAll(usageApps);
                    usageStore.onBusy();
                    usageStore.putItems(converted);
                    apps = g.e_2.<Collection<App>>a(converted);
                } else {
                    apps = usageStore.getItems();
                }
                return apps;
            }
        });
    }

    @Override
    public g.e_2<Boolean> isInstalled(final String packageName) {
        return g.e_2.a(new g.c.e_2<g.e_2<Boolean>>() {
            @Override
            public g.e_2<Boolean> call() {
                // A package the scanner doesn't return reports false. Otherwise the answer is
                // whatever putApp returns after storing the converted app.
                UsageAppInfo info = usageDataSource.loadUsageAppInfo(packageName);
                boolean present = false;
                if (info != null){
                    App app = usageMapper.convert(info);
                    present = usageStore.putApp(app);
                }
                return g.e_2.a(present);
            }
        });
    }

    @Override
    public g.e_2<Boolean> isProtected(final String packageName) {
        return g.e_2.a(new g.c.e_2<g.e_2<Boolean>>() {
            @Override
            public g.e_2<Boolean> call() {
                // Protected means the scanner no longer returns the package but usageStore still
                // holds it. Any package the scanner returns is never protected.
                UsageAppInfo info = usageDataSource.loadUsageAppInfo(packageName);
                boolean protectedApp = false;
                if (info == null){
                    protectedApp = usageStore.containsPackage(packageName);
                }
                return g.e_2.a(protectedApp);
            }
        });
    }
}
