package com.mitavio.booster.auth.data;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseUser;

import g.e_2;

public interface AuthSource {

  e_2<FirebaseUser> signIn(AuthCredential credential);

  /**
   * May complete without a value when nobody is signed in and allowAnonymousAccess is false.
   */
  e_2<FirebaseUser> getCurrentUser(boolean allowAnonymousAccess);
}
