/*
 * Binds the app-list types: four methods return their argument unchanged under an interface type,
 * and buildEvictionJob builds a CachePolicy from the expiration limit passed to the constructor.
 * AppConverterFactory, UsageConverterFactory, UseCaseFactory, EvictFactory and EvictionJobFactory
 * call these methods on every get().
 */
package com.mitavio.booster.di.module;

import android.content.Context;

import com.mitavio.booster.app.AppUsageRepository2;
import com.mitavio.booster.data.entity.AppEntity;
import com.mitavio.booster.data.entity.mapper.AppEntityMapper;
import com.mitavio.booster.data.entity.mapper.UsageAppInfoMapper;
import com.mitavio.booster.data.repository.AppRealmDataSource;
import com.mitavio.booster.data.repository.CachePolicy;
import com.mitavio.booster.domain.cache.AppRepository;
import com.mitavio.booster.domain.model.App;
import com.mitavio.booster.unused.UsageAppInfo;
import com.lordavio.rx.clock.Clock;
import com.lordavio.rx.convert.BiConverter;
import com.lordavio.rx.convert.Converter;

public class EvictionModule {

    private final long limit;

    public EvictionModule(long expirationMillis) {
        limit = expirationMillis;
    }

    BiConverter<AppEntity, App> bindAppConverter(AppEntityMapper mapper) {
        return mapper;
    }

    Converter<UsageAppInfo, App> bindUsageConverter(UsageAppInfoMapper mapper) {
        return mapper;
    }

    AppRepository bindUseCase(AppUsageRepository2 repo) {
        return repo;
    }

    /**
     * The return type is fully qualified because the imported AppRepository is the domain.cache
     * type returned by bindUseCase; the two are different types.
     */
    com.mitavio.booster.app.AppRepository bindEvict(AppRealmDataSource repo) {
        return repo;
    }

    CachePolicy buildEvictionJob(Context context, Clock clock) {
        // withPreferences gets a fixed pair of names, so every policy from this module is set up
        // the same way apart from the Context and Clock.
        return new CachePolicy.Builder(context).withClock(clock)
                .withExpirationMillis(limit)
                .withPreferences("app_evict", "timestamp")
                .build();
    }
}
