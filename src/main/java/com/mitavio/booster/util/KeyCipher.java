package com.mitavio.booster.util;

/**
 * Where the app decoded its hidden licence key for in-app billing. This build holds neither the key
 * nor a decoder: create refuses every request and returns no cipher, so billing stays off.
 */
public final class KeyCipher {

    private KeyCipher() {
    }

    /**
     * Always null: there is no cipher to build.
     */
    public static KeyCipher create(String key, String salt, byte[] iv) {
        return null;
    }

    /**
     * Decodes nothing; always null.
     */
    public String decrypt(String encoded) {
        return null;
    }
}
