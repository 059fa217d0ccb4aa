/*
 * Turns a service action and its extras into a Task. Only ACTION_QUERY yields an AppsQueryTask;
 * any other action returns null, which AppsService skips. The use case and callback are
 * dagger.Lazy, so they are created only when a task is built, and the callback only when the
 * extras ask for progress.
 */
package com.mitavio.booster.core.apps;

import android.content.Context;
import android.os.Bundle;

import com.mitavio.booster.core.apps.query.AppsQueryCallback;
import com.mitavio.booster.core.apps.query.AppsQueryTask;
import com.mitavio.booster.core.base.Task;
import com.mitavio.booster.core.base.TaskFactory;
import com.mitavio.booster.domain.app.AppListUseCase;
import com.lordavio.rx.scheduling.CallScheduler;

public class AppsTaskFactory implements TaskFactory {

  private final CallScheduler repository;

  private final dagger.Lazy<AppListUseCase> interactorProvider;

  private final dagger.Lazy<AppsQueryCallback> callbackProvider;

  public AppsTaskFactory(CallScheduler repository, dagger.Lazy<AppListUseCase> interactorProvider,
      dagger.Lazy<AppsQueryCallback> callbackProvider) {
    this.repository = repository;
    this.interactorProvider = interactorProvider;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public Task createTask(Context cotnext, String action, Bundle extras) {
    Task task = null;
    // A null action throws NullPointerException in the string switch.
    switch (action) {
      case AppsService.ACTION_QUERY:
        task = buildTask(cotnext, action, extras);
        break;
    }
    return task;
  }

  private Task buildTask(Context cotnext, String action, Bundle extras) {
    AppsQueryTask.AppsQueryTaskBuilder builder =
        new AppsQueryTask.AppsQueryTaskBuilder(cotnext, action, repository, interactorProvider.get());
    // Missing extras or a false flag leave the task without a callback, so no start, progress or
    // result broadcasts are sent.
    if (extras != null && extras.getBoolean(AppsService.EXTRA_TRACK_PROGRESS)) {
      builder.setCallback(callbackProvider.get());
    }
    return builder.build();
  }
}
