// Stand-in for the internals of Google Play services ads (AdMob), which the real SDK keeps obfuscated:
// the main-thread delivery of ad events, the placeholder view an ad shows, the hashed test-device id,
// and the interstitial that AdActivity shows. Used by the other ads stand-ins, never by the app.
package com.google.android.gms.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class AdStandIn {

    public static final String TAG = "Ads";

    /** Intent extra naming the interstitial an AdActivity shows. */
    public static final String EXTRA_SHOWING_ID = "com.google.android.gms.ads.internal.SHOWING_ID";

    public static final int PLACEHOLDER_BACKGROUND = Color.rgb(0xE0, 0xE0, 0xE0);
    public static final int PLACEHOLDER_TEXT = Color.rgb(0x42, 0x42, 0x42);

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final Map<Integer, Interstitial> SHOWING = new HashMap<>();
    private static int nextShowingId = 1;

    private AdStandIn() {
    }

    /** Ad events are delivered on the main thread, after the call that asked for them returns. */
    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void cancel(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }

    /** Upper-case MD5 hex of ANDROID_ID, the id addTestDevice expects; null when the device has none. */
    public static String hashedDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(androidId.getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.US, "%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** The text an ad shows: "Test Ad" on a test device, as the real SDK marks test ads, else "Ad". */
    public static String label(boolean testAd) {
        return testAd ? "Test Ad" : "Ad";
    }

    /** A plain "Ad" box of the given size (dp; FULL_WIDTH fills the width, AUTO_HEIGHT wraps). */
    public static TextView placeholder(Context context, AdSize size, boolean testAd) {
        TextView view = new TextView(context);
        view.setText(label(testAd));
        view.setGravity(Gravity.CENTER);
        view.setTextColor(PLACEHOLDER_TEXT);
        view.setBackgroundColor(PLACEHOLDER_BACKGROUND);
        float density = context.getResources().getDisplayMetrics().density;
        int width = size.getWidth() == AdSize.FULL_WIDTH
                ? ViewGroup.LayoutParams.MATCH_PARENT : Math.round(size.getWidth() * density);
        int height = size.getHeight() == AdSize.AUTO_HEIGHT
                ? ViewGroup.LayoutParams.WRAP_CONTENT : Math.round(size.getHeight() * density);
        if (size.getHeight() == AdSize.AUTO_HEIGHT) {
            int padding = Math.round(16 * density);
            view.setPadding(padding, padding, padding, padding);
        }
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
        return view;
    }

    /** Called by AdActivity when it is created for an interstitial; null when that ad is no longer showing. */
    public static Interstitial showing(int showingId) {
        return SHOWING.get(showingId);
    }

    /** Called by AdActivity when it finishes: the interstitial it showed is closed. */
    public static void onAdActivityFinished(int showingId) {
        Interstitial ad = SHOWING.remove(showingId);
        if (ad != null && ad.listener != null) {
            ad.listener.onAdClosed();
        }
    }

    /** A full-screen ad: loads on the main thread, and show() opens AdActivity once per load. */
    public static final class Interstitial {

        private final Context context;
        private final String kind;
        private AdListener listener;
        private String adUnitId;
        private boolean loaded;
        private boolean testAd;
        private Runnable pendingLoad;

        public Interstitial(Context context, String kind) {
            if (context == null) {
                throw new NullPointerException("Context cannot be null");
            }
            this.context = context;
            this.kind = kind;
        }

        public void setAdListener(AdListener listener) {
            this.listener = listener;
        }

        public void setAdUnitId(String adUnitId) {
            if (this.adUnitId != null) {
                throw new IllegalStateException("The ad unit ID can only be set once on " + kind + ".");
            }
            this.adUnitId = adUnitId;
        }

        public void load(boolean testAd) {
            if (adUnitId == null) {
                throw new IllegalStateException("The ad unit ID must be set on " + kind + " before loadAd is called.");
            }
            if (pendingLoad != null) {
                cancel(pendingLoad);
            }
            this.testAd = testAd;
            loaded = false;
            pendingLoad = new Runnable() {
                @Override
                public void run() {
                    pendingLoad = null;
                    loaded = true;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
            };
            post(pendingLoad);
        }

        public boolean isLoaded() {
            return loaded;
        }

        public boolean isTestAd() {
            return testAd;
        }

        public void show() {
            if (!loaded) {
                Log.w(TAG, "The interstitial has not loaded.");
                return;
            }
            // A loaded interstitial is shown once; the next show needs a new load.
            loaded = false;
            int showingId = nextShowingId++;
            Intent intent = new Intent(context, AdActivity.class);
            intent.putExtra(EXTRA_SHOWING_ID, showingId);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            // AdActivity is created later on the main thread and finds this ad by its id.
            SHOWING.put(showingId, this);
            if (listener != null) {
                listener.onAdOpened();
            }
        }
    }
}
