/*
 * Adds up the memory of the running apps into one Long and reports two-step progress on the shared
 * EventBus. The source list is split into single items, each item is mapped with the
 * ActivityManager to a rated memory entry and optionally passed to a listener, and the entries are
 * then gathered back into a list whose memory values are summed. Progress goes (0,false) on
 * subscribe, then (0,true) and (1,false) at the midpoint of the summing loop, then (1,true) before
 * the total is emitted.
 */
package com.mitavio.booster.core.memory.internal.interactor;

import android.app.ActivityManager;

import com.mitavio.booster.core.memory.internal.source.RunningAppsSource;
import com.mitavio.booster.core.memory.internal.event.ProgressEvent;
import com.mitavio.booster.core.memory.internal.functions.MemoryBundleBuilder;
import com.mitavio.booster.core.memory.internal.functions.RunningAppMemoryMapper;
import com.mitavio.booster.core.memory.internal.model.RunningAppWithMemory;
import com.mitavio.booster.eventbus.EventBus;
import com.mitavio.booster.junk.functions.IndexedItemsFunction;
import com.mitavio.booster.junk.scan.ScanListener;
import com.mitavio.booster.junk.ranking.RatedItem;
import com.lordavio.rx.func.ObservableFactory;

import rx.functions.Action0;
import rx.functions.Func1;
import rx.Observable;

import java.util.List;

public class FreedMemoryCalculator implements ObservableFactory<FreedMemoryCalculator.CalculateParams> {

    private final RunningAppsSource runningAppsSource;
    private final ActivityManager activityManager;
    private final EventBus<ProgressEvent> progressSubject;


    public FreedMemoryCalculator(RunningAppsSource runningAppsSource, ActivityManager activityManager, EventBus<ProgressEvent> progressSubject) {
        this.runningAppsSource = runningAppsSource;
        this.activityManager = activityManager;
        this.progressSubject = progressSubject;
    }

    @Override
    public Observable<Long> toObservable(CalculateParams params) {
        // This is a raw Observable; items leave the mapper as RatedItem<RunningAppWithMemory>,
        // which is the element type the Func1 below expects.
        Observable obs = runningAppsSource.getRunningApps()
                .flatMap(new IndexedItemsFunction())
                .map(new RunningAppMemoryMapper(activityManager));

        // The listener is optional; with none, mapped items pass straight on to toList.
        if(params.listener != null) {
            obs = obs.doOnNext(new MemoryBundleBuilder(params.listener));
        }

        // toList waits for every item, so all progress events below are posted together after
        // mapping ends, not while apps are being measured.
        return obs.toList().map(new Func1<List<RatedItem<RunningAppWithMemory>>, Long>() {
            @Override
            public Long call(List<RatedItem<RunningAppWithMemory>> runningAppWithMemories) {
                long totalMemory = 0;
                boolean half = false;
                // For 5 apps middle is 2, so the midpoint events fire at i = 2, before that app's
                // memory is added.
                int middle = runningAppWithMemories.size() / 2;

                for (int i = 0; i < runningAppWithMemories.size(); i++) {

                    RatedItem<RunningAppWithMemory> runningAppWithMemoryRatedItem = runningAppWithMemories.get(i);
                    // Halfway through, step 0 is done and step 1 starts
                    if (i >= middle && !half) {
                        progressSubject.post(new ProgressEvent(0,true));
                        progressSubject.post(new ProgressEvent(1, false));
                        half = true;
                    }
                    totalMemory += runningAppWithMemoryRatedItem.getItem().getMemory();
                }

                // Reached only for an empty list, because with one or more items i always reaches
                // middle = size/2 inside the loop; an empty list sums to 0.
                if(!half){
                    progressSubject.post(new ProgressEvent(0,true));
                    progressSubject.post(new ProgressEvent(1, false));
                }
                progressSubject.post(new ProgressEvent(1,true));
                return totalMemory;
            }
        }).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                // Step 0 with finished=false, the same marker MemoryCleaner posts.
                progressSubject.post(new ProgressEvent(0, false));
            }
        });
    }

    public static class CalculateParams {

        private final ScanListener listener;

        public CalculateParams(ScanListener listener) {
            this.listener = listener;
        }
    }
}
