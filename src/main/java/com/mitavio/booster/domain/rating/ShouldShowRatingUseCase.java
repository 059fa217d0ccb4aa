/*
 * Decides whether to offer the rating prompt, and counts each evaluation as one more boost in the
 * stored preferences.
 */
package com.mitavio.booster.domain.rating;

import com.mitavio.booster.rater.AppRaterPreferences;
import com.lordavio.rx.func.ObservableFactory;

import rx.Observable;

import java.util.concurrent.TimeUnit;

public class ShouldShowRatingUseCase implements ObservableFactory<Void> {

    private final AppRaterPreferences repository;

    public ShouldShowRatingUseCase(AppRaterPreferences repository) {
        this.repository = repository;
    }

    @Override public Observable<Boolean> toObservable(Void nothing) {
        // defer makes every subscription increment and save the count, not the toObservable call
        // itself.
        return Observable.defer(new rx.functions.Func0() {
            @Override public Observable<Boolean> call() {
                return shouldShow();
            }

            public Observable<Boolean> shouldShow() {
                final long usageCount = repository.getBoostCount() + 1;
                repository.setBoostCount(usageCount);
                repository.save();

                final long usageTime = System.currentTimeMillis() - repository.getFirstLaunchDate();
                final long daysUsing = TimeUnit.MILLISECONDS.toDays(usageTime);

                // toDays truncates, so 47 hours counts as 1 day and fails. With first launch 3
                // days ago and a stored count of 1, the new count of 2 passes if the other two
                // checks hold.
                final boolean shouldShow = (daysUsing >= 2 && usageCount >= 2)
                        & !repository.isDontShowAgain()
                        & repository.isKitKatOrLater();

                return Observable.just(shouldShow);
            }
        });
    }
}
