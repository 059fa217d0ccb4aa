package com.mitavio.booster.domain.rating;

import com.mitavio.booster.rater.AppRaterPreferences;
import com.lordavio.rx.func.ObservableFactory;

import g.e_2;

import java.util.concurrent.TimeUnit;

public class ShouldShowRatingUseCase implements ObservableFactory<Void> {

    private final AppRaterPreferences repository;

    public ShouldShowRatingUseCase(AppRaterPreferences repository) {
        this.repository = repository;
    }

    @Override public e_2<Boolean> toObservable(Void nothing) {
        return e_2.a(new g.c.e_2() {
            @Override public e_2<Boolean> call() {
                return shouldShow();
            }

            // Every run increments and saves the boost count before deciding, even when the answer
            // is false.
            public e_2<Boolean> shouldShow() {
                final long usageCount = repository.getBoostCount() + 1;
                repository.setBoostCount(usageCount);
                repository.save();

                final long usageTime = System.currentTimeMillis() - repository.getFirstLaunchDate();
                // toDays truncates, so 47 hours of use count as 1 day.
                final long daysUsing = TimeUnit.MILLISECONDS.toDays(usageTime);

                // Non-short-circuit & means every preference getter is always called.
                final boolean shouldShow = (daysUsing >= 2 && usageCount >= 2)
                        & !repository.isDontShowAgain()
                        & repository.isKitKatOrLater();

                return e_2.a(shouldShow);
            }
        });
    }
}
