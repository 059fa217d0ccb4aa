package com.mitavio.booster.domain.filecleanup;

import com.mitavio.booster.domain.cache.JunkAnalyzer;
import com.mitavio.booster.junk.items.AnalysisItem;
import com.mitavio.booster.junk.scan.ScanListener;
import com.lordavio.rx.func.ObservableFactory;

import g.c.g_2;
import g.e_2;

import java.util.Collection;

public class LoadAnalysisItemsUseCase
        implements ObservableFactory<LoadAnalysisItemsUseCase.LoadAnalysisItemsArgs> {

    private final JunkAnalyzer repository;

    public LoadAnalysisItemsUseCase(JunkAnalyzer repository) {
        this.repository = repository;
    }

    /**
     * With the filter off, the analyzer's result is returned as is. With it on, the availability
     * observable takes part too.
     */
    @Override public e_2<Collection<AnalysisItem>> toObservable(LoadAnalysisItemsArgs args) {
        e_2<Collection<AnalysisItem>> analyze;
        if (args.filterEnabled) {
          // Combined with the availability signal, whose value is not used
          analyze = e_2.a(repository.isAvailable(), repository.analyze(args.listener),
                  new g_2<Boolean, Collection<AnalysisItem>, Collection<AnalysisItem>>() {
                    @Override
                    public Collection<AnalysisItem> a(Boolean aBoolean, Collection<AnalysisItem> analysisItems) {
                      return analysisItems;
                    }
                  });
        } else {
          // No availability observable is involved on this path.
          analyze = repository.analyze(args.listener);
        }
        return analyze;
    }

    public static final class LoadAnalysisItemsArgs {

        private final ScanListener listener;
        private final boolean filterEnabled;

        public LoadAnalysisItemsArgs(ScanListener listener, boolean filterEnabled) {
            this.listener = listener;
            this.filterEnabled = filterEnabled;
        }
    }
}
