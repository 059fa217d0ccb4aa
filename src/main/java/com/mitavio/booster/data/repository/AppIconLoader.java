/*
 * Serves app icons as Observables, backed by an in-memory LruCache of bitmaps keyed by package
 * name. On a cache hit, the stored bitmap is turned back into a Drawable. On a miss,
 * PackageManager is asked for the icon. If the package has no icon, the uninstall flow starts and
 * the result is an empty Observable.
 */
package com.mitavio.booster.data.repository;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import com.mitavio.booster.domain.model.AppIcon;
import com.mitavio.booster.services.AppPackageService;
import com.mitavio.booster.util.DrawableBitmapUtils;

public class AppIconLoader implements AppIconProvider {

    private final Context context;
    private LruCache<String, Bitmap> cache;

    public AppIconLoader(Context context) {
        this.context = context;
    }

    private void initCache() {
        // The cache limit is one eighth of the heap limit, counted in KB to match sizeOf. For
        // example, a 256 MB limit gives 262144 KB / 8 = 32768 KB.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory / 8;
        cache = new LruCache<String, Bitmap>(cacheSize){
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return sizeInKb(key, bitmap);
            }

            protected int sizeInKb(String key, Bitmap bitmap) {
                // Integer division rounds down, so a bitmap smaller than 1 KB counts as 0 toward
                // the limit.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    @Override
    public rx.Observable<AppIcon> getIcon(final String packageName) {
        // The cache is built lazily, on the first request.
        if (cache == null) initCache();
        Drawable drawable;
        Bitmap bitmap = cache.get(packageName);

        if (null != bitmap) {
            drawable = DrawableBitmapUtils.toDrawable(context.getApplicationContext(), bitmap);
        } else {
            drawable = loadAppDrawable(packageName);
            if (drawable == null) {
                AppPackageService.startUninstallApp(context, packageName);
                return rx.Observable.empty();
            } else {
                bitmap = DrawableBitmapUtils.toBitmap(drawable);
                // Only bitmap icons are cached; an adaptive or vector icon is served as it is.
                if (bitmap != null) {
                    cache.put(packageName, bitmap);
                }
            }
        }

        return rx.Observable.just(AppIcon.builder().setPackageName(packageName).setIcon(drawable).build());

    }

    private Drawable loadAppDrawable(String packageName) {
        Drawable drawable = null;
        try {
            // An unknown package raises NameNotFoundException. It is swallowed here, so getIcon
            // sees null.
            drawable = context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return drawable;
    }
}
