package com.lordavio.ads;

/**
 * An ad built by an {@link AbstractAdBuilder.AdBuilderBase}. Loading reports to the builder's
 * {@link AdConfig}: onAdLoaded with this ad, onAdFailed, or onAdNotAvailable when a
 * {@link Condition} of the {@link TestModeConfig} keeps ads from showing.
 */
public interface Ad {

    void load();

}
