/*
 * Emits the analyzer's scan results, passing the args' listener to analyze. When the args' flag is
 * set, the results are zipped with the analyzer's availability stream and only the collection half
 * of each pair is kept.
 */
package com.mitavio.booster.domain.filecleanup;

import com.mitavio.booster.domain.cache.JunkAnalyzer;
import com.mitavio.booster.junk.items.AnalysisItem;
import com.mitavio.booster.junk.scan.ScanListener;
import com.lordavio.rx.func.ObservableFactory;

import rx.functions.Func2;
import rx.Observable;

import java.util.Collection;

public class LoadAnalysisItemsUseCase
        implements ObservableFactory<LoadAnalysisItemsUseCase.LoadAnalysisItemsArgs> {

    private final JunkAnalyzer repository;

    public LoadAnalysisItemsUseCase(JunkAnalyzer repository) {
        this.repository = repository;
    }

    @Override public Observable<Collection<AnalysisItem>> toObservable(LoadAnalysisItemsArgs args) {
        Observable<Collection<AnalysisItem>> analyze;
        // zip emits one result per pair and completes when either source completes. Only as many
        // collections pass as isAvailable emits values, and nothing passes if it emits none.
        if (args.filterEnabled) {
          // Combined with the availability signal, whose value is not used
          analyze = Observable.zip(repository.isAvailable(), repository.analyze(args.listener),
                  new Func2<Boolean, Collection<AnalysisItem>, Collection<AnalysisItem>>() {
                    @Override
                    public Collection<AnalysisItem> call(Boolean aBoolean, Collection<AnalysisItem> analysisItems) {
                      return analysisItems;
                    }
                  });
        } else {
          analyze = repository.analyze(args.listener);
        }
        return analyze;
    }

    public static final class LoadAnalysisItemsArgs {

        private final ScanListener listener;
        /**
         * Chooses between the zipped path and the direct path in toObservable.
         */
        private final boolean filterEnabled;

        public LoadAnalysisItemsArgs(ScanListener listener, boolean filterEnabled) {
            this.listener = listener;
            this.filterEnabled = filterEnabled;
        }
    }
}
