/*
 * Makes the session settings Parcelable, so they can be written to and restored from an Android
 * Parcel. writeToParcel writes the eight values in a fixed order, and CREATOR rebuilds an instance
 * through the private Parcel constructor, which reads them back in that same order. Reordering one
 * side without the other would cast values to the wrong types and throw ClassCastException.
 */
package com.mitavio.booster.net;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("all")
final class AutoValue_SessionConfiguration extends $AutoValue_SessionConfiguration {
  /**
   * Passed to every readValue call so the parcel can resolve the classes of the values it reads.
   */
  private static final ClassLoader classLoader = AutoValue_SessionConfiguration.class.getClassLoader();

  public static final Parcelable.Creator<AutoValue_SessionConfiguration> CREATOR
     = new Parcelable.Creator<AutoValue_SessionConfiguration>() {
        public AutoValue_SessionConfiguration createFromParcel(Parcel in) {
          return new AutoValue_SessionConfiguration(in);
        }

        public AutoValue_SessionConfiguration[] newArray(int size) {
          return new AutoValue_SessionConfiguration[size];
        }
      };

  public AutoValue_SessionConfiguration(
      String id,
      String adsProvider,
      String promotedAdsProvider,
      Boolean useInterstitials,
      Integer actionCounter,
      Boolean closeInterstitial,
      Integer maxInterstitials,
      Long minTimespan) {
    super(
      id,
      adsProvider,
      promotedAdsProvider,
      useInterstitials,
      actionCounter,
      closeInterstitial,
      maxInterstitials,
      minTimespan);
  }

  public int describeContents() {
    return 0;
  }

  /**
   * writeValue tags each value with its type, which lets readValue recreate the boxed Boolean,
   * Integer and Long. The flags argument is not used.
   */
  public void writeToParcel(Parcel dest, int flags) {

      dest.writeValue(getId());
      dest.writeValue(getAdsProvider());
      dest.writeValue(getPromotedAdsProvider());
      dest.writeValue(getUseInterstitials());
      dest.writeValue(getActionCounter());
      dest.writeValue(getCloseInterstitial());
      dest.writeValue(getMaxInterstitials());
      dest.writeValue(getMinTimespan());

  }

  /**
   * Parceled values go through the public constructor, so its null checks apply to them as well: a
   * null read back from the parcel throws NullPointerException.
   */
  private AutoValue_SessionConfiguration(Parcel in) {
    this(
      (String) in.readValue(classLoader),
      (String) in.readValue(classLoader),
      (String) in.readValue(classLoader),
      (Boolean) in.readValue(classLoader),
      (Integer) in.readValue(classLoader),
      (Boolean) in.readValue(classLoader),
      (Integer) in.readValue(classLoader),
      (Long) in.readValue(classLoader)
      );

  }

}
