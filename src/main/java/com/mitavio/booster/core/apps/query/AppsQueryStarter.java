/*
 * Startable that launches an app query with progress tracking on, so the task gets a callback and
 * broadcasts its progress.
 */
package com.mitavio.booster.core.apps.query;

import android.app.Activity;

import com.mitavio.booster.core.apps.AppsService;
import com.mitavio.booster.core.base.Startable;

public class AppsQueryStarter implements Startable {

  private final Activity activity;

  public AppsQueryStarter(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void start() {
    AppsService.startQuery(activity, true);
  }
}
