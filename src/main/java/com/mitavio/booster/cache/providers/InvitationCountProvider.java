/*
 * Forwards a record's user id, promo code and invitation count to the repository's
 * setPermissionMode and returns its observable unchanged. No value is checked here.
 */
package com.mitavio.booster.cache.providers;

import com.mitavio.booster.data.source.repository.AppDataSource;

import rx.Observable;

/**
 * CacheRecordProvider over the promo code repository: the count becomes the code's refCount.
 */
public class InvitationCountProvider implements CacheRecordProvider {

    private final AppDataSource promoCodeRepository;

    public InvitationCountProvider(AppDataSource promoCodeRepository) {
        this.promoCodeRepository = promoCodeRepository;
    }

    @Override public Observable<Boolean> build(CacheRecord record) {
        return promoCodeRepository.setPermissionMode(record.getUserId(), record.getPromoCode(),
                record.getInvitations());
    }
}
