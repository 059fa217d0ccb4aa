/*
 * Reads the stored analysis items once, synchronously, and wraps them in an AnalyzeResult.
 */
package com.mitavio.booster.core.whatsApp.analyze;

import com.mitavio.booster.app.AnalysisItemStore;
import com.mitavio.booster.junk.items.AnalysisItem;

import java.util.Collection;
import java.util.Collections;

public class WhatsAppResultLoader {
    private final AnalysisItemStore cache;

    public WhatsAppResultLoader(AnalysisItemStore cache) {
        this.cache = cache;
    }

    public WhatsAppAnalyzeUseCase.AnalyzeResult load() {
        // Blocks until cache.load emits; if it completes without emitting, the empty list is used
        // instead.
        Collection<AnalysisItem> items = cache.load().toBlocking().firstOrDefault(Collections.<AnalysisItem>emptyList());
        return new WhatsAppAnalyzeUseCase.AnalyzeResult(items);
    }
}
