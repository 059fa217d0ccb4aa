/*
 * Abstracts sign-in as two Observables of FirebaseUser, one for credential sign-in and one for the
 * current user.
 */
package com.mitavio.booster.auth.data;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseUser;

import rx.Observable;

public interface AuthSource {

  Observable<FirebaseUser> signIn(AuthCredential credential);

  Observable<FirebaseUser> getCurrentUser(boolean allowAnonymousAccess);
}
