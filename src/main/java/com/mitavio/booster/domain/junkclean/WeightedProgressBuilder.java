/*
 * Collects weighted junk-clean steps and runs them together. Each step gets a listener whose
 * progress covers its share of the total weight.
 */
package com.mitavio.booster.domain.junkclean;

import com.mitavio.booster.domain.junkprogress.JunkStep;
import com.mitavio.booster.junk.functions.BooleanAndFunction;
import com.mitavio.booster.junk.scan.ScanListener;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public class WeightedProgressBuilder {

    final List<JunkStep> steps = new ArrayList<>();
    float totalWeight = 0f;

    private final CleanExecutor executor;

    public WeightedProgressBuilder(CleanExecutor executor) {
        this.executor = executor;
    }

    public WeightedProgressBuilder addStep(int type, float weight) {
        steps.add(new JunkStep(type, weight));
        totalWeight += weight;
        return this;
    }

    public Observable<Boolean> run(ScanListener listener) {
        final int size = steps.size();
        final List<Observable<Boolean>> numbers = new ArrayList<>(size);
        float previous = 0f;
        for (int i=0; i<size; i++) {
            JunkStep junk = steps.get(i);
            ScaledProgressListener progressListener = null;
            if (listener != null) {
                // Weights 75 and 25 give the first step offset 0 and scale 0.75, and the second
                // offset 0.75 and scale 0.25.
                progressListener = new ScaledProgressListener(listener, previous / totalWeight, junk.getWeight() / totalWeight);
            }
            numbers.add(executor.cleanStep(junk, progressListener));
            previous += junk.getWeight();
        }
        // merge subscribes to every step at once rather than in sequence. reduce folds their
        // Booleans with BooleanAndFunction starting from true and emits one value after all
        // complete, which is true when there are no steps.
        return Observable.merge(numbers)
                .reduce(true, new BooleanAndFunction())
                .onBackpressureBuffer();
    }
}
