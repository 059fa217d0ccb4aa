package com.mitavio.booster.cache.providers;

import com.mitavio.booster.data.source.model.AppRecord;

import rx.Observable;

/**
 * Emits the user's promo code from the database; a user without one first gets a new random code
 * of the requested length, recorded with the device hash.
 */
public interface EntryLoader {

    Observable<AppRecord> build(LoadRequest request);

    class LoadRequest {
        private final String userId;
        private final String deviceHash;
        private final int codeLength;

        public LoadRequest(String userId, String deviceHash, int codeLength) {
            this.userId = userId;
            this.deviceHash = deviceHash;
            this.codeLength = codeLength;
        }

        public String getUserId() {
            return userId;
        }

        public String getDeviceHash() {
            return deviceHash;
        }

        public int getCodeLength() {
            return codeLength;
        }
    }
}
