package com.lordavio.util.app;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Utility class that contains helper functions to deal with the market intents.
 */
public class MarketIntents {

    /**
     * Both prefixes are also what isStoreUrl matches against.
     */
    private static final CharSequence webStoreUrl = "https://play.google.com/store/apps/details?id=";
    private static final CharSequence marketUrl = "market://details?id=";

    /**
     * Tries to open the given package id in the Google Play Store. If it fails the link
     * will be opened on a browser.
     *
     * @param packageName The packagename to open in the application store.
     * @return true if the given package is opened, false otherwise.
     */
    public static boolean openPlayStore(Context context, String packageName) {
        return openPlayStoreWithReferrer(context, packageName, null);
    }

    /**
     * Tries to open the given package id in the Google Play Store. If it fails the link
     * will be opened on a browser.
     *
     * @param packageName The packagename to open in the application store.
     * @return true if the given package is opened, false otherwise.
     */
    public static boolean openPlayStoreWithReferrer(Context context, String packageName, String referrer) {
        if (context == null) {
            return false;
        } else {
            try {
                Uri uri;
                // A null or empty referrer omits the parameter entirely.
                if (referrer == null || referrer.isEmpty()) {
                    uri = Uri.parse(marketUrl + packageName);
                } else {
                    // Encoded so '&' or '=' inside the referrer cannot split into extra query
                    // parameters.
                    uri = Uri.parse(marketUrl + packageName + "&referrer=" + Uri.encode(referrer));
                }
                // The market: scheme needs an installed store app; without one,
                // ActivityNotFoundException triggers the web fallback below.
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException anfe) {
                Uri uri;
                if (referrer == null || referrer.isEmpty()) {
                    uri = Uri.parse(webStoreUrl + packageName);
                } else {
                    uri = Uri.parse(webStoreUrl + packageName + "&referrer=" + Uri.encode(referrer));
                }
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }

            // Reached whenever either startActivity succeeds; false only for a null context.
            return true;
        }
    }

    /**
     * Checks an url to check if it will be opened on the Google Play Store.
     */
    public static boolean isStoreUrl(String url) {
        // Substring match, so the prefix may appear anywhere in url.
        return url != null && (url.contains(marketUrl) || url.contains(webStoreUrl));
    }
}
