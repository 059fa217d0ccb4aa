/*
 * Reports whether both the stored user id and the stored activation timestamp still match the MD5
 * hex digests saved next to them in AppPreferences. get() delegates to isValid(), which checks the
 * uid first and reads the timestamp only when the uid passed.
 */
package com.mitavio.booster.session2;

import com.mitavio.booster.deeplink.provider.Provider;
import com.mitavio.booster.storage.AppPreferences;
import com.mitavio.booster.util.Md5Hasher;

public class StoredTokenCheck implements Provider<Boolean> {
    private final AppPreferences storage;

    @Override
    public Boolean get() {
        return isValid();
    }

    public StoredTokenCheck(AppPreferences storage) {
        this.storage = storage;
    }

    public Boolean isValid() {
        boolean isValid = false;

        String verifiedToken = verifiedToken();
        if (verifiedToken != null && !verifiedToken.isEmpty()) {
            long timestamp = verifiedId();
            if (timestamp != 0) {
                isValid = isNonZero(timestamp);
            }
        }

        return isValid;
    }

    private String verifiedToken() {
        String uid = storage.getUserUid();

        if (uid != null && !uid.isEmpty()) {
            Md5Hasher md5Hasher = new Md5Hasher();

            // A uid whose stored hash differs from md5Hex(uid) is blanked to an empty string,
            // which isValid treats the same as a missing uid.
            if (storage.getUserHash().compareTo(md5Hasher.md5Hex(uid)) != 0) {
                uid = "";
            }
        }

        return uid;
    }

    private long verifiedId() {
        long timestamp = storage.getActivationTimestamp();

        if (timestamp != 0) {
            Md5Hasher md5Hasher = new Md5Hasher();
            // The timestamp is hashed in its decimal text form, so 1500 hashes the string "1500".
            // A mismatch resets it to 0, which makes isValid return false.
            if (storage.getActivationHash().compareTo(md5Hasher.md5Hex(String.valueOf(timestamp))) != 0) {
                timestamp = 0;
            }
        }

        return timestamp;
    }

    private boolean isNonZero(long timestamp) {
        return timestamp != 0;
    }
}
