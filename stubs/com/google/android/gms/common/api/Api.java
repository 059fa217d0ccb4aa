// Stand-in for com.google.android.gms.common.api.Api (play-services-base 10/11): names an API that
// a GoogleApiClient is built with, typed by its options (AppInvite.API and AppIndex.API take none,
// Auth.GOOGLE_SIGN_IN_API takes GoogleSignInOptions).
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public interface ApiOptions {

        interface HasOptions extends ApiOptions {
        }

        interface NotRequiredOptions extends ApiOptions {
        }

        interface Optional extends HasOptions, NotRequiredOptions {
        }

        final class NoOptions implements NotRequiredOptions {
            private NoOptions() {
            }
        }
    }
}
