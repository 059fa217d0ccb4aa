package com.mitavio.booster.cache.providers;

import com.mitavio.booster.data.source.model.SizeRecord;

import rx.Observable;

/**
 * Keeps on the device the pro activation the database holds for a user, signed with the hashes
 * StoredTokenCheck verifies. Emits true when an activation was kept, false when the record holds
 * none.
 */
public interface CacheWriter {

    Observable<Boolean> build(WriteRequest request);

    class WriteRequest {
        private final String userId;
        private final SizeRecord activation;

        public WriteRequest(String userId, SizeRecord activation) {
            this.userId = userId;
            this.activation = activation;
        }

        public String getUserId() {
            return userId;
        }

        public SizeRecord getActivation() {
            return activation;
        }
    }
}
