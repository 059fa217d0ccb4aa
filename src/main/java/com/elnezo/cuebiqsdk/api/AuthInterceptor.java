package com.elnezo.cuebiqsdk.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Identifies the app to the server: every request carries the app id in its Authorization header.
 */
public class AuthInterceptor implements Interceptor {

    private static final String HEADER_AUTHORIZATION = "Authorization";

    private final String appId;

    public AuthInterceptor(String appId) {
        this.appId = appId;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        if (appId == null) {
            return chain.proceed(original);
        }
        Request authorized = original.newBuilder()
                .header(HEADER_AUTHORIZATION, appId)
                .build();
        return chain.proceed(authorized);
    }
}
