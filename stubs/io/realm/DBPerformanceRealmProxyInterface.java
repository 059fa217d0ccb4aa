// Stand-in for Realm (io.realm:realm-android-library 2.x), which cannot run on a plain JVM: the
// proxy interface Realm's annotation processor generates for the model DBPerformance, with the
// accessors that model implements.
package io.realm;

public interface DBPerformanceRealmProxyInterface {
    public String realmGet$timeStamp();
    public void realmSet$timeStamp(String value);
    public float realmGet$performance();
    public void realmSet$performance(float value);
    public long realmGet$cacheSize();
    public void realmSet$cacheSize(long value);
    public boolean realmGet$boosted();
    public void realmSet$boosted(boolean value);
}
