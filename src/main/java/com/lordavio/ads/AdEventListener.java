package com.lordavio.ads;

/**
 * An {@link AdConfig} to extend for the events needed; the rest do nothing. Builders use a plain
 * one when no listener is given.
 */
public class AdEventListener implements AdConfig {
}
