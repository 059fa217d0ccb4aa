/*
 * Dagger factory that adapts ActivityModule to the Factory interface: get delegates to
 * createActivityPresenter, which calls the module's provider method and checks the result.
 */
package com.mitavio.booster.di.component;

import com.mitavio.booster.ads2.AdLoaderSelector;

public final class ActivityModuleFactory implements dagger.internal.Factory<AdLoaderSelector> {
    private final ActivityModule module;

    public ActivityModuleFactory(ActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AdLoaderSelector get() {
        return createActivityPresenter();
    }

    public AdLoaderSelector createActivityPresenter() {
        // Throws with this message if the module returns null, so callers of get never receive
        // null.
        return dagger.internal.Preconditions.checkNotNull(module.provideActivityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<AdLoaderSelector> create(ActivityModule module) {
        return new ActivityModuleFactory(module);
    }

}
