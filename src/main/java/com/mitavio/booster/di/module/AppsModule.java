/*
 * Module with two pass-through bindings: each method returns its argument unchanged, so the
 * concrete apps task factory and query notifier are exposed under their interface types.
 */
package com.mitavio.booster.di.module;

import com.mitavio.booster.core.apps.AppsTaskFactory;
import com.mitavio.booster.core.apps.query.AppsQueryCallback;
import com.mitavio.booster.core.apps.query.AppsQueryNotifier;
import com.mitavio.booster.core.base.TaskFactory;

public class AppsModule {
    TaskFactory provideAppsCore(AppsTaskFactory taskFactory) {
        return taskFactory;
    }

    AppsQueryCallback provideAppsHelper(AppsQueryNotifier notifier) {
        return notifier;
    }
}
