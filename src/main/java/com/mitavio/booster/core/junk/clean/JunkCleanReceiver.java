/*
 * Defines the three junk-clean broadcast actions, builds the matching Intents for senders, and on
 * receipt forwards each one to a QueryCallbacks listener. createFilter lists exactly these actions
 * for the LocalReceiver base.
 */
package com.mitavio.booster.core.junk.clean;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.mitavio.booster.core.base.LocalReceiver;
import com.mitavio.booster.core.base.QueryCallbacks;

public class JunkCleanReceiver extends LocalReceiver {

  public static final String ACTION_START = "com.mitavio.booster.receiver.junk.clean.action.START";
  public static final String ACTION_PROGRESS = "com.mitavio.booster.receiver.junk.clean.action.PROGRESS";
  public static final String ACTION_COMPLETE = "com.mitavio.booster.receiver.junk.clean.action.COMPLETE";

  private final QueryCallbacks listener;

  public JunkCleanReceiver(QueryCallbacks listener) {
    this.listener = listener;
  }

  public static Intent createStartIntent() {
    Intent intent = new Intent(ACTION_START);
    return intent;
  }

  public static Intent createProgressIntent(Bundle data) {
    Intent intent = new Intent(ACTION_PROGRESS);
    // Null data leaves the Intent without extras, so the listener's onProgress later receives null
    // from getExtras.
    if (data != null) intent.putExtras(data);
    return intent;
  }

  public static Intent createCompleteIntent(Bundle completeData) {
    Intent intent = new Intent(ACTION_COMPLETE);
    if (completeData != null) intent.putExtras(completeData);
    return intent;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // While isEnabled returns false, every broadcast is dropped, not queued.
    if (isEnabled()) {
      String action = intent.getAction();
      // Each action maps to one listener callback; progress and completion pass the Intent extras
      // through unchanged, and any other action is ignored.
      if (action.equals(ACTION_START)) {
        listener.onStart();
      } else if (action.equals(ACTION_PROGRESS)) {
        listener.onProgress(intent.getExtras());
      } else if (action.equals(ACTION_COMPLETE)) {
        listener.onComplete(intent.getExtras());
      }
    }
  }

  @Override
  protected IntentFilter createFilter() {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(ACTION_START);
    intentFilter.addAction(ACTION_PROGRESS);
    intentFilter.addAction(ACTION_COMPLETE);
    return intentFilter;
  }
}
