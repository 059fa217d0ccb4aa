// Stand-in for Realm (io.realm:realm-android-library 2.x), which cannot run on a plain JVM: the
// proxy interface Realm's annotation processor generates for the model RealmNotifiedPost. The
// model's overrides keep the short names of the obfuscated build, so they are declared here under
// those names; the stand-in store reads and writes the model's fields, not these accessors.
package io.realm;

public interface RealmNotifiedPostRealmProxyInterface {
    public void b(int id);
    public void b(long notificationDate);
    public void b(boolean notified);
    public void g(String name);
    public void h(String slug);
    public void i(String description);
    public int j();
    public void j(String imageUrl);
    public String k();
    public void k(String link);
    public String l();
    public void l(String content);
    public String m();
    public String n();
    public String o();
    public String p();
    public long q();
    public boolean r();
}
