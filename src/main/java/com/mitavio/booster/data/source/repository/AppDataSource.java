package com.mitavio.booster.data.source.repository;

import com.mitavio.booster.data.source.model.AppRecord;

import rx.Observable;

/** Main entry point for accessing App data. */
public interface AppDataSource {

    /**
     * Every operation is keyed by a package id and returns its result wrapped in Observable.
     */
    Observable<AppRecord> loadApp(String packageId);

    Observable<Boolean> setPermissionMode(
            String packageId,
            String permission,
            int mode
    );
    Observable<Boolean> setPermissionValue(
            String packageId,
            String permission,
            String value
    );
    Observable<Boolean> removeApp(String packageId);

}
