package com.mitavio.booster.rater;

import com.mitavio.booster.domain.model.AppId;
import com.mitavio.booster.domain.model.ByteCount;
import com.mitavio.booster.domain.model.Model;
import com.mitavio.booster.storage.AppPreferences;

import g.e_2;

public class BoostSettingsRepositoryImpl implements BoostSettingsRepository {

    private AppPreferences storage;

    public BoostSettingsRepositoryImpl(AppPreferences storage) {
        this.storage = storage;
    }

    @Override
    public e_2<Model> getBoostSettings() {
        return e_2.a(new g.c.e_2<e_2<Model>>() {
            @Override
            public e_2<Model> call() {
                return e_2.a(buildBoostSettings());
            }
        });
    }

    /**
     * When enabled, this returns a ByteCount holding the enable timestamp in milliseconds.
     * Otherwise it returns AppId(0). Callers tell the two apart by subtype.
     */
    private Model buildBoostSettings() {
        return storage.isIncentivizedEnabled() ? new ByteCount(storage.getIncentivizedEnabledTimestamp()) : new AppId(0);
    }

    @Override
    public e_2<Boolean> setBoostEnabled(final boolean isEnabled) {
        return e_2.a(new g.c.e_2<e_2<Boolean>>() {
            @Override
            public e_2<Boolean> call() {
                applyBoostState(isEnabled);
                // Emits the requested value even when the stored state was already the same.
                return e_2.a(isEnabled);
            }
        });
    }

    /**
     * Writes only on a real change, so enabling twice keeps the first timestamp. Disabling resets
     * the timestamp to 0.
     */
    private void applyBoostState(boolean isEnabled) {
        final boolean shouldToggle = storage.isIncentivizedEnabled() != isEnabled;
        if (shouldToggle) {
            storage.setIncentivizedEnabled(isEnabled);
            storage.setIncentivizedEnabledTimestamp(isEnabled ? System.currentTimeMillis() : 0);
        }
    }
}
