// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth 10/11). With no Firebase
// project to ask, sign-in happens locally and always succeeds: each new user gets a random
// 28-character uid like Firebase's. signInAnonymously keeps an anonymous current user if there is
// one, else makes a new anonymous user; signInWithCredential signs in the provider's user, the same
// FirebaseUser (same uid) each time the same credential comes back during the process. The current
// user is set before the task completes; task listeners run on the main looper (see Task).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {

    private static final String UID_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private static FirebaseAuth instance;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, FirebaseUser> providerUsers = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Null until a sign-in has completed. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInAnonymously() {
        FirebaseUser user;
        synchronized (this) {
            if (currentUser == null || !currentUser.isAnonymous()) {
                currentUser = new FirebaseUser(newUid(), true);
            }
            user = currentUser;
        }
        return completed(user);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential == null) {
            throw new NullPointerException("null reference");
        }
        FirebaseUser user;
        synchronized (this) {
            String key = credential.getProvider() + "/" + credential.providerUserKey();
            user = providerUsers.get(key);
            if (user == null) {
                user = new FirebaseUser(newUid(), false);
                providerUsers.put(key, user);
            }
            currentUser = user;
        }
        return completed(user);
    }

    private String newUid() {
        char[] uid = new char[28];
        for (int i = 0; i < uid.length; i++) {
            uid[i] = UID_CHARS.charAt(random.nextInt(UID_CHARS.length()));
        }
        return new String(uid);
    }

    private static Task<AuthResult> completed(final FirebaseUser user) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        source.setResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
        return source.getTask();
    }
}
