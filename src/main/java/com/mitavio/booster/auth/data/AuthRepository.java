package com.mitavio.booster.auth.data;

import com.mitavio.booster.data.source.repository.SecurityDataSource;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseUser;

import g.c.f_2;
import g.e_2;

public class AuthRepository implements SecurityDataSource {

  private final AuthSource source;

  public AuthRepository(AuthSource source) {
    this.source = source;
  }

  /**
   * Emits the current user's uid. With no user and anonymous access off, it completes without a
   * value.
   */
  @Override public e_2<String> getSecurityStatus(boolean allowAnonymousAccess) {
    return source.getCurrentUser(allowAnonymousAccess).g(new f_2<FirebaseUser, String>() {
      @Override public String call(FirebaseUser user) {
        return user.getUid();
      }
    });
  }

  /**
   * Emits the current user's isAnonymous(). Anonymous sign-in is never attempted here, so with
   * nobody signed in there is no value.
   */
  @Override public e_2<Boolean> isSecure() {
    return source.getCurrentUser(false).g(new f_2<FirebaseUser, Boolean>() {
      @Override public Boolean call(FirebaseUser user) {
        return user.isAnonymous();
      }
    });
  }

  @Override public e_2<String> getSecurityToken(AuthCredential credential) {
    return source.signIn(credential).g(new f_2<FirebaseUser, String>() {
      @Override public String call(FirebaseUser user) {
        return user.getUid();
      }
    });
  }
}
