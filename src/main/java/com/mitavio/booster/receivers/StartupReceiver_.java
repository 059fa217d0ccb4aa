/*
 * Final subclass of StartupReceiver that adds no behaviour of its own.
 */
package com.mitavio.booster.receivers;

public final class StartupReceiver_ extends StartupReceiver {
}
