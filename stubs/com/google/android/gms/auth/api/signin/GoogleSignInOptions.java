// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions (play-services-auth 10/11):
// what the app asks of Google Sign-In (scopes, and an id token for a server client id).
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Scopes here are plain strings with no getter, and the Builder offers only requestIdToken and
 * requestEmail; the real options hold Scope objects, and the real Builder has more request
 * methods.
 */
public class GoogleSignInOptions implements Api.ApiOptions.Optional {

    /** Requests the user's id and basic profile, like the real DEFAULT_SIGN_IN. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(
            new LinkedHashSet<>(Arrays.asList("openid", "profile")), false, null);

    private final Set<String> scopes;
    private final boolean idTokenRequested;
    private final String serverClientId;

    private GoogleSignInOptions(Set<String> scopes, boolean idTokenRequested, String serverClientId) {
        this.scopes = Collections.unmodifiableSet(scopes);
        this.idTokenRequested = idTokenRequested;
        this.serverClientId = serverClientId;
    }

    public boolean isIdTokenRequested() {
        return idTokenRequested;
    }

    public String getServerClientId() {
        return serverClientId;
    }

    public static final class Builder {

        private final Set<String> scopes;
        private boolean idTokenRequested;
        private String serverClientId;

        public Builder(GoogleSignInOptions options) {
            if (options == null) {
                throw new NullPointerException("null reference");
            }
            scopes = new LinkedHashSet<>(options.scopes);
            idTokenRequested = options.idTokenRequested;
            serverClientId = options.serverClientId;
        }

        public Builder requestIdToken(String serverClientId) {
            if (serverClientId == null || serverClientId.isEmpty()) {
                throw new IllegalArgumentException("Given String is empty or null");
            }
            if (this.serverClientId != null && !this.serverClientId.equals(serverClientId)) {
                throw new IllegalArgumentException("two different server client ids provided");
            }
            idTokenRequested = true;
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            scopes.add("email");
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(new LinkedHashSet<>(scopes), idTokenRequested, serverClientId);
        }
    }
}
