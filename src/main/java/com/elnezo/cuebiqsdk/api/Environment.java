package com.elnezo.cuebiqsdk.api;

/**
 * The server environment the SDK talks to. Outside production the client logs full bodies.
 */
public enum Environment {
    PRODUCTION,
    DEVELOPMENT
}
