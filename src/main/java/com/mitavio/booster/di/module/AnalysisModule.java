/*
 * Exposes the junk-analysis objects to the dependency graph under their interface types and builds
 * the cache eviction policy. Three providers hand back their argument unchanged, so the graph
 * receives the very instance it passed in. The eviction policy is the one object built here, and
 * it uses the expiry span fixed when the module was constructed.
 */
package com.mitavio.booster.di.module;

import android.content.Context;

import com.mitavio.booster.app.AnalysisItemRepository;
import com.mitavio.booster.app.AnalysisItemStore;
import com.mitavio.booster.data.entity.WhatsAppMediaEntity;
import com.mitavio.booster.data.entity.mapper.WhatsAppMediaItemMapper;
import com.mitavio.booster.data.repository.AnalysisItemRealmDataSource;
import com.mitavio.booster.data.repository.CachePolicy;
import com.mitavio.booster.domain.cache.JunkAnalyzer;
import com.mitavio.booster.junk.items.AnalysisItem;
import com.lordavio.rx.clock.Clock;
import com.lordavio.rx.convert.BiConverter;

/**
 * Provides an implementation of {@link JunkAnalyzer}.
 */
public class AnalysisModule {

    /**
     * Expiry span in milliseconds, set once by the constructor and passed to the policy builder on
     * every eviction-policy call.
     */
    private final long cacheTtl;

    public AnalysisModule(long cacheTtl) {
        this.cacheTtl = cacheTtl;
    }

    /**
     * Pass-through binding that lets callers ask for the generic converter type and receive the
     * mapper instance.
     */
    BiConverter<WhatsAppMediaEntity, AnalysisItem> provideAnalysisItemRepository(
            WhatsAppMediaItemMapper repository) {
        return repository;
    }

    /**
     * Each call builds a new policy. All of these policies share the same clock source, the same
     * preference name and key, and the constructor's TTL.
     */
    CachePolicy provideWhatsAppEvictor(Context context, Clock clock) {
        return new CachePolicy.Builder(context).withClock(clock)
                .withExpirationMillis(cacheTtl)
                .withPreferences("whatsApp_evict", "timestamp")
                .build();
    }

    AnalysisItemStore provideResultHandler(
            AnalysisItemRealmDataSource whatsAppDataStore) {
        return whatsAppDataStore;
    }

    JunkAnalyzer provideItemFactory(AnalysisItemRepository analysisItemFactory) {
        return analysisItemFactory;
    }
}
