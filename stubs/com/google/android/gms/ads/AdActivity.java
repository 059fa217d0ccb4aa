// Stand-in for Google Play services ads (AdMob) com.google.android.gms.ads.AdActivity: the screen an
// interstitial shows. It shows a plain "Ad" view with a close button; finishing it closes the ad, which
// reports onAdClosed to the interstitial's AdListener. Must be declared in the manifest, as with the real SDK.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.internal.AdStandIn;

public class AdActivity extends Activity {

    private int showingId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showingId = getIntent().getIntExtra(AdStandIn.EXTRA_SHOWING_ID, 0);
        AdStandIn.Interstitial ad = AdStandIn.showing(showingId);
        if (ad == null) {
            // No interstitial is waiting for this screen (for example it was recreated later).
            finish();
            return;
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(AdStandIn.PLACEHOLDER_BACKGROUND);

        TextView label = new TextView(this);
        label.setText(AdStandIn.label(ad.isTestAd()));
        label.setTextColor(AdStandIn.PLACEHOLDER_TEXT);
        label.setTextSize(32);
        label.setGravity(Gravity.CENTER);
        root.addView(label, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(close, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));

        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            AdStandIn.onAdActivityFinished(showingId);
        }
    }
}
