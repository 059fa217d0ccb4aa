/*
 * Presenter for the main screen. It runs the injected StartupAction on request, forwards each menu
 * choice to its MainView and then logs an analytics event, and refreshes the dashboard and tips
 * after a paid special offer. It keeps no state beyond that action.
 */
package com.mitavio.booster.presentation.main;

import com.mitavio.booster.domain.startup.StartupAction;
import com.mitavio.booster.presentation.progress.ProgressPresenter;
import com.lordavio.mvp.presenter.Presenter;

public class MainPresenter extends ProgressPresenter<MainPresenter.MainView> {

  private final StartupAction navigator;

  public interface MainView extends Presenter.View {

    void openCatalog();

    void openHelp();

    void shareApp();

    void openFeedback();

    void openRateApp();

    void openSettings();

    void unregisterCatalogReceiver();

    void refreshDashboard();

    void updateDashboardCards();

    void refreshTips();

    void openSpecialOffers();

    void trackEvent(String category, String action);

    void removeSpecialOfferItem();

    void hideProItems();
  }

  public MainPresenter(StartupAction navigator) {
    this.navigator = navigator;
  }

  /**
   * Removes the catalog receiver the activity registered in onCreate.
   */
  @Override public void onDestroy() {
    getView().unregisterCatalogReceiver();
  }

  /**
   * Runs the injected startup action; MainActivity calls this once from onCreate.
   */
  public void navigateBack() {
    navigator.execute();
  }

  public void trackSettingsShown() {
    getView().trackEvent("app", "settings_show");
  }

  public void onCatalogClicked() {
    getView().openCatalog();
  }

  public void onSpecialOfferClicked() {
    // Each handler opens the screen first, then records its analytics event.
    getView().openSpecialOffers();
    getView().trackEvent("special_offer", "specialoffer_view_show");
  }

  public void onPreferencesClicked() {
    getView().openSettings();
    getView().trackEvent("app", "settings_preferences_show");
  }

  public void onRateClicked() {
    getView().openRateApp();
    getView().trackEvent("app", "settings_like_tap");
  }

  public void onFeedbackClicked() {
    getView().openFeedback();
    getView().trackEvent("app", "settings_feedback_tap");
  }

  public void onShareClicked() {
    getView().shareApp();
    getView().trackEvent("app", "settings_share_tap");
  }

  public void onHelpClicked() {
    getView().openHelp();
    getView().trackEvent("app", "settings_help_show");
  }

  public void onOfferResult(boolean fromPromo, boolean paid) {
    // Both flags must hold: a paid result from another request, or a cancelled special offer, does
    // nothing.
    if (fromPromo && paid) {
      getView().refreshDashboard();
      getView().refreshTips();

      // Hides the special offer menu item once pro is active
      getView().hideProItems();
    }
  }
}
