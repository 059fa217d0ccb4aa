/*
 * Holds the value stored for one referral: a deviceHash and a timestamp that the server fills in
 * on write.
 */
package com.mitavio.booster.invites.data.firebase;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.ServerValue;

import java.util.Map;

public class ReferralEntry {

  private String deviceHash;
  private long timestamp;

  /**
   * Firebase's getValue(ReferralEntry.class) needs this no-argument constructor to build an
   * instance when reading.
   */
  ReferralEntry() {
    this("");
  }

  ReferralEntry(String deviceHash) {
    this(deviceHash, 0L);
  }

  ReferralEntry(String deviceHash, long timestamp) {
    this.deviceHash = deviceHash;
    this.timestamp = timestamp;
  }

  public String getDeviceHash() {
    return deviceHash;
  }

  /**
   * Serialized as the server-timestamp placeholder, so each write stores the server's time rather
   * than the local field.
   */
  public Map<String, String> getTimestamp() {
    return ServerValue.TIMESTAMP;
  }

  /**
   * Excluded from serialization, so only deviceHash and the placeholder timestamp are written.
   */
  @Exclude
  public long getTimestampLong() {
    return timestamp;
  }
}
