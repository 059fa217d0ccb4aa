package com.mitavio.booster.junk;

import a.a.b_2;
import c.a.a_2;
import com.mitavio.booster.junk.scan.source.JunkSource;
import com.mitavio.booster.junk.scan.filter.JunkFilter;

/**
 * Builds a new JunkTaskSet on every get, taking one instance from each provider.
 */
public final class JunkTaskSetFactory implements b_2 {
  private final a_2<JunkSource> cacheScannerProvider;
  private final a_2<JunkSource> apkScannerProvider;
  private final a_2<JunkSource> residualScannerProvider;
  private final a_2<JunkSource> logScannerProvider;
  private final a_2<JunkSource> thumbnailScannerProvider;
  private final a_2<JunkFilter> cacheCleanerProvider;
  private final a_2<JunkFilter> apkCleanerProvider;
  private final a_2<JunkFilter> residualCleanerProvider;
  private final a_2<JunkFilter> logCleanerProvider;

  /**
   * Providers must be non-null; the asserts check this only when assertions are enabled.
   */
  public JunkTaskSetFactory(a_2<JunkSource> cacheScannerProvider, a_2<JunkSource> apkScannerProvider, a_2<JunkSource> residualScannerProvider, a_2<JunkSource> logScannerProvider, a_2<JunkSource> thumbnailScannerProvider, a_2<JunkFilter> cacheCleanerProvider, a_2<JunkFilter> apkCleanerProvider, a_2<JunkFilter> residualCleanerProvider, a_2<JunkFilter> logCleanerProvider) {  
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

  @Override
  public Object b() {
    return get();
  }

  /**
   * Provider order must match JunkTaskSet's constructor, because all scanners share one type and
   * all cleaners another, so a swap still compiles. Each provider's b() is called once per get, so
   * any sharing of parts depends on the providers.
   */
  public JunkTaskSet get() {  
    return new JunkTaskSet(
        cacheScannerProvider.b(), 
        apkScannerProvider.b(), 
        residualScannerProvider.b(), 
        logScannerProvider.b(), 
        thumbnailScannerProvider.b(), 
        cacheCleanerProvider.b(), 
        apkCleanerProvider.b(), 
        residualCleanerProvider.b(), 
        logCleanerProvider.b()
    );  }

  /**
   * Static creator that returns a new factory typed as b_2 of JunkTaskSet.
   */
  public static b_2<JunkTaskSet> newFactory(a_2<JunkSource> cacheScannerProvider, a_2<JunkSource> apkScannerProvider, a_2<JunkSource> residualScannerProvider, a_2<JunkSource> logScannerProvider, a_2<JunkSource> thumbnailScannerProvider, a_2<JunkFilter> cacheCleanerProvider, a_2<JunkFilter> apkCleanerProvider, a_2<JunkFilter> residualCleanerProvider, a_2<JunkFilter> logCleanerProvider) {  
    return new JunkTaskSetFactory(cacheScannerProvider, apkScannerProvider, residualScannerProvider, logScannerProvider, thumbnailScannerProvider, cacheCleanerProvider, apkCleanerProvider, residualCleanerProvider, logCleanerProvider);
  }

}
