/*
 * Produces one Boolean for a junk list by combining an environment check with an optional, paced
 * progress pass. fromCallable runs EnvironmentCheckCallable when the result is subscribed. With a
 * listener and a non-empty list, each element is delayed and reported, and all(AlwaysTrueFunction)
 * collapses that pass into one Boolean. That Boolean is merged with the check, and the two values
 * are folded by BooleanAndFunction.
 */
package com.mitavio.booster.junk.scan.filter;

import com.mitavio.booster.Durations;
import com.mitavio.booster.environment.ApplicationEnvironment;
import com.mitavio.booster.junk.scan.ScanListener;
import com.mitavio.booster.junk.functions.AlwaysTrueFunction;
import com.mitavio.booster.junk.functions.BooleanAndFunction;
import com.mitavio.booster.junk.functions.DelayFunction;
import com.mitavio.booster.junk.functions.EnvironmentCheckCallable;
import com.mitavio.booster.junk.functions.IndexedItemsFunction;
import com.mitavio.booster.junk.functions.ProgressBundleAction;
import com.mitavio.booster.junk.items.JunkItem;

import java.util.List;
import java.util.Random;

public class ThrottledJunkFilter implements JunkFilter<List<JunkItem>, Boolean> {

    public ThrottledJunkFilter(ApplicationEnvironment appEnvironment) {
        this.appEnvironment = appEnvironment;
    }

    @Override
    public rx.Observable<Boolean> accept(List<JunkItem> items, ScanListener listener) {
        rx.Observable result = rx.Observable.fromCallable(new EnvironmentCheckCallable(this.appEnvironment));
        // With no listener or an empty list, only the value from the environment check is
        // returned.
        if (listener != null && !items.isEmpty()) {
            Random random = new Random();
            // Randomized pause applied to each item while progress is reported
            long pauseDuration = Durations.oneSecond + Math.abs(random.nextLong()) % Durations.oneAndHalfSecond;
            result = rx.Observable.merge(result, rx.Observable.just((Object) items)
                    .flatMap(new IndexedItemsFunction())
                    .map(new DelayFunction(pauseDuration))
                    .doOnNext(new ProgressBundleAction(listener))
                    .all(new AlwaysTrueFunction()))
                    .reduce(new BooleanAndFunction());
        }
        return result;
    }


    /* dependencies */
    private final ApplicationEnvironment appEnvironment;
}
