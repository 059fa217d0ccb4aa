/*
 * Realm-persisted record for one catalog app with seven fields: package name, title, rating, three
 * URLs and an integer type. Each public getter and setter delegates to a short proxy-interface
 * method, and those methods read or write the backing field directly, so the bean API and the
 * Realm interface always touch the same storage.
 */
package com.lordavio.maxwell.framework.catalog.data.local;

import io.realm.CatalogAppRealmEntityRealmProxyInterface;
import io.realm.RealmObject;

public class CatalogAppRealmEntity extends RealmObject implements CatalogAppRealmEntityRealmProxyInterface
{
    private String packageName;
    private String title;
    private float rating;
    private String imageUrl;
    private String mediaUrl;
    private String productUrl;
    /**
     * Distinguishes the two catalog lists; the local data source queries this field with 0 for
     * featured apps and 1 for the full list.
     */
    private int type;

    /**
     * Realm needs a public no-argument constructor to create objects when reading them back.
     */
    public CatalogAppRealmEntity()
    {

    }

    public String getImageUrl()
    {
        return k();
    }

    public void setImageUrl(String name)
    {
        h(name);
    }

    public String getPackageName()
    {
        return h();
    }

    public void setPackageName(String name)
    {
        f(name);
    }

    public float getRating()
    {
        return j();
    }

    public void setRating(float rating)
    {
        // Resolves to b(float) because the argument is a float, which writes rating.
        b(rating);
    }

    public String getTitle()
    {
        return i();
    }

    public void setTitle(String title)
    {
        g(title);
    }

    public int getType()
    {
        return n();
    }

    public void setType(int type)
    {
        // Resolves to b(int), the overload that writes type, not rating.
        b(type);
    }

    public String getMediaUrl()
    {
        return l();
    }

    public void setMediaUrl(String mediaUrl)
    {
        i(mediaUrl);
    }

    public String getProductUrl()
    {
        return m();
    }

    public void setProductUrl(String productUrl)
    {
        j(productUrl);
    }

    @Override
    public String toString()
    {
        // Builds a multi-line dump framed by asterisk banner lines, with one key=value line per
        // field in declaration order; null strings print as null.
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("***** Catalog App Entity *****\n")
                .append("packageName=" + getPackageName() + "\n")
                .append("title=" + getTitle() + "\n")
                .append("rating=" + getRating() + "\n")
                .append("imageUrl=" + getImageUrl() + "\n")
                .append("mediaUrl=" + getMediaUrl() + "\n")
                .append("productUrl=" + getProductUrl() + "\n")
                .append("type=" + getType() + "\n")
                .append("*******************************");

        return stringBuilder.toString();
    }

    /**
     * The two b overloads differ only in parameter type, so the compiler picks by argument type: a
     * float goes to rating, an int to type. Passing an int where a rating was meant changes type
     * instead.
     */
    @Override
    public void b(float rating)
    {
        this.rating = rating;
    }

    @Override
    public void b(int type)
    {
        this.type = type;
    }

    @Override
    public void f(String packageName)
    {
        this.packageName = packageName;
    }

    @Override
    public void g(String title)
    {
        this.title = title;
    }

    /**
     * The no-argument and one-argument forms of h, i and j touch different fields: h() reads
     * packageName while h(String) writes imageUrl, i() reads title while i(String) writes
     * mediaUrl, and j() reads rating while j(String) writes productUrl.
     */
    @Override
    public String h()
    {
        return packageName;
    }

    @Override
    public void h(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    @Override
    public String i()
    {
        return title;
    }

    @Override
    public void i(String mediaUrl)
    {
        this.mediaUrl = mediaUrl;
    }

    @Override
    public float j()
    {
        return rating;
    }

    @Override
    public void j(String productUrl)
    {
        this.productUrl = productUrl;
    }

    @Override
    public String k()
    {
        return imageUrl;
    }

    @Override
    public String l()
    {
        return mediaUrl;
    }

    @Override
    public String m()
    {
        return productUrl;
    }

    @Override
    public int n()
    {
        return type;
    }
}
