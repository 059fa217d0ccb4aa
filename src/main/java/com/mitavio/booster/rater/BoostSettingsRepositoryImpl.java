/*
 * Reads and toggles the incentivized boost flag in AppPreferences through Observables. Both
 * methods use defer, so storage is read or written only when someone subscribes, and again on each
 * subscription.
 */
package com.mitavio.booster.rater;

import com.mitavio.booster.domain.model.AppId;
import com.mitavio.booster.domain.model.ByteCount;
import com.mitavio.booster.domain.model.Model;
import com.mitavio.booster.storage.AppPreferences;

import rx.Observable;

public class BoostSettingsRepositoryImpl implements BoostSettingsRepository {

    private AppPreferences storage;

    public BoostSettingsRepositoryImpl(AppPreferences storage) {
        this.storage = storage;
    }

    @Override
    public Observable<Model> getBoostSettings() {
        return Observable.defer(new rx.functions.Func0<Observable<Model>>() {
            @Override
            public Observable<Model> call() {
                return Observable.just(buildBoostSettings());
            }
        });
    }

    private Model buildBoostSettings() {
        // An enabled flag maps to a ByteCount holding the enable timestamp; a disabled flag maps
        // to AppId(0).
        return storage.isIncentivizedEnabled() ? new ByteCount(storage.getIncentivizedEnabledTimestamp()) : new AppId(0);
    }

    @Override
    public Observable<Boolean> setBoostEnabled(final boolean isEnabled) {
        return Observable.defer(new rx.functions.Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                applyBoostState(isEnabled);
                return Observable.just(isEnabled);
            }
        });
    }

    private void applyBoostState(boolean isEnabled) {
        // Writes only when the requested state differs from the stored one, so enabling at time T
        // and then enabling again leaves T stored. Disabling resets the timestamp to 0.
        final boolean shouldToggle = storage.isIncentivizedEnabled() != isEnabled;
        if (shouldToggle) {
            storage.setIncentivizedEnabled(isEnabled);
            storage.setIncentivizedEnabledTimestamp(isEnabled ? System.currentTimeMillis() : 0);
        }
    }
}
