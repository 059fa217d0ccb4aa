// Stand-in for Google Play services ads (AdMob) com.google.android.gms.ads.AdSize: the ad sizes the app
// asks for, in density-independent pixels, with the real SDK's constants and checks.
package com.google.android.gms.ads;

public final class AdSize {

    /** Width that spans the whole container. */
    public static final int FULL_WIDTH = -1;
    /** Height that the ad chooses for itself. */
    public static final int AUTO_HEIGHT = -2;

    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        if (width < 0 && width != FULL_WIDTH) {
            throw new IllegalArgumentException("Invalid width for AdSize: " + width);
        }
        if (height < 0 && height != AUTO_HEIGHT) {
            throw new IllegalArgumentException("Invalid height for AdSize: " + height);
        }
        this.width = width;
        this.height = height;
    }

    /** Width in dp, or FULL_WIDTH. */
    public int getWidth() {
        return width;
    }

    /** Height in dp, or AUTO_HEIGHT. */
    public int getHeight() {
        return height;
    }
}
