/*
 * Returns the repository's boost settings Observable unchanged. The Void argument is ignored, so
 * when and on which thread loading happens is up to the repository.
 */
package com.mitavio.booster.domain.settings;

import com.mitavio.booster.rater.BoostSettingsRepository;
import com.mitavio.booster.domain.model.Model;
import com.lordavio.rx.func.ObservableFactory;

import rx.Observable;

public class LoadSettingsUseCase implements ObservableFactory<Void> {

    private final BoostSettingsRepository repository;

    public LoadSettingsUseCase(BoostSettingsRepository repository) {
        this.repository = repository;
    }

    @Override public Observable<Model> toObservable(Void aVoid) {
        return repository.getBoostSettings();
    }
}
