/*
 * Loads notified posts for a board view and drives its loading, content, error and retry states.
 * The constructor's call to setView starts a load at once. Each load goes through the
 * CallScheduler and replaces any earlier subscription. The private PostsSubscriber gathers every
 * batch and decides only at completion: show the posts, ask the view to retry, or show the error.
 */
package com.lordavio.board.presentation;

import com.lordavio.board.domain.model.NotifiedPost;
import com.lordavio.board.domain.usecase.NotifiedPostsUseCase;
import com.lordavio.mvp.presenter.Presenter;
import com.lordavio.rx.scheduling.CallScheduler;

import rx.Subscriber;
import rx.Subscription;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BoardPresenter extends Presenter<BoardPresenter.BoardView> {
  private final NotifiedPostsUseCase postsUseCase;
  private final CallScheduler scheduler;
  /**
   * Static, so it is shared by every presenter; retry(int) sets it and each empty completion
   * raises it.
   */
  private static int retryCount;
  private Subscription subscription;

  public BoardPresenter(
      NotifiedPostsUseCase postsUseCase,
      CallScheduler scheduler,
      BoardView view
  ) {
    super();
    this.postsUseCase = postsUseCase;
    this.scheduler = scheduler;
    // Both fields are assigned before this call because the overridden setView runs loadPosts,
    // which uses postsUseCase and scheduler.
    setView(view);
  }

  @Override
  public void setView(BoardView view) {
    super.setView(view);
    loadPosts(view);
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onStop() {
  }

  @Override
  public void onDestroy() {
    if (subscription != null) {
      subscription.unsubscribe();
    }
  }

  public void addPost(NotifiedPost notifiedPost) {
    getView().showPost(notifiedPost);
  }

  /**
   * Does not subscribe itself: it resets the indicators and calls view.retry() instead of
   * loadPosts.
   */
  public void refresh() {
    resetView(getView());
  }

  private void loadPosts(final BoardView view) {
    view.hideError();
    view.showLoading();

    // The old subscription is cancelled first, so an earlier load cannot deliver results to the
    // view after the new one starts.
    if (subscription != null) {
      subscription.unsubscribe();
    }
    subscription = scheduler.schedule(postsUseCase.toObservable(null), new PostsSubscriber(view));
  }

  private void resetView(BoardView view) {
    view.hideError();
    view.showLoading();
    view.retry();
  }

  public void load() {
    loadPosts(getView());
  }

  public void retry(int count) {
    retryCount = count;
    loadPosts(getView());
  }

  private static class PostsSubscriber extends Subscriber<Collection<NotifiedPost>> {
    private final BoardView view;
    /**
     * Collects every onNext batch so that emptiness is judged on the whole result at onCompleted.
     */
    List<NotifiedPost> posts = new ArrayList<>();

    private PostsSubscriber(BoardView view) {
      this.view = view;
    }

    @Override
    public void onCompleted() {
      if (!posts.isEmpty()) {
        view.hideLoading();
        view.showPosts(posts);
        view.showContent();
      } else {
        // Example: after retry(0), three empty completions each call view.retry() and raise the
        // count to 3; a fourth empty completion shows the error.
        if (retryCount < 3) {
          view.retry();
          retryCount++;
        } else {
          view.hideLoading();
          view.showError();
        }
      }
    }

    @Override
    public void onError(Throwable e) {
      // An error skips the retry count and goes straight to the error state.
      view.hideLoading();
      view.showError();
    }

    @Override
    public void onNext(Collection<NotifiedPost> notifiedPosts) {
      addPosts(notifiedPosts);
    }

    public void addPosts(Collection<NotifiedPost> notifiedPosts) {
      posts.addAll(notifiedPosts);
    }
  }

  public interface BoardView extends View {
    void showPost(NotifiedPost notifiedPost);

    void showPosts(List<NotifiedPost> posts);

    void showLoading();

    void hideLoading();

    void showContent();

    void showError();

    void hideError();

    void retry();
  }
}
