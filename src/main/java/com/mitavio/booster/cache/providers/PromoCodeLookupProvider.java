/*
 * Looks up one stored record for a user id by handing the id to AppDataSource.loadApp and
 * returning that observable as it is.
 */
package com.mitavio.booster.cache.providers;

import com.mitavio.booster.data.source.model.AppRecord;
import com.mitavio.booster.data.source.repository.AppDataSource;

import rx.Observable;

/**
 * KeyLookupProvider over the promo code repository.
 */
public class PromoCodeLookupProvider implements KeyLookupProvider {

    private final AppDataSource promoCodeRepository;

    public PromoCodeLookupProvider(AppDataSource promoCodeRepository) {
        this.promoCodeRepository = promoCodeRepository;
    }

    @Override public Observable<AppRecord> build(String userId) {
        // userId is not checked here, so null or empty ids reach the repository.
        return promoCodeRepository.loadApp(userId);
    }
}
