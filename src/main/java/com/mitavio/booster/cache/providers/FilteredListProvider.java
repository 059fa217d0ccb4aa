package com.mitavio.booster.cache.providers;

import com.mitavio.booster.data.source.model.FileRecord;

import rx.Observable;

import java.util.List;

/**
 * Emits the referrals recorded in the database for a promo code, leaving out those made from the
 * given device (the code owner's own). Completes without a value when there are none.
 */
public interface FilteredListProvider {

    Observable<List<FileRecord>> build(ListFilter filter);

    class ListFilter {
        private final String promoCode;
        private final String deviceHash;

        public ListFilter(String promoCode, String deviceHash) {
            this.promoCode = promoCode;
            this.deviceHash = deviceHash;
        }

        public String getPromoCode() {
            return promoCode;
        }

        public String getDeviceHash() {
            return deviceHash;
        }
    }
}
