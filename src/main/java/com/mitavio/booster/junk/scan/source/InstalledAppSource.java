/*
 * Lists installed applications from ApplicationEnvironment and emits a rated cache junk item for
 * each. CacheSizeFunction computes the size, and CacheJunkItemMapper builds the item. The
 * application list is read inside defer, so it is fetched at subscription time. With a listener,
 * every app is first held by one shared delay, and progress goes through SizedProgressBundleAction
 * after the item is built. Without a listener there is neither delay nor reporting.
 */
package com.mitavio.booster.junk.scan.source;

import com.mitavio.booster.Durations;
import com.mitavio.booster.environment.ApplicationEnvironment;
import com.mitavio.booster.environment.app.ApplicationItem;
import com.mitavio.booster.junk.scan.ScanListener;
import com.mitavio.booster.junk.functions.CacheJunkItemMapper;
import com.mitavio.booster.junk.functions.CacheSizeFunction;
import com.mitavio.booster.junk.functions.DelayFunction;
import com.mitavio.booster.junk.functions.IndexedItemsFunction;
import com.mitavio.booster.junk.functions.SizedProgressBundleAction;
import com.mitavio.booster.junk.items.JunkItem;
import com.mitavio.booster.junk.ranking.RatedItem;

import java.util.List;
import java.util.Random;

public class InstalledAppSource implements JunkSource<RatedItem<JunkItem>> {

    protected InstalledAppSource(ApplicationEnvironment appEnvironment) {
        this.appEnvironment = appEnvironment;
    }

    /**
     * Returns a source for cache junk of the installed applications.
     *
     * @return observable source for junk items.
     */
    @Override
    public rx.Observable<RatedItem<JunkItem>> open(final ScanListener listener) {
        return rx.Observable.defer(new rx.functions.Func0<rx.Observable<RatedItem<JunkItem>>>() {
            @Override
            public rx.Observable<RatedItem<JunkItem>> call() {
                List<ApplicationItem> apps = appEnvironment.getApplications();
                if (listener != null) {
                    Random random = new Random();
                    // Randomized pause applied to each app while progress is reported
                    long pauseDuration = Durations.fiveSeconds + random.nextLong() % Durations.twoSeconds;
                    return rx.Observable.just((Object) apps)
                            .flatMap(new IndexedItemsFunction())
                            .map(new DelayFunction(pauseDuration))
                            .map(new CacheSizeFunction(appEnvironment))
                            .map(new CacheJunkItemMapper())
                            .doOnNext(new SizedProgressBundleAction(listener));
                } else {
                    return rx.Observable.just((Object) apps)
                            .flatMap(new IndexedItemsFunction())
                            .map(new CacheSizeFunction(appEnvironment))
                            .map(new CacheJunkItemMapper());

                }
            }
        });
    }


    /* dependencies */
    private final ApplicationEnvironment appEnvironment;
}
