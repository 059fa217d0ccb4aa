/*
 * Adapts an AuthSource to SecurityDataSource by mapping each FirebaseUser the source emits to one
 * value: its uid for the status and token calls, and its anonymous flag for isSecure. Every method
 * returns the source's Observable with a map applied, so subscription timing and errors come
 * straight from the source.
 */
package com.mitavio.booster.auth.data;

import com.mitavio.booster.data.source.repository.SecurityDataSource;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseUser;

import rx.functions.Func1;
import rx.Observable;

public class AuthRepository implements SecurityDataSource {

  private final AuthSource source;

  public AuthRepository(AuthSource source) {
    this.source = source;
  }

  @Override public Observable<String> getSecurityStatus(boolean allowAnonymousAccess) {
    return source.getCurrentUser(allowAnonymousAccess).map(new Func1<FirebaseUser, String>() {
      @Override public String call(FirebaseUser user) {
        return user.getUid();
      }
    });
  }

  /**
   * Asks with anonymous access off, so when no one is signed in the source completes without an
   * item and this emits nothing at all.
   */
  @Override public Observable<Boolean> isSecure() {
    return source.getCurrentUser(false).map(new Func1<FirebaseUser, Boolean>() {
      @Override public Boolean call(FirebaseUser user) {
        return user.isAnonymous();
      }
    });
  }

  /**
   * The uid is emitted only after the credential sign-in task succeeds; a failed sign-in reaches
   * the subscriber as onError.
   */
  @Override public Observable<String> getSecurityToken(AuthCredential credential) {
    return source.signIn(credential).map(new Func1<FirebaseUser, String>() {
      @Override public String call(FirebaseUser user) {
        return user.getUid();
      }
    });
  }
}
