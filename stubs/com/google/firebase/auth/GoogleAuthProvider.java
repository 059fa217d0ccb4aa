// Stand-in for com.google.firebase.auth.GoogleAuthProvider (firebase-auth 10/11): makes a Google
// credential from a Google Sign-In id token and/or access token.
package com.google.firebase.auth;

public class GoogleAuthProvider {

    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        if ((idToken == null || idToken.isEmpty()) && (accessToken == null || accessToken.isEmpty())) {
            throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        }
        return new GoogleAuthCredential(idToken, accessToken);
    }

    static final class GoogleAuthCredential extends AuthCredential {

        private final String idToken;
        private final String accessToken;

        GoogleAuthCredential(String idToken, String accessToken) {
            this.idToken = idToken;
            this.accessToken = accessToken;
        }

        @Override
        public String getProvider() {
            return PROVIDER_ID;
        }

        @Override
        String providerUserKey() {
            // The real sign-in identifies the Google account from the verified token, so a new
            // token for the same account keeps its uid; here the key is the raw token string, so a
            // new token gives a new user.
            return idToken != null && !idToken.isEmpty() ? "id:" + idToken : "access:" + accessToken;
        }
    }
}
