package com.elnezo.cuebiqsdk.model.manager;

import com.elnezo.cuebiqsdk.api.ApiConfiguration;
import com.elnezo.cuebiqsdk.api.AuthInterceptor;
import com.elnezo.cuebiqsdk.api.Environment;
import com.elnezo.cuebiqsdk.api.GzipRequestInterceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import okhttp3.OkHttpClient;

public class OkHttpProvider {

    private static OkHttpClient mOkHttpClient;

    /**
     * Each call replaces the shared client, and earlier callers of get keep the old one.
     */
    public static void initOkHttpClient(String appId) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.addInterceptor(new AuthInterceptor(appId));
        builder.addInterceptor(new GzipRequestInterceptor());

        // Full bodies are logged outside production only.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor()
                .setLevel(
                        ApiConfiguration.workingEnvironment == Environment.PRODUCTION ?
                                HttpLoggingInterceptor.Level.NONE :
                                HttpLoggingInterceptor.Level.BODY
                );
        // Logging is added last, so it sees requests after the auth and gzip interceptors have
        // run.
        builder.addInterceptor(logging);

        mOkHttpClient = builder.build();
    }

    /**
     * Returns null until initOkHttpClient has been called.
     */
    public static OkHttpClient get() {
        return mOkHttpClient;
    }
}
