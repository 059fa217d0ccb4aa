/*
 * Ad condition whose check returns whether FeatureGate reports the no-ads feature unlocked. The
 * result depends only on the context and preferences given at construction.
 */
package com.mitavio.booster.presentation.application.condition;

import android.content.Context;

import com.mitavio.booster.billing.FeatureGate;
import com.mitavio.booster.storage.AppPreferences;
import com.lordavio.ads.Ad;
import com.lordavio.ads.Condition;

public class StorageCondition extends Condition {

    private Context context;
    private AppPreferences storage;

    public StorageCondition(Context context, final AppPreferences storage, boolean isNegated) {
        super(isNegated);
        this.context = context;
        this.storage = storage;
    }

    @Override
    protected boolean check(final Ad advertisement) {
        return FeatureGate.isNoAdsUnlocked(context, storage);
    }
}
