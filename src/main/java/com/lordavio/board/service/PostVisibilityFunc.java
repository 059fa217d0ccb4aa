package com.lordavio.board.service;

import com.lordavio.board.domain.model.NotifiedPost;
import com.lordavio.board.domain.usecase.PostVisibilityUseCase;

import g.c.f_2;
import g.e_2;

public class PostVisibilityFunc implements f_2<NotifiedPost, e_2<Boolean>> {
  private final PostVisibilityUseCase useCase;

  public PostVisibilityFunc(PostVisibilityUseCase useCase) {
    this.useCase = useCase;
  }

  @Override
  public e_2<Boolean> call(NotifiedPost post) {
    return checkVisible(post);
  }

  /**
   * Each post gets its own use-case observable, with the post passed as the params.
   */
  public e_2<Boolean> checkVisible(NotifiedPost post) {
    return useCase.toObservable(post);
  }
}
