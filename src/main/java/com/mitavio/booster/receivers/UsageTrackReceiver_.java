/*
 * Final subclass of UsageTrackReceiver that adds no behaviour of its own.
 */
package com.mitavio.booster.receivers;

public final class UsageTrackReceiver_ extends UsageTrackReceiver {
}
