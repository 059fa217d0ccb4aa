package com.elnezo.cuebiqsdk.api;

public class ApiConfiguration {

    /**
     * The environment the API clients are built for; read when OkHttpProvider builds its client.
     */
    public static Environment workingEnvironment = Environment.PRODUCTION;
}
