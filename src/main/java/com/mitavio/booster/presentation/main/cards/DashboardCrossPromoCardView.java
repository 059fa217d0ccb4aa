/*
 * Shows a promotional card where a tap on the card or on the install button calls
 * onViewMoreClicked. That method reads the promo URL from resources, loads it into a newly created
 * WebView and records a tap event in analytics. setupContent is empty, so the card shows only what
 * its layout contains.
 */
package com.mitavio.booster.presentation.main.cards;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;

import butterknife.OnClick;

import com.mitavio.booster.R;
import com.mitavio.booster.ui.DashboardCard;
import com.lordavio.analytics.Analytics;

public class DashboardCrossPromoCardView extends DashboardCard {

    public DashboardCrossPromoCardView(Context context) {
        super(context);
    }
    @Override
    protected void inflateViews() {
        inflate(getContext(), R.layout.dashboard_cross_promo_card_view, this);
    }

    @Override
    protected void setupContent() {
    }

    @Override
    public void onClick(View v) {
        // Card taps and install button taps share one handler and send the same analytics event.
        onViewMoreClicked();
    }

    @OnClick(R.id.btnInstall)
    protected void onViewMoreClicked() {

        Resources resources = getResources();
        String urlString = resources.getString(R.string.dashboard_cross_promo_fbs_url);

        WebView wv = new WebView(getContext());
        wv.loadUrl(urlString);

        Analytics.trackEvent(getContext(), "dashboard", "dashboard_cross_promo_card_tap");
    }
}
