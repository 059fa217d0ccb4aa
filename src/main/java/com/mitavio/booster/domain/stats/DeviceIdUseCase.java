/*
 * Returns a per-install id, creating it and storing it in AppPreferences the first time it is
 * asked for; later calls read the stored value back.
 */
package com.mitavio.booster.domain.stats;

import android.os.SystemClock;

import com.mitavio.booster.storage.AppPreferences;
import com.lordavio.rx.func.ObservableFactory;

import java.util.Random;
import java.util.UUID;

import rx.Observable;
import rx.functions.Func0;

public class DeviceIdUseCase implements ObservableFactory<Void> {

    private final AppPreferences storage;

    public DeviceIdUseCase(AppPreferences storage) {
        this.storage = storage;
    }

    @Override
    public Observable<String> toObservable(Void ignore) {
        // defer postpones the preference read until subscription, so each subscriber sees the
        // value stored at that moment.
        return Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                String uniqueId = storage.getUniqueUserId();
                if(uniqueId.isEmpty()) {
                    // %016x pads the random long to 16 hex digits, e.g. 255 gives
                    // 00000000000000ff.
                    uniqueId = UUID.randomUUID().toString() + "-" + String.format("%016x", new Random(SystemClock.uptimeMillis()).nextLong());
                    storage.setUniqueUserId(uniqueId);
                }
                return Observable.just(uniqueId);
            }
        });
    }
}
