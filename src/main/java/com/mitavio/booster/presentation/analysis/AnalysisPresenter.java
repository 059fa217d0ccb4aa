/*
 * Presenter for the analysis screen. runAnalysis schedules the rating-check use case with a
 * subscriber and at once tells the view to start the analysis. The subscriber keeps the last
 * boolean it received, and on completion it asks the view to show the app rater if that value was
 * true.
 */
package com.mitavio.booster.presentation.analysis;

import com.mitavio.booster.domain.rating.ShouldShowRatingUseCase;
import com.mitavio.booster.presentation.progress.ProgressPresenter;
import com.lordavio.rx.scheduling.CallScheduler;
import com.lordavio.rx.scheduling.subscriber.PostSubscriber;
import com.lordavio.mvp.presenter.Presenter;

public class AnalysisPresenter extends ProgressPresenter<AnalysisPresenter.AnalysisView> {

  public interface AnalysisView extends Presenter.View {

    void showAppRater();

    void startAnalysis();
  }

  private final CallScheduler useCase;

  private final ShouldShowRatingUseCase repository;

  public AnalysisPresenter(CallScheduler useCase, ShouldShowRatingUseCase repository) {
    this.useCase = useCase;
    this.repository = repository;
  }

  public void runAnalysis() {
    // Scheduling does not block, so startAnalysis runs before the rating check delivers a result.
    useCase.schedule(repository.toObservable(null), new AnalysisSubscriber());
    getView().startAnalysis();
  }

  /**
   * One subscriber is made per run, so shouldRate starts false each time.
   */
  private class AnalysisSubscriber extends PostSubscriber {

    private boolean shouldRate;

    @Override public void onNext(Object result) {
      setShouldRate((Boolean) result);
    }

    @Override public void onCompleted() {
      // The base completion handling runs first, and then the rater is shown only if the emitted
      // value was true.
      super.onCompleted();
      if (shouldRate) {
        getView().showAppRater();
      }
    }

    public void setShouldRate(Boolean shouldRate) {
      this.shouldRate = shouldRate;
    }
  }
}
