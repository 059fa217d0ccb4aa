/*
 * Emits the user's promo code from loadApp, and creates one only when that first load completes
 * empty. A created code is saved with setPermissionValue, then read back with a second loadApp.
 */
package com.mitavio.booster.cache.providers;

import com.mitavio.booster.data.source.model.AppRecord;
import com.mitavio.booster.data.source.repository.AppDataSource;
import com.mitavio.booster.data.source.util.random.RandomStringGenerator;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

/**
 * EntryLoader over the promo code repository. A new code is read back after it is saved, so what
 * is emitted is always what the database holds.
 */
public class PromoCodeLoader implements EntryLoader {

    private final AppDataSource promoCodeRepository;
    private final RandomStringGenerator generator;

    public PromoCodeLoader(AppDataSource promoCodeRepository, RandomStringGenerator generator) {
        this.promoCodeRepository = promoCodeRepository;
        this.generator = generator;
    }

    @Override public Observable<AppRecord> build(final LoadRequest request) {
        return promoCodeRepository.loadApp(request.getUserId())
                .switchIfEmpty(Observable.defer(new Func0<Observable<AppRecord>>() {
                    @Override public Observable<AppRecord> call() {
                        return createPromoCode(request);
                    }
                }));
    }

    private Observable<AppRecord> createPromoCode(final LoadRequest request) {
        // The requested length goes to the generator unchanged.
        String code = generator.generate(request.getCodeLength());
        return promoCodeRepository.setPermissionValue(request.getUserId(), request.getDeviceHash(),
                code).flatMap(new Func1<Boolean, Observable<AppRecord>>() {
                    @Override public Observable<AppRecord> call(Boolean saved) {
                        return promoCodeRepository.loadApp(request.getUserId());
                    }
                });
    }
}
