/*
 * Wraps the app preferences in a BoostSettingsRepositoryImpl for the graph.
 */
package com.mitavio.booster.di.module;

import com.mitavio.booster.rater.BoostSettingsRepository;
import com.mitavio.booster.rater.BoostSettingsRepositoryImpl;
import com.mitavio.booster.storage.AppPreferences;

public class StorageModule2 {

    /**
     * Unlike the pass-through bindings, this constructs a new repository on every call.
     */
    BoostSettingsRepository provideStorageRepository(AppPreferences storage) {
        return new BoostSettingsRepositoryImpl(storage);
    }
}
