package com.mitavio.booster.core.memory.internal.repository;

import com.mitavio.booster.core.memory.internal.model.RunningApp;

import g.e_2;

import java.util.List;

/**
 * Implemented by RunningAppsProvider, which delegates to a RunningAppsDataSource.
 */
public interface RunningAppsSource {
    e_2<List<RunningApp>> getRunningApps();
}
