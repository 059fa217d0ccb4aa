package com.mitavio.booster.cache.providers;

import rx.Observable;

/**
 * Stores in the database how many invitations a user has sent with a promo code; emits true once
 * stored.
 */
public interface CacheRecordProvider {

    Observable<Boolean> build(CacheRecord record);

    class CacheRecord {
        private final String userId;
        private final String promoCode;
        private final int invitations;

        public CacheRecord(String userId, String promoCode, int invitations) {
            this.userId = userId;
            this.promoCode = promoCode;
            this.invitations = invitations;
        }

        public String getUserId() {
            return userId;
        }

        public String getPromoCode() {
            return promoCode;
        }

        public int getInvitations() {
            return invitations;
        }
    }
}
