package com.mitavio.booster.data.source.repository;

import com.mitavio.booster.data.source.model.AppRecord;

import g.e_2;

/** Main entry point for accessing App data. */
public interface AppDataSource {

    /**
     * Every operation is keyed by a package id and returns its result wrapped in e_2.
     */
    e_2<AppRecord> loadApp(String packageId);

    e_2<Boolean> setPermissionMode(
            String packageId,
            String permission,
            int mode
    );
    e_2<Boolean> setPermissionValue(
            String packageId,
            String permission,
            String value
    );
    e_2<Boolean> removeApp(String packageId);

}
