package com.mitavio.booster.data.source.repository;

import g.e_2;

/** Main entry point for accessing security status data. */
public interface SecurityDataSource {

    /**
     * Unlike the other data sources, none of these take a package id.
     */
    e_2<String> getSecurityStatus(boolean forceCheck);
    e_2<String> getSecurityToken(com.google.firebase.auth.a_2 firebaseUser);
    e_2<Boolean> isSecure();

}
