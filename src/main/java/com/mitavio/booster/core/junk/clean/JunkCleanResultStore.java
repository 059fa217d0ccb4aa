/*
 * Keeps the last junk clean result in the private junkCleanResult preferences. saveResult writes
 * the recovered size with two copies of the current time; getLastResult returns it only while it
 * is under ten minutes old, and clearResult removes the size and timestamp but keeps the timestamp
 * to manage.
 */
package com.mitavio.booster.core.junk.clean;

import android.content.Context;
import android.content.SharedPreferences;

import com.mitavio.booster.Durations;

public class JunkCleanResultStore {
  private final SharedPreferences prefs;

  public JunkCleanResultStore(Context context) {
    prefs = context.getSharedPreferences("junkCleanResult", Context.MODE_PRIVATE);
  }

  public JunkCleanTask.CleanResult getLastResult() {
    long timestamp = prefs.getLong("prefTimestamp", 0);
    long recoveredJunkSize = prefs.getLong("prefRecoveredJunkSize", 0);

    boolean isRecent = isRecent(timestamp);
    // With nothing saved the timestamp is 0, so the age spans the whole epoch and null is
    // returned.
    return isRecent ? new JunkCleanTask.CleanResult(recoveredJunkSize) : null;
  }

  public void saveResult(JunkCleanTask.CleanResult result) {
    prefs.edit()
        .putLong("prefTimestampToManage", System.currentTimeMillis())
        .putLong("prefTimestamp", System.currentTimeMillis())
        .putLong("prefRecoveredJunkSize", result.getRecoveredSize())
        .apply();
  }

  public void clearResult() {
    prefs.edit()
        .remove("prefTimestamp")
        .remove("prefRecoveredJunkSize")
        .apply();
  }

  private boolean isRecent(long timestamp) {
    return System.currentTimeMillis() - timestamp < Durations.tenMinutes;
  }

  public long getTimestampToManage() {
    return prefs.getLong("prefTimestampToManage", 0);
  }
}
