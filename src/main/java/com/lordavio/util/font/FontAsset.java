package com.lordavio.util.font;

/**
 * The fonts shipped in the app's assets, by the path TypefaceCache loads them from.
 */
public enum FontAsset {
	ROBOTO_REGULAR("fonts/Roboto-Regular.ttf"),
	ROBOTO_MEDIUM("fonts/Roboto-Medium.ttf"),
	ROBOTO_LIGHT("fonts/Roboto-Light.ttf"),
	ROBOTO_CONDENSED_LIGHT("fonts/RobotoCondensed-Light.ttf");

	private final String assetPath;

	FontAsset(String assetPath) {
		this.assetPath = assetPath;
	}

	public String getAssetPath() {
		return assetPath;
	}
}
