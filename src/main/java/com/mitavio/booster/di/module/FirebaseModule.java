/*
 * Returns Firebase's default-app FirebaseAuth and FirebaseDatabase through their getInstance()
 * calls; it creates nothing itself and keeps no state.
 */
package com.mitavio.booster.di.module;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

public class FirebaseModule {
    FirebaseAuth provideFirebaseAuth() {
        return FirebaseAuth.getInstance();
    }

    FirebaseDatabase provideFirebaseDatabase() {
        return FirebaseDatabase.getInstance();
    }
}
