package com.mitavio.booster.cache.providers;

import com.google.firebase.auth.AuthCredential;

import rx.Observable;

/**
 * Signs the user in with the credential (e.g. a Google id token); emits the user's uid.
 */
public interface AuthTokenProvider {

    Observable<String> build(AuthCredential credential);
}
