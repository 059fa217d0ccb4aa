/*
 * Serves the list of running processes by passing the data source's observable through unchanged,
 * so subscription, scheduling and errors are whatever the data source defines. It adapts
 * RunningAppsDataSource to the RunningAppsSource interface.
 */
package com.mitavio.booster.core.memory.internal.repository;

import com.mitavio.booster.core.memory.internal.datasource.RunningAppsDataSource;
import com.mitavio.booster.core.memory.internal.model.RunningApp;

import rx.Observable;

import java.util.List;

public class RunningAppsProvider implements RunningAppsSource {

    private final RunningAppsDataSource source;

    public RunningAppsProvider(RunningAppsDataSource source) {
        this.source = source;
    }

    @Override
    public Observable<List<RunningApp>> getRunningApps() {
        return source.getRunningApps();
    }

}
