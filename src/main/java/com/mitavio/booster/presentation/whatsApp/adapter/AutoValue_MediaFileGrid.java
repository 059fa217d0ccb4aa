/*
 * Concrete MediaFileGrid that can travel in a Parcel, as MediaPagerAdapter does when it puts an
 * item into fragment arguments. writeToParcel writes the identifier and then the size, and the
 * private Parcel constructor, reached through CREATOR, reads them back in that same order.
 * Changing the order on one side without the other would mix up the fields.
 */
package com.mitavio.booster.presentation.whatsApp.adapter;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_MediaFileGrid extends $AutoValue_MediaFileGrid {

  public static final Parcelable.Creator<AutoValue_MediaFileGrid> CREATOR
      = new Parcelable.Creator<AutoValue_MediaFileGrid>() {
    @Override
    public AutoValue_MediaFileGrid createFromParcel(Parcel in) {
      return new AutoValue_MediaFileGrid(in);
    }

    @Override
    public AutoValue_MediaFileGrid[] newArray(int size) {
      return new AutoValue_MediaFileGrid[size];
    }
  };

  /**
   * Class loader handed to Parcel.readValue when the stored values are read back.
   */
  private static final ClassLoader CL = AutoValue_MediaFileGrid.class.getClassLoader();

  public AutoValue_MediaFileGrid(
      String identifier,
      final long size) {
    super(identifier, size);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(identifier());
    dest.writeValue(size());
  }

  private AutoValue_MediaFileGrid(Parcel in) {
    // The size is read as a Long and unboxed, so the parcel must hold the non-null value that
    // writeToParcel stored.
    this(
        (String) in.readValue(CL),
        (Long) in.readValue(CL));
  }

}
