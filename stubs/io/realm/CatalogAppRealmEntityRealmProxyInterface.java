// Stand-in for Realm (io.realm:realm-android-library 2.x), which cannot run on a plain JVM: the
// proxy interface Realm's annotation processor generates for the model CatalogAppRealmEntity. The
// model's overrides keep the short names of the obfuscated build, so they are declared here under
// those names; the stand-in store reads and writes the model's fields, not these accessors.
package io.realm;

public interface CatalogAppRealmEntityRealmProxyInterface {
    public void b(float rating);
    public void b(int type);
    public void f(String packageName);
    public void g(String title);
    public String h();
    public void h(String imageUrl);
    public String i();
    public void i(String mediaUrl);
    public float j();
    public void j(String productUrl);
    public String k();
    public String l();
    public String m();
    public int n();
}
