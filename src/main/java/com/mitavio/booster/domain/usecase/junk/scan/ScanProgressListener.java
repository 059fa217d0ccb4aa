/*
 * Rescales one section's progress into its slice of the overall scan: percentage becomes offset
 * plus section percentage times scale, while display_text and size are copied unchanged into a new
 * Bundle passed to the wrapped listener.
 */
package com.mitavio.booster.domain.usecase.junk.scan;

import android.os.Bundle;

import com.mitavio.booster.junk.scan.ScanListener;

class ScanProgressListener implements ScanListener {

  private final ScanListener listener;
  private final float offset;
  private final float scale;

  ScanProgressListener(ScanListener listener, float offset, float scale) {
    this.listener = listener;
    this.offset = offset;
    this.scale = scale;
  }

  @Override public void accept(Bundle value) {
    // With offset 0.75 and scale 0.25, a section at 0.5 is forwarded as 0.875.
    float sectionProgress = value.getFloat("percentage");
    float listenerProgress = offset + sectionProgress * scale;
    Bundle bundle = new Bundle();
    bundle.putFloat("percentage", listenerProgress);
    bundle.putString("display_text", value.getString("display_text"));
    bundle.putLong("size", value.getLong("size"));
    listener.accept(bundle);
  }
}
