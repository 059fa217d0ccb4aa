/*
 * Final subclass of AlarmReceiver that adds no behaviour of its own.
 */
package com.mitavio.booster.receivers;

public final class AlarmReceiver_ extends AlarmReceiver {
}
