/*
 * Restricts ActivityModule to a MemoryActivity argument and adds no bindings of its own.
 */
package com.mitavio.booster.di.module;

import com.mitavio.booster.presentation.memory.MemoryActivity;

public class MemoryActivityModule extends ActivityModule {
    public MemoryActivityModule(MemoryActivity activity) {
        super(activity);
    }
}
