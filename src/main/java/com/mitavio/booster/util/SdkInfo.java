/*
 * Returns a fixed version string and a build segment taken from RemoteConfigValues.
 */
package com.mitavio.booster.util;

public class SdkInfo {
    public static String getSdkVersion() {
        return "TB-3.5.6";
    }

    public static String getBuildInfo() {
        return RemoteConfigValues.getRemoteSegment();
    }
}
