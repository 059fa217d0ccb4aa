/*
 * Process-wide singleton, created lazily by the holder class, that caches up to 17 typefaces
 * loaded from app assets.
 */
package com.lordavio.util.font;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.util.LruCache;

public class TypefaceCache {
	
	private static class InstanceHolder {
		private static final TypefaceCache instance = new TypefaceCache();
	}
	
	private final LruCache<FontAsset, Typeface> typefaces = new LruCache<>(17);

	private Context context;

	public static TypefaceCache getInstance() {
		return InstanceHolder.instance;
	}
	
	public void setContext(Context context) {
		this.context = context;
	}
	
	public Typeface getTypeface(FontAsset fontAsset) {
		Typeface typeface = typefaces.get(fontAsset);

		if (typeface == null) {
			// A context must have been set before the first cache miss, or getAssets throws
			// NullPointerException; evicted typefaces are reloaded here.
			typeface = Typeface.createFromAsset(context.getAssets(), fontAsset.getAssetPath());
			typefaces.put(fontAsset, typeface);
		}

		return typeface;
	}

}
