package com.mitavio.booster.rater;

import com.mitavio.booster.domain.model.Model;

import rx.Observable;

/**
 * Both methods give their results wrapped in Observable, not as plain values.
 */
public interface BoostSettingsRepository {

    Observable<Model> getBoostSettings();

    Observable<Boolean> setBoostEnabled(boolean isBoostEnabled);
}
