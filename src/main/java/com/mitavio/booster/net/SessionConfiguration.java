/*
 * Defines the session settings as abstract getters plus a Builder interface. buildDefault fills
 * every field with fixed values. builder() is private, so code outside this class cannot obtain
 * the builder through it.
 */
package com.mitavio.booster.net;

import android.os.Parcelable;

public abstract class SessionConfiguration implements Parcelable {
    protected SessionConfiguration() {
    }

    private static Builder builder() {
        return new $AutoValue_SessionConfiguration.Builder();
    }

    /**
     * All eight setters are called, so build cannot throw for missing values. 10 * 1000L evaluates
     * to 10000, and the L suffix makes it a long that boxes to the Long that setMinTimespan takes.
     */
    public static SessionConfiguration buildDefault() {
        return builder().setId("settings_1_loc")
                .setAdsProvider("DFP")
                .setPromotedAdsProvider("Facebook")
                .setUseInterstitials(true)
                .setActionCounter(2)
                .setCloseInterstitial(false)
                .setMaxInterstitials(6)
                .setMinTimespan(10 * 1000L)
                .build();
    }

    public abstract String getId();

    public abstract String getAdsProvider();

    public abstract String getPromotedAdsProvider();

    public abstract Boolean getUseInterstitials();

    public abstract Integer getActionCounter();

    public abstract Boolean getCloseInterstitial();

    public abstract Integer getMaxInterstitials();

    public abstract Long getMinTimespan();

    public interface Builder {
        Builder setId(String id);

        Builder setAdsProvider(String adsProvider);

        Builder setPromotedAdsProvider(String promotedAdsProvider);

        Builder setUseInterstitials(Boolean useInterstitials);

        Builder setActionCounter(Integer actionCounter);

        Builder setCloseInterstitial(Boolean closeInterstitial);

        Builder setMaxInterstitials(Integer maxInterstitials);

        Builder setMinTimespan(Long minTimespan);

        SessionConfiguration build();
    }

}
