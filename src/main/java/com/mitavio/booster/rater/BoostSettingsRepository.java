package com.mitavio.booster.rater;

import com.mitavio.booster.domain.model.Model;

import g.e_2;

/**
 * Both methods give their results wrapped in e_2, not as plain values.
 */
public interface BoostSettingsRepository {

    e_2<Model> getBoostSettings();

    e_2<Boolean> setBoostEnabled(boolean isBoostEnabled);
}
