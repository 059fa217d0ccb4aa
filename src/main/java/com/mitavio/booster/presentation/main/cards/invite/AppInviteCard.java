/*
 * Dashboard card for an accepted app invite. It inflates its layout, gets its preferences and
 * presenter by Dagger injection, hands the stored promo code to the presenter and logs a
 * conversion event when a segment is stored. setupContent fixes the order of these steps, because
 * every step after injection uses the injected fields.
 */
package com.mitavio.booster.presentation.main.cards.invite;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;

import com.mitavio.booster.R;
import com.mitavio.booster.injection.ProvidersModule;
import com.mitavio.booster.presentation.application.MainApplication;
import com.mitavio.booster.storage.AppPreferences;
import com.mitavio.booster.ui.DashboardCard;
import com.lordavio.analytics.Analytics;

import java.util.Map;

public class AppInviteCard extends DashboardCard implements AppInvitePresenter.AppInviteView {

    /**
     * Package-private so the members injector in this package can assign both fields; they stay
     * null until injectDependencies runs.
     */
    AppPreferences storage;
    AppInvitePresenter presenter;

    public AppInviteCard(Context context) {
        super(context);
    }

    @Override protected void inflateViews() {
        Context context = this.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.app_invite_received, this);
    }

    @Override protected void setupContent() {

        injectDependencies();
        bindPresenter();

        loadInviteSegment();
        trackConversion();
    }

    private void injectDependencies() {
        MainApplication application = (MainApplication) getContext().getApplicationContext();

        // The application object must be a MainApplication; the card injector fills storage and
        // presenter.
        application.getAppComponent().createInjectionComponent(new ProvidersModule()).cardInjector().inject(this);
    }

    private void bindPresenter() {
        presenter.setView(this);
    }

    @Override
    public void onClick(View v) {

    }

    private void loadInviteSegment() {
        // The stored promo code goes in as the referrer that the presenter carries through its
        // chain.
        presenter.sendInviteSegment(storage.getAppInvitePromoCode());
    }

    private void trackConversion() {
        String segment = storage.getAppInviteSegment();

        // A null or empty segment skips tracking; the same params map goes to both analytics
        // targets.
        if (segment != null && !segment.isEmpty()) {
            Map<String, Object> params = new ArrayMap<>();

            params.put("segment", segment);
            Analytics.trackEventWithParams(getContext(), "app", "app_invite_conversion", params);
            Analytics.trackEventWithParams(getContext(), "batch", "invited_friends_accepted", params);
        }

    }

}
