/*
 * Ad condition whose check returns the StoredTokenCheck validity. The settings field is filled
 * during construction through an injection component created from the app component.
 */
package com.mitavio.booster.presentation.application.condition;

import com.mitavio.booster.di.component.AppComponent;
import com.mitavio.booster.injection.ProvidersModule;
import com.mitavio.booster.session2.StoredTokenCheck;
import com.lordavio.ads.Ad;
import com.lordavio.ads.Condition;

public class SettingsCondition extends Condition {
    /**
     * Package-private so that an injector in the same package can assign it.
     */
    StoredTokenCheck settings;

    public SettingsCondition(AppComponent appComponent, boolean isNegated) {
        super(isNegated);

        inject(appComponent);
    }

    private void inject(AppComponent component) {
        component.createInjectionComponent(new ProvidersModule())
                .inject(this);
    }

    @Override
    protected boolean check(Ad advertisement) {
        return settings.isValid();
    }
}
