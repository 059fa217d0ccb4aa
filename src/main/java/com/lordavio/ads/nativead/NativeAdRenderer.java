/*
 * Base for drawing a native ad into a container; subclasses implement render and can use the
 * context given at construction.
 */
package com.lordavio.ads.nativead;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.formats.NativeAd;

public abstract class NativeAdRenderer {
  protected Context context;

  public NativeAdRenderer(Context context) {
    this.context = context;
  }

  public abstract void render(ViewGroup container, NativeAd ad);
}
