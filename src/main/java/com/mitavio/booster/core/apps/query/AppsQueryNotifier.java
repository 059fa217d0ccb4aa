/*
 * Forwards app-query events as local broadcasts that AppsQueryReceiver listens for. accept copies
 * the percentage and display message from the scan bundle under the receiver's extra keys.
 * onResults casts the list to ArrayList to store it as a parcelable extra, so callers must pass an
 * ArrayList.
 */
package com.mitavio.booster.core.apps.query;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.mitavio.booster.domain.model.App;

import java.util.ArrayList;
import java.util.List;

public class AppsQueryNotifier implements AppsQueryCallback {

  private final LocalBroadcastManager broadcastManager;

  public AppsQueryNotifier(Context context) {
    broadcastManager = LocalBroadcastManager.getInstance(context);
  }

  @Override
  public void onStart() {
    broadcastManager.sendBroadcast(AppsQueryReceiver.createStartIntent());
  }

  @Override
  public void accept(Bundle t) {
    Bundle bundle = new Bundle();
    // A missing percentage reads as 0 and a missing message as null, by the Bundle getter
    // defaults.
    bundle.putFloat("com.mitavio.booster.receivers.extras.PERCENT", t.getFloat("percentage"));
    bundle.putString("com.mitavio.booster.receivers.extras.DISPLAY_MESSAGE", t.getString("display_message"));
    broadcastManager.sendBroadcast(AppsQueryReceiver.createProgressIntent(bundle));
  }

  @Override
  public void onResults(List<App> results) {
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("com.mitavio.booster.receivers.extras.APP_LIST", (ArrayList) results);
    broadcastManager.sendBroadcast(AppsQueryReceiver.createCompleteIntent(bundle));
  }
}
