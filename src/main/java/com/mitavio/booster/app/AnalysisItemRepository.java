/*
 * Serves analysis results either from a fresh scan of the source or from the item store, choosing
 * at subscription time. analyze asks cache.runIfIdle. When it answers false, the source's rated
 * items are gathered into one list, unwrapped, handed to cache.remove and emitted. When it answers
 * true, the stored items are reloaded, passed through IndexedItemsFunction,
 * AnalysisItemReportFunction (with the listener) and ItemValueFunction, and gathered into one
 * list. Either branch emits a single collection, which is empty when no items arrive. isAvailable
 * calls cache.onBusy and answers true.
 */
package com.mitavio.booster.app;

import com.mitavio.booster.domain.cache.JunkAnalyzer;
import com.mitavio.booster.junk.functions.AnalysisItemReportFunction;
import com.mitavio.booster.junk.functions.IndexedItemsFunction;
import com.mitavio.booster.junk.functions.ItemValueFunction;
import com.mitavio.booster.junk.items.AnalysisItem;
import com.mitavio.booster.junk.ranking.RatedItem;
import com.mitavio.booster.junk.scan.ScanListener;
import com.mitavio.booster.junk.scan.source.AnalysisSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AnalysisItemRepository implements JunkAnalyzer {

    private final AnalysisSource junkSource;
    private final AnalysisItemStore cache;

    public AnalysisItemRepository(AnalysisItemStore cache, AnalysisSource junkSource) {
        this.cache = cache;
        this.junkSource = junkSource;
    }

    @Override
    public rx.Observable<Collection<AnalysisItem>> analyze(final ScanListener listener) {
        // defer makes runIfIdle run on each subscription rather than when analyze is called, so a
        // later subscription can take the other branch.
        return rx.Observable.defer(new rx.functions.Func0<rx.Observable<Collection<AnalysisItem>>>() {

            @Override
            public rx.Observable<Collection<AnalysisItem>> call() {
                return !cache.runIfIdle()
                        ? junkSource.open(listener).toList()
                        .map(new rx.functions.Func1<List<RatedItem<AnalysisItem>>, Collection<AnalysisItem>>() {
                            @Override
                            public Collection<AnalysisItem> call(List<RatedItem<AnalysisItem>> ratedItems) {
                                // Only the items are kept: each RatedItem wrapper is dropped, and
                                // the items stay in the order toList delivered them.
                                List<AnalysisItem> items = new ArrayList<>();
                                for (RatedItem<AnalysisItem> ratedItem: ratedItems){
                                    items.add(ratedItem.getItem());
                                }
                                // cache.remove gets the whole scanned list before it is emitted,
                                // so subscribers see the items only after that call returns.
                                cache.remove(items);
                                return items;
                            }
                        })
                        : cache.load()
                        .flatMap(new IndexedItemsFunction())
                        .map(new AnalysisItemReportFunction(listener))
                        .map(new ItemValueFunction())
                        .collect(new rx.functions.Func0<Collection<AnalysisItem>>() {
                            @Override
                            public Collection<AnalysisItem> call() {
                                // A new list per subscription keeps separate subscribers from
                                // sharing one result collection.
                                return new ArrayList<>();
                            }
                        }, new rx.functions.Action2<Collection<AnalysisItem>, AnalysisItem>() {
                            @Override
                            public void call(Collection<AnalysisItem> items, AnalysisItem item) {
                                items.add(item);
                            }
                        });
            }
        });
    }


    @Override
    public rx.Observable<Boolean> isAvailable() {
        return rx.Observable.defer(new rx.functions.Func0<rx.Observable<Boolean>>() {

            @Override
            public rx.Observable<Boolean> call() {
                // Empties the store (onBusy deletes the cached items and their timestamp), so the
                // next analyze scans afresh; always answers true without checking the source.
                cache.onBusy();
                return rx.Observable.just(true);
            }
        });
    }
}
