package com.lordavio.maxwell.framework.catalog.di.module;

import android.content.Context;

/**
 * Supplies the context the catalog graph was built with.
 */
public class ContextModule {

    private final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    Context provideContext() {
        return context;
    }
}
