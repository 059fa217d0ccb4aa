/*
 * Builds JunkTaskSet objects for dagger from nine providers, one per constructor argument.
 * Providers are kept as given and nothing is fetched until get() runs, so the parts are created or
 * looked up on each get() call. newFactory is a static shortcut to the constructor.
 */
package com.mitavio.booster.junk;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.mitavio.booster.junk.scan.source.JunkSource;
import com.mitavio.booster.junk.scan.filter.JunkFilter;

public final class JunkTaskSetFactory implements Factory {
  /**
   * Five JunkSource providers and four JunkFilter providers are told apart only by field and
   * parameter position, not by type.
   */
  private final Provider<JunkSource> cacheScannerProvider;
  private final Provider<JunkSource> apkScannerProvider;
  private final Provider<JunkSource> residualScannerProvider;
  private final Provider<JunkSource> logScannerProvider;
  private final Provider<JunkSource> thumbnailScannerProvider;
  private final Provider<JunkFilter> cacheCleanerProvider;
  private final Provider<JunkFilter> apkCleanerProvider;
  private final Provider<JunkFilter> residualCleanerProvider;
  private final Provider<JunkFilter> logCleanerProvider;

  public JunkTaskSetFactory(Provider<JunkSource> cacheScannerProvider, Provider<JunkSource> apkScannerProvider, Provider<JunkSource> residualScannerProvider, Provider<JunkSource> logScannerProvider, Provider<JunkSource> thumbnailScannerProvider, Provider<JunkFilter> cacheCleanerProvider, Provider<JunkFilter> apkCleanerProvider, Provider<JunkFilter> residualCleanerProvider, Provider<JunkFilter> logCleanerProvider) {  
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // and fails with a NullPointerException at the first get().
    assert cacheScannerProvider != null;
    this.cacheScannerProvider = cacheScannerProvider;  
    assert apkScannerProvider != null;
    this.apkScannerProvider = apkScannerProvider;  
    assert residualScannerProvider != null;
    this.residualScannerProvider = residualScannerProvider;  
    assert logScannerProvider != null;
    this.logScannerProvider = logScannerProvider;  
    assert thumbnailScannerProvider != null;
    this.thumbnailScannerProvider = thumbnailScannerProvider;  
    assert cacheCleanerProvider != null;
    this.cacheCleanerProvider = cacheCleanerProvider;  
    assert apkCleanerProvider != null;
    this.apkCleanerProvider = apkCleanerProvider;  
    assert residualCleanerProvider != null;
    this.residualCleanerProvider = residualCleanerProvider;  
    assert logCleanerProvider != null;
    this.logCleanerProvider = logCleanerProvider;
  }

  /**
   * Provider order must match JunkTaskSet's constructor, because all scanners share one type and
   * all cleaners another, so a swap still compiles. Each provider's get() is called once per get, so
   * any sharing of parts depends on the providers.
   */
  public JunkTaskSet get() {  
    // Arguments are evaluated left to right, so if one provider throws, the providers before it
    // have already been called and no JunkTaskSet is returned.
    return new JunkTaskSet(
        cacheScannerProvider.get(), 
        apkScannerProvider.get(), 
        residualScannerProvider.get(), 
        logScannerProvider.get(), 
        thumbnailScannerProvider.get(), 
        cacheCleanerProvider.get(), 
        apkCleanerProvider.get(), 
        residualCleanerProvider.get(), 
        logCleanerProvider.get()
    );  }

  /**
   * Static creator that returns a new factory typed as Factory of JunkTaskSet.
   */
  public static Factory<JunkTaskSet> newFactory(Provider<JunkSource> cacheScannerProvider, Provider<JunkSource> apkScannerProvider, Provider<JunkSource> residualScannerProvider, Provider<JunkSource> logScannerProvider, Provider<JunkSource> thumbnailScannerProvider, Provider<JunkFilter> cacheCleanerProvider, Provider<JunkFilter> apkCleanerProvider, Provider<JunkFilter> residualCleanerProvider, Provider<JunkFilter> logCleanerProvider) {  
    // Each call makes a new factory over the same providers; nothing is cached between calls.
    return new JunkTaskSetFactory(cacheScannerProvider, apkScannerProvider, residualScannerProvider, logScannerProvider, thumbnailScannerProvider, cacheCleanerProvider, apkCleanerProvider, residualCleanerProvider, logCleanerProvider);
  }

}
