/*
 * Keeps a context, two strings, a tag list and an AppPreferences. Whenever createRepository is
 * called it builds a LaunchResolver from exactly those five values and returns it as a Provider of
 * Action2.
 */
package com.mitavio.booster.di.module;

import android.content.Context;

import com.mitavio.booster.deeplink.provider.Provider;
import com.mitavio.booster.deeplink.handler.Action2;
import com.mitavio.booster.deeplink.handler.LaunchResolver;
import com.mitavio.booster.storage.AppPreferences;

import java.util.List;

public class StorageModule {
    private final Context context;
    private final String name;
    private final String key;
    private final List<String> tags;
    private final AppPreferences storage;

    public StorageModule(Context context, String name, String key, List<String> tags, AppPreferences storage) {
        this.context = context;
        this.name = name;
        this.key = key;
        this.tags = tags;
        this.storage = storage;
    }

    /**
     * A new resolver is made on each call, but every one receives the same tags list reference
     * held by this module.
     */
    public Provider<Action2> createRepository() {
        return new LaunchResolver(context, name, key, tags, storage);
    }
}
