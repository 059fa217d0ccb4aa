package com.mitavio.booster.domain.settings;

import com.mitavio.booster.rater.BoostSettingsRepository;
import com.lordavio.rx.func.ObservableFactory;

import g.e_2;

public class SetSettingUseCase implements ObservableFactory<Boolean> {

    private final BoostSettingsRepository repository;

    public SetSettingUseCase(BoostSettingsRepository repository) {
        this.repository = repository;
    }

    /**
     * Passes the flag straight to the repository and returns its observable untyped.
     */
    @Override public e_2 toObservable(Boolean active) {
        return repository.setBoostEnabled(active);
    }
}
