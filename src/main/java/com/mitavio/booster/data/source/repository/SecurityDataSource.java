package com.mitavio.booster.data.source.repository;

import rx.Observable;

/** Main entry point for accessing security status data. */
public interface SecurityDataSource {

    /**
     * Unlike the other data sources, none of these take a package id.
     */
    Observable<String> getSecurityStatus(boolean forceCheck);
    Observable<String> getSecurityToken(com.google.firebase.auth.AuthCredential firebaseUser);
    Observable<Boolean> isSecure();

}
