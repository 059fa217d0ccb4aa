/*
 * Supplies running apps to the memory interactors as an Observable of RunningApp lists.
 */
package com.mitavio.booster.core.memory.internal.source;

import com.mitavio.booster.core.memory.internal.model.RunningApp;

import rx.Observable;

import java.util.List;

public interface RunningAppsSource {

    Observable<List<RunningApp>> getRunningApps();
}
