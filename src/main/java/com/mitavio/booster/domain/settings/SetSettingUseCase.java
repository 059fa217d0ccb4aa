/*
 * Passes the requested enabled state to the repository and returns its Observable as is. The raw
 * Observable type leaves the emitted item type to the repository.
 */
package com.mitavio.booster.domain.settings;

import com.mitavio.booster.rater.BoostSettingsRepository;
import com.lordavio.rx.func.ObservableFactory;

import rx.Observable;

public class SetSettingUseCase implements ObservableFactory<Boolean> {

    private final BoostSettingsRepository repository;

    public SetSettingUseCase(BoostSettingsRepository repository) {
        this.repository = repository;
    }

    @Override public Observable toObservable(Boolean active) {
        return repository.setBoostEnabled(active);
    }
}
