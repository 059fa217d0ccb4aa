/*
 * Wraps FirebaseAuth's callback-based Task API in Observables built with Observable.create, so no
 * Firebase call happens until something subscribes, and each subscription makes its own call. A
 * successful path emits one user and then completes. A failed task passes the task's exception to
 * onError.
 */
package com.mitavio.booster.auth.data.firebase;

import com.mitavio.booster.auth.data.AuthSource;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import rx.Observable;
import rx.Subscriber;

public class FirebaseAuthSource implements AuthSource {

  private final FirebaseAuth auth;

  public FirebaseAuthSource(FirebaseAuth auth) {
    this.auth = auth;
  }

  @Override public Observable<FirebaseUser> getCurrentUser(final boolean allowAnonymousAccess) {
    return Observable.create(new Observable.OnSubscribe<FirebaseUser>() {
      @Override public void call(final Subscriber<? super FirebaseUser> subscriber) {
        // Read at subscription time, not when the Observable is built; an existing user is emitted
        // at once with no sign-in call.
        FirebaseUser currentUser = auth.getCurrentUser();
        if (currentUser != null) {
          subscriber.onNext(currentUser);
          subscriber.onCompleted();
        } else if (allowAnonymousAccess) {
          // With no user and anonymous access allowed, this creates an anonymous account; the
          // subscriber is called later from the completion listener, after call() has returned.
          auth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override public void onComplete(Task<AuthResult> task) {
              if (task.isSuccessful()) {
                subscriber.onNext(task.getResult().getUser());
                subscriber.onCompleted();
              } else {
                subscriber.onError(task.getException());
              }
            }
          });
        } else {
          // No user and no anonymous access: the stream completes with no item, so downstream map
          // functions never run.
          subscriber.onCompleted();
        }
      }
    });
  }

  @Override public Observable<FirebaseUser> signIn(final AuthCredential credential) {

    return Observable.create(new Observable.OnSubscribe<FirebaseUser>() {
      @Override public void call(final Subscriber<? super FirebaseUser> subscriber) {

        auth.signInWithCredential(credential).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
          @Override public void onComplete(Task<AuthResult> task) {
            if (task.isSuccessful()) {
              // Emits auth.getCurrentUser() rather than the AuthResult's user, which is whatever
              // user FirebaseAuth holds when the listener fires.
              subscriber.onNext(auth.getCurrentUser());
              subscriber.onCompleted();
            } else {
              subscriber.onError(task.getException());
            }
          }
        });
      }
    });
  }
}
