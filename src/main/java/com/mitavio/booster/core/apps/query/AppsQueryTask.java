/*
 * Loads the installed-app list by running AppListUseCase through a UseCaseRunner on the given
 * CallScheduler. execute signals onStart first. The subscriber then gathers every emitted batch
 * into one list and gives it to the callback when the stream completes. Without a callback the use
 * case still runs, but nothing is reported.
 */
package com.mitavio.booster.core.apps.query;

import android.content.Context;

import com.mitavio.booster.core.base.Task;
import com.mitavio.booster.domain.app.AppListUseCase;
import com.mitavio.booster.domain.model.App;
import com.mitavio.booster.domain.usecase.UseCaseRunner;
import com.mitavio.booster.domain.usecase.UseCaseSubscriber;
import com.lordavio.rx.scheduling.CallScheduler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AppsQueryTask extends Task {

  private final CallScheduler repository;

  private final AppListUseCase interactor;

  private final int progressInterval;

  private final AppsQueryCallback callback;

  private AppsQueryTask(AppsQueryTaskBuilder builder) {
    super(builder.context, builder.action);
    this.repository = builder.repository;
    this.interactor = builder.interactor;
    this.progressInterval = builder.progressInterval;
    this.callback = builder.callback;
  }

  @Override
  public void execute() {
    if (callback != null) {
      callback.onStart();
    }
    new UseCaseRunner().setMapper(interactor)
        .setUseCase(repository)
        .execute(new AppListUseCase.Params(progressInterval, callback),
            new UseCaseSubscriber() {

              // Results build up across batches: batches of 3 and 2 apps give 5 apps in onResults.
              private List<App> results = new ArrayList<>();

              @Override
              public void onNext(Object o) {
                // Unchecked cast: each emission must be a Collection of App or a
                // ClassCastException is thrown here.
                addResults(((Collection<App>) o));
              }

              public void addResults(Collection<App> cachedApks) {
                // The batch is passed to the base subscriber before it is stored locally.
                super.onNext(cachedApks);
                results.addAll(cachedApks);
              }

              @Override
              public void onCompleted() {
                // Results are delivered only on completion; an error ends the stream without
                // onResults being called here.
                super.onCompleted();
                if (callback != null) {
                  callback.onResults(results);
                }
              }
            });
  }

  /**
   * Context, action, scheduler and use case are required; the callback is optional and stays null
   * unless set.
   */
  public static class AppsQueryTaskBuilder {

    private final Context context;

    private final String action;

    private final CallScheduler repository;

    private final AppListUseCase interactor;

    private int progressInterval;

    private AppsQueryCallback callback;

    public AppsQueryTaskBuilder(Context context, String action, CallScheduler repository,
        AppListUseCase interactor) {
      this.context = context;
      this.action = action;
      this.repository = repository;
      this.interactor = interactor;
    }

    public AppsQueryTaskBuilder setCallback(AppsQueryCallback callback) {
      this.callback = callback;
      return this;
    }

    public AppsQueryTask build() {
      return new AppsQueryTask(this);
    }
  }
}
