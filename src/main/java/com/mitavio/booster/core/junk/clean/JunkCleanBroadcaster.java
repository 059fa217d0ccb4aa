/*
 * Turns junk-clean callbacks into in-app broadcasts. Start, progress and completion each get their
 * Intent from JunkCleanReceiver's static builders and are sent through LocalBroadcastManager, so
 * only receivers in this process see them.
 */
package com.mitavio.booster.core.junk.clean;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

public class JunkCleanBroadcaster implements JunkCleanListener {

  private final Context context;

  public JunkCleanBroadcaster(Context context) {
    this.context = context;
  }

  @Override public void onStart() {
    Intent intent = JunkCleanReceiver.createStartIntent();
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }

  @Override public void accept(Bundle progress) {
    Bundle extras = new Bundle();
    // Renames the scan's percentage and display_text keys to the extras the progress receiver side
    // expects; a missing key yields 0 or null.
    extras.putFloat("com.mitavio.booster.receivers.extras.PERCENT", progress.getFloat("percentage"));
    extras.putString("com.mitavio.booster.receivers.extras.DISPLAY_MESSAGE", progress.getString("display_text"));

    Intent intent = JunkCleanReceiver.createProgressIntent(extras);
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }

  @Override public void onComplete(Bundle completeData) {
    Intent intent = JunkCleanReceiver.createCompleteIntent(completeData);
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }
}
