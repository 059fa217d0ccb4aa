/*
 * Removes a user's record by passing the id to AppDataSource.removeApp and returning that
 * observable, whose Boolean comes from the repository.
 */
package com.mitavio.booster.cache.providers;

import com.mitavio.booster.data.source.repository.AppDataSource;

import rx.Observable;

/**
 * KeyExistsProvider over the promo code repository.
 */
public class PromoCodeRemoveProvider implements KeyExistsProvider {

    private final AppDataSource promoCodeRepository;

    public PromoCodeRemoveProvider(AppDataSource promoCodeRepository) {
        this.promoCodeRepository = promoCodeRepository;
    }

    @Override public Observable<Boolean> build(String userId) {
        // userId is passed on unchecked.
        return promoCodeRepository.removeApp(userId);
    }
}
