/*
 * Declares the single query that yields the running processes as an observable list.
 */
package com.mitavio.booster.core.memory.internal.repository;

import com.mitavio.booster.core.memory.internal.model.RunningApp;

import rx.Observable;

import java.util.List;

public interface RunningAppsSource {
    Observable<List<RunningApp>> getRunningApps();
}
