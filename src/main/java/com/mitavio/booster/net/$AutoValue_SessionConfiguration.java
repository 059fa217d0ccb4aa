/*
 * Holds the eight session settings as immutable values with value-based equals, hashCode and
 * toString. The nested Builder collects values through chained setters in any order; build then
 * checks that all eight are set and hands them to the Parcelable subclass. The constructor rejects
 * nulls, so every instance has all fields set and no method below needs a null check.
 */
package com.mitavio.booster.net;

@SuppressWarnings("all")
abstract class $AutoValue_SessionConfiguration extends SessionConfiguration {

  private final String id;
  private final String adsProvider;
  private final String promotedAdsProvider;
  private final Boolean useInterstitials;
  private final Integer actionCounter;
  private final Boolean closeInterstitial;
  private final Integer maxInterstitials;
  private final Long minTimespan;

  /**
   * Each argument is checked in declaration order. The first null stops construction with a
   * NullPointerException naming that field, so no half-built instance can escape.
   */
  $AutoValue_SessionConfiguration(
      String id,
      String adsProvider,
      String promotedAdsProvider,
      Boolean useInterstitials,
      Integer actionCounter,
      Boolean closeInterstitial,
      Integer maxInterstitials,
      Long minTimespan) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (adsProvider == null) {
      throw new NullPointerException("Null adsProvider");
    }
    this.adsProvider = adsProvider;
    if (promotedAdsProvider == null) {
      throw new NullPointerException("Null promotedAdsProvider");
    }
    this.promotedAdsProvider = promotedAdsProvider;
    if (useInterstitials == null) {
      throw new NullPointerException("Null useInterstitials");
    }
    this.useInterstitials = useInterstitials;
    if (actionCounter == null) {
      throw new NullPointerException("Null actionCounter");
    }
    this.actionCounter = actionCounter;
    if (closeInterstitial == null) {
      throw new NullPointerException("Null closeInterstitial");
    }
    this.closeInterstitial = closeInterstitial;
    if (maxInterstitials == null) {
      throw new NullPointerException("Null maxInterstitials");
    }
    this.maxInterstitials = maxInterstitials;
    if (minTimespan == null) {
      throw new NullPointerException("Null minTimespan");
    }
    this.minTimespan = minTimespan;
  }

  /**
   * The getters return the stored references as they are. After construction none of the boxed
   * Boolean, Integer or Long values can be null, so callers can unbox them directly.
   */
  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getAdsProvider() {
    return adsProvider;
  }

  @Override
  public String getPromotedAdsProvider() {
    return promotedAdsProvider;
  }

  @Override
  public Boolean getUseInterstitials() {
    return useInterstitials;
  }

  @Override
  public Integer getActionCounter() {
    return actionCounter;
  }

  @Override
  public Boolean getCloseInterstitial() {
    return closeInterstitial;
  }

  @Override
  public Integer getMaxInterstitials() {
    return maxInterstitials;
  }

  @Override
  public Long getMinTimespan() {
    return minTimespan;
  }

  @Override
  public String toString() {
    return "SessionConfiguration{"
         + "id=" + id + ", "
         + "adsProvider=" + adsProvider + ", "
         + "promotedAdsProvider=" + promotedAdsProvider + ", "
         + "useInterstitials=" + useInterstitials + ", "
         + "actionCounter=" + actionCounter + ", "
         + "closeInterstitial=" + closeInterstitial + ", "
         + "maxInterstitials=" + maxInterstitials + ", "
         + "minTimespan=" + minTimespan
        + "}";
  }

  /**
   * Comparison goes through the getters of any SessionConfiguration, not only this class. Another
   * subclass holding the same eight values therefore compares equal, and equals stays consistent
   * with hashCode.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false instead of throwing.
    if (o instanceof SessionConfiguration) {
      SessionConfiguration that = (SessionConfiguration) o;
      return (this.id.equals(that.getId()))
           && (this.adsProvider.equals(that.getAdsProvider()))
           && (this.promotedAdsProvider.equals(that.getPromotedAdsProvider()))
           && (this.useInterstitials.equals(that.getUseInterstitials()))
           && (this.actionCounter.equals(that.getActionCounter()))
           && (this.closeInterstitial.equals(that.getCloseInterstitial()))
           && (this.maxInterstitials.equals(that.getMaxInterstitials()))
           && (this.minTimespan.equals(that.getMinTimespan()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field in a fixed order, h is multiplied by 1000003 and then XORed with that field's
    // hash; int overflow simply wraps. For example, after the first multiply h is 1000003, which
    // is then XORed with id's hash. The order matches equals, so equal instances always get equal
    // hashes.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.adsProvider.hashCode();
    h *= 1000003;
    h ^= this.promotedAdsProvider.hashCode();
    h *= 1000003;
    h ^= this.useInterstitials.hashCode();
    h *= 1000003;
    h ^= this.actionCounter.hashCode();
    h *= 1000003;
    h ^= this.closeInterstitial.hashCode();
    h *= 1000003;
    h ^= this.maxInterstitials.hashCode();
    h *= 1000003;
    h ^= this.minTimespan.hashCode();
    return h;
  }

  /**
   * Fields start as null and the setters accept null without checking. A missing or null value is
   * only reported when build is called.
   */
  static final class Builder implements SessionConfiguration.Builder {
    private String id;
    private String adsProvider;
    private String promotedAdsProvider;
    private Boolean useInterstitials;
    private Integer actionCounter;
    private Boolean closeInterstitial;
    private Integer maxInterstitials;
    private Long minTimespan;
    @Override
    public SessionConfiguration.Builder setId(String id) {
      this.id = id;
      return this;
    }
    @Override
    public SessionConfiguration.Builder setAdsProvider(String adsProvider) {
      this.adsProvider = adsProvider;
      return this;
    }
    @Override
    public SessionConfiguration.Builder setPromotedAdsProvider(String promotedAdsProvider) {
      this.promotedAdsProvider = promotedAdsProvider;
      return this;
    }
    @Override
    public SessionConfiguration.Builder setUseInterstitials(Boolean useInterstitials) {
      this.useInterstitials = useInterstitials;
      return this;
    }
    @Override
    public SessionConfiguration.Builder setActionCounter(Integer actionCounter) {
      this.actionCounter = actionCounter;
      return this;
    }
    @Override
    public SessionConfiguration.Builder setCloseInterstitial(Boolean closeInterstitial) {
      this.closeInterstitial = closeInterstitial;
      return this;
    }
    @Override
    public SessionConfiguration.Builder setMaxInterstitials(Integer maxInterstitials) {
      this.maxInterstitials = maxInterstitials;
      return this;
    }
    @Override
    public SessionConfiguration.Builder setMinTimespan(Long minTimespan) {
      this.minTimespan = minTimespan;
      return this;
    }
    @Override
    public SessionConfiguration build() {
      // Every unset field adds a space and its name. With only id and minTimespan unset, build
      // throws "Missing required properties: id minTimespan", so all gaps are reported at once,
      // not only the first.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.adsProvider == null) {
        missing += " adsProvider";
      }
      if (this.promotedAdsProvider == null) {
        missing += " promotedAdsProvider";
      }
      if (this.useInterstitials == null) {
        missing += " useInterstitials";
      }
      if (this.actionCounter == null) {
        missing += " actionCounter";
      }
      if (this.closeInterstitial == null) {
        missing += " closeInterstitial";
      }
      if (this.maxInterstitials == null) {
        missing += " maxInterstitials";
      }
      if (this.minTimespan == null) {
        missing += " minTimespan";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // All eight fields were checked above, so the constructor's null checks cannot fail here.
      return new AutoValue_SessionConfiguration(
          this.id,
          this.adsProvider,
          this.promotedAdsProvider,
          this.useInterstitials,
          this.actionCounter,
          this.closeInterstitial,
          this.maxInterstitials,
          this.minTimespan);
    }
  }

}
