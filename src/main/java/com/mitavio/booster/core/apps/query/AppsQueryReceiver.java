/*
 * Receives the local start, progress and complete broadcasts and passes them to a QueryCallbacks
 * listener. The static builders create the intents on the sending side, and createFilter registers
 * the same three actions, so both sides depend on identical action strings. Extras reach
 * onProgress and onComplete unchanged.
 */
package com.mitavio.booster.core.apps.query;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.mitavio.booster.core.base.LocalReceiver;
import com.mitavio.booster.core.base.QueryCallbacks;

public class AppsQueryReceiver extends LocalReceiver {

  private static final String ACTION_START =
      "com.mitavio.booster.receiver.apps.query.action.START";

  private static final String ACTION_PROGRESS =
      "com.mitavio.booster.receiver.apps.query.action.PROGRESS";

  private static final String ACTION_COMPLETE =
      "com.mitavio.booster.receiver.apps.query.action.COMPLETE";

  private final QueryCallbacks queryListener;

  public AppsQueryReceiver(QueryCallbacks queryListener) {
    this.queryListener = queryListener;
  }

  public static Intent createStartIntent() {
    return new Intent(ACTION_START);
  }

  public static Intent createProgressIntent(Bundle bundle) {
    Intent intent = new Intent(ACTION_PROGRESS);
    // A null bundle gives an intent without extras, so the listener receives null from getExtras.
    if (bundle != null) {
      intent.putExtras(bundle);
    }
    return intent;
  }

  public static Intent createCompleteIntent(Bundle bundle) {
    Intent intent = new Intent(ACTION_COMPLETE);
    if (bundle != null) {
      intent.putExtras(bundle);
    }
    return intent;
  }

  @Override
  protected IntentFilter createFilter() {
    IntentFilter filter = new IntentFilter();
    filter.addAction(ACTION_START);
    filter.addAction(ACTION_PROGRESS);
    filter.addAction(ACTION_COMPLETE);
    return filter;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Events are dropped while the receiver reports itself disabled.
    if (isEnabled()) {
      String action = intent.getAction();
      // The filter admits only these three actions, so the action is non-null and one branch
      // always matches.
      if (action.equals(ACTION_START)) {
        queryListener.onStart();
      } else if (action.equals(ACTION_PROGRESS)) {
        queryListener.onProgress(intent.getExtras());
      } else if (action.equals(ACTION_COMPLETE)) {
        queryListener.onComplete(intent.getExtras());
      }
    }
  }
}
