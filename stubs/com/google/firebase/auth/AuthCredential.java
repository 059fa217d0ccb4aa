// Stand-in for com.google.firebase.auth.AuthCredential (firebase-auth 10/11): a credential from an
// identity provider, given to FirebaseAuth.signInWithCredential.
package com.google.firebase.auth;

public abstract class AuthCredential {

    AuthCredential() {
    }

    public abstract String getProvider();

    /** Identifies the provider's user behind this credential, so the same user signs in again. */
    abstract String providerUserKey();
}
