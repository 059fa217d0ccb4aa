package com.mitavio.booster.domain.usecase;

import com.lordavio.rx.scheduling.subscriber.PostSubscriber;

/**
 * The subscriber UseCaseRunner takes; like PostSubscriber, it handles only what a caller overrides.
 */
public class UseCaseSubscriber<T> extends PostSubscriber<T> {
}
