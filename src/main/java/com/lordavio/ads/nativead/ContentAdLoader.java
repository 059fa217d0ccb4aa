/*
 * Keeps the content ad handed over when loading finishes, tells the publisher listener, and later
 * passes that ad to the renderer to draw into a container.
 */
package com.lordavio.ads.nativead;

import android.view.ViewGroup;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.lordavio.ads.doubleclick.PublisherListener;

public class ContentAdLoader implements NativeContentAd.OnContentAdLoadedListener {
  private final NativeAdRenderer renderer;
  private final PublisherListener callback;
  private NativeContentAd contentAd;

  public ContentAdLoader(NativeAdRenderer renderer, PublisherListener callback) {
    this.renderer = renderer;
    this.callback = callback;
  }

  @Override
  public void onContentAdLoaded(NativeContentAd ad) {
    this.contentAd = ad;
    this.callback.onAdLoaded();
  }

  public boolean isLoaded() {
    return contentAd != null;
  }

  /**
   * Before onContentAdLoaded has run the renderer receives null; isLoaded tells the two cases
   * apart.
   */
  public void render(ViewGroup container) {
    renderer.render(container, contentAd);
  }
}
