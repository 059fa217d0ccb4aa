/*
 * Drives the permission screen. setView picks the initial button and resumes any pending request,
 * the button callbacks forward to the view, and every outcome ends in finishWithResult.
 */
package com.mitavio.booster.mvp.permissions;

import com.mitavio.booster.mvp.base.BasePresenter;

public class RequestPermissionsPresenter extends BasePresenter<RequestPermissionsPresenter.PermissionsView> {

    /**
     * Set by onSettingsOpened and never reset within an instance.
     */
    private boolean settingsOpened = false;

    @Override
    public void setView(final PermissionsView view) {
        super.setView(view);
        // If the stored state says granted, the Settings button is shown instead of OK.
        if (view.arePermissionsGranted()) {
            view.showSettingsButton();
        } else {
            view.showOkButton();
        }
        view.checkPermissions();
    }

    public void onCancelClicked() {
        getView().finishWithResult(true);
    }

    public void onOkClicked() {
        getView().requestPermissions();
    }

    public void onSettingsClicked() {
        getView().openAppSettings();
    }

    public void onPermissionsResult(boolean result) {
        PermissionsView view = getView();

        // Only a denied result that comes after the flag was set gets saved as granted; either way
        // the view finishes as not canceled.
        if (settingsOpened && !result) {
            view.savePermissionsState(true);
        }

        view.finishWithResult(false);
    }

    public void onPermissionsDenied() {
        getView().finishWithResult(false);
    }

    public void onSettingsOpened() {
        settingsOpened = true;
    }

    public interface PermissionsView extends BaseView {

        void finishWithResult(boolean result);

        void savePermissionsState(boolean state);

        void checkPermissions();

        void requestPermissions();

        void openAppSettings();

        boolean arePermissionsGranted();

        void showSettingsButton();

        void showOkButton();
    }
}
