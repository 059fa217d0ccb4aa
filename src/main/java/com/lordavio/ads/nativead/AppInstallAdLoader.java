/*
 * Keeps the app-install ad handed over when loading finishes, tells the publisher listener, and
 * later passes that ad to the renderer to draw into a container.
 */
package com.lordavio.ads.nativead;

import android.view.ViewGroup;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.lordavio.ads.doubleclick.PublisherListener;

public class AppInstallAdLoader implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
  private final NativeAdRenderer renderer;
  private final PublisherListener callback;
  private NativeAppInstallAd appInstallAd;

  public AppInstallAdLoader(NativeAdRenderer renderer, PublisherListener callback) {
    this.renderer = renderer;
    this.callback = callback;
  }

  @Override
  public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
    this.appInstallAd = ad;
    this.callback.onAdLoaded();
  }

  public boolean isLoaded() {
    return appInstallAd != null;
  }

  /**
   * Renders whatever is stored; before onAppInstallAdLoaded has run the renderer receives null,
   * which isLoaded reports beforehand.
   */
  public void render(ViewGroup container) {
    renderer.render(container, appInstallAd);
  }
}
