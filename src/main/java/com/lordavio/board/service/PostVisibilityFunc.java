/*
 * flatMap step that turns a notified post into the visibility use case's Boolean observable; it
 * ends BoardService's notification chain, so its values reach the PostSubscriber.
 */
package com.lordavio.board.service;

import com.lordavio.board.domain.model.NotifiedPost;
import com.lordavio.board.domain.usecase.PostVisibilityUseCase;

import rx.functions.Func1;
import rx.Observable;

public class PostVisibilityFunc implements Func1<NotifiedPost, Observable<Boolean>> {
  private final PostVisibilityUseCase useCase;

  public PostVisibilityFunc(PostVisibilityUseCase useCase) {
    this.useCase = useCase;
  }

  @Override
  public Observable<Boolean> call(NotifiedPost post) {
    return checkVisible(post);
  }

  public Observable<Boolean> checkVisible(NotifiedPost post) {
    return useCase.toObservable(post);
  }
}
