/*
 * Screen that asks for storage read and write permissions through the Dexter library, split MVP
 * style: this activity implements the view interface and RequestPermissionsPresenter decides what
 * happens. onCreate injects fields, binds views, applies fonts, starts the entrance animations,
 * and only then hands itself to the presenter. The presenter's setView immediately picks the OK or
 * Settings button and resumes any pending Dexter request. Button clicks and Dexter callbacks are
 * forwarded to the presenter and logged to analytics, and the presenter ends the flow by calling
 * finishWithResult. Permission state kept in AppPreferences is read and written per permission
 * name.
 */
package com.mitavio.booster.mvp.permissions;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.PermissionChecker;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitavio.booster.R;
import com.mitavio.booster.activities.base.SimpleInjectedActivity;
import com.mitavio.booster.di.component.RequestPermissionsActivityInjector;
import com.mitavio.booster.di.module.PermissionsActivityModule;
import com.mitavio.booster.presentation.main.MainActivity;
import com.mitavio.booster.storage.AppPreferences;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.lordavio.analytics.Analytics;
import com.lordavio.util.app.BitmapRenderer;
import com.lordavio.util.font.FontAsset;
import com.lordavio.util.font.TypefaceCache;

import java.util.List;
import java.util.Map;

public class RequestPermissionsActivity extends SimpleInjectedActivity
        implements RequestPermissionsPresenter.PermissionsView {

    /**
     * The requested permission set, used for the Dexter request, for the stored flags and for the
     * runtime check in hasPermissions.
     */
    private static final String[] PERMISSIONS = new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Intent extra key; when it is true, finishing also launches MainActivity.
     */
    private static final String BACK_TO_MAIN = "backToMain";


    @BindView (R.id.title) TextView titleView;

    @BindView (R.id.disclaimer) TextView disclaimerView;

    @BindView(R.id.device_circle) ImageView deviceCircularView;

    @BindView(R.id.bubble_card) ImageView bubbleCardView;

    @BindView (R.id.btn_cancel) Button btnCancel;

    @BindView (R.id.btn_ok) Button btnOk;

    @BindView (R.id.btn_settings) Button btnSettings;

    /**
     * These fields are filled by RequestPermissionsActivity_MembersInjector, so they must stay
     * non-private.
     */
    TypefaceCache fontManager;

    AppPreferences permissionStorage;

    RequestPermissionsPresenter presenter;


    /**
     * Subcomponent built in injectDependencies from the base activity's component.
     */
    protected RequestPermissionsActivityInjector activityComponent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_permissions);

        // Order matters: injection must come before setTypefaces uses fontManager, and views must
        // be bound before the presenter's setView toggles button visibility.
        injectDependencies();

        injectComponent();

        attachPresenter();
    }

    private void injectDependencies() {
        activityComponent = getComponent().createPermissionsSubcomponent(new PermissionsActivityModule(this));
        activityComponent.inject(this);
    }

    public void injectComponent() {
        // Binds the annotated view fields and click handlers; setTypefaces and loadImages
        // dereference those fields, so they must come after it.
        ButterKnife.bind(this);

        setTypefaces();

        loadImages();
    }

    public void attachPresenter() {
        presenter.setView(this);
    }


    private void setTypefaces() {
        Typeface regular = fontManager.getTypeface(FontAsset.ROBOTO_REGULAR);
        Typeface medium = fontManager.getTypeface(FontAsset.ROBOTO_MEDIUM);

        titleView.setTypeface(regular);
        disclaimerView.setTypeface(regular);

        btnCancel.setTypeface(medium);
        btnOk.setTypeface(medium);
    }

    private void loadImages() {
        // Both images are rendered from raw resources: the device circle at 448 by 448 and the
        // bubble card at 176 by 176.
        deviceCircularView.setImageBitmap(BitmapRenderer.renderBitmap(this,
                R.raw.device_circle, 448f, 448f, false, true));

        bubbleCardView.setImageBitmap(BitmapRenderer.renderBitmap(this,
                R.raw.bubble_card, 176f, 176f, false, true));

        // The starts are staggered: the bubble card begins 400 ms after the device circle.
        createEntranceAnimator(deviceCircularView, 150).start();
        createEntranceAnimator(bubbleCardView, 550).start();
    }

    /**
     * Fades in from transparent and scales up from zero together, after the given delay. The
     * overshoot interpolator makes the scale briefly pass full size before settling, while alpha
     * keeps the default interpolator.
     */
    private Animator createEntranceAnimator(View target, long delay) {
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(target, "alpha", 0f, 1f);
        Animator scaleXAnim = ObjectAnimator.ofFloat(target, "scaleX", 0f, 1f);
        Animator scaleYAnim = ObjectAnimator.ofFloat(target, "scaleY", 0f, 1f);
        scaleXAnim.setInterpolator(new OvershootInterpolator());
        scaleYAnim.setInterpolator(new OvershootInterpolator());

        AnimatorSet animator = new AnimatorSet();
        // setDuration on the set overrides each child animator's own duration, so all three run
        // for 250 ms.
        animator.play(alphaAnim).with(scaleXAnim).with(scaleYAnim);
        animator.setStartDelay(delay);
        animator.setDuration(250);

        return animator;
    }

    @Override
    public void onBackPressed() {
        // Back is reported to the presenter and tracked exactly like the Cancel button.
        super.onBackPressed();
        presenter.onCancelClicked();
        Analytics.trackEvent(this, "request_permissions", "click_cancel");
    }

    @OnClick (R.id.btn_cancel)
    protected void onCancelButtonClicked() {
        presenter.onCancelClicked();
        Analytics.trackEvent(this, "request_permissions", "click_cancel");
    }

    @OnClick (R.id.btn_ok)
    protected void onOkButtonClicked() {
        presenter.onOkClicked();
        Analytics.trackEvent(this, "request_permissions", "click_ok");
    }

    @OnClick (R.id.btn_settings)
    protected void onSettingsButtonClicked() {
        presenter.onSettingsClicked();
        Analytics.trackEvent(this, "request_permissions", "click_settings");
    }

    @Override
    public void checkPermissions() {
        // Only resumes a Dexter request that is already running, so its result still reaches
        // permissionListener; it never starts a new request.
        if (com.karumi.dexter.Dexter.isRequestOngoing()) {
            com.karumi.dexter.Dexter.continuePendingRequestsIfPossible(permissionListener);
        }
    }

    @Override
    public void requestPermissions() {
        // Starts a new Dexter request for both permissions unless one is already running, so two
        // requests never overlap.
        if (!com.karumi.dexter.Dexter.isRequestOngoing()) {
            com.karumi.dexter.Dexter.checkPermissions(permissionListener, PERMISSIONS);
        }
    }

    @Override
    public void openAppSettings() {
        Intent i = new Intent();
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        i.addCategory(Intent.CATEGORY_DEFAULT);
        // The package: URI targets this app's own details page in system settings.
        i.setData(Uri.parse("package:" + getPackageName()));
        // These flags keep the settings screen out of history and recents.
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        // Request code 2001 is matched in onActivityResult, where any return from settings is
        // treated as a denied outcome, whatever the user changed there.
        startActivityForResult(i, 2001);
    }

    /**
     * Receives Dexter's results; it overrides only the two callbacks it needs, and the base class
     * supplies empty versions of the rest.
     */
    com.karumi.dexter.listener.multi.EmptyMultiplePermissionsListener permissionListener = new com.karumi.dexter.listener.multi.EmptyMultiplePermissionsListener() {
        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
            super.onPermissionsChecked(report);
            // The presenter is told first; the loops below then send one analytics event per
            // granted permission and one per denied permission.
            presenter.onPermissionsResult(report.areAllPermissionsGranted());
            for (com.karumi.dexter.listener.PermissionGrantedResponse permission : report.getGrantedPermissionResponses()) {
                Map<String, Object> data = new android.support.v4.util.ArrayMap<>();
                data.put("name", permission.getPermissionName());
                data.put("status", "granted");
                Analytics.trackEventWithParams(RequestPermissionsActivity.this, "request_permissions",
                        "permission_status", data);
            }
            for (com.karumi.dexter.listener.PermissionDeniedResponse permission : report.getDeniedPermissionResponses()) {
                Map<String, Object> data = new android.support.v4.util.ArrayMap<>();
                data.put("name", permission.getPermissionName());
                // A permanent denial is tracked separately from a plain denial.
                data.put("status", permission.isPermanentlyDenied() ? "permanently_denied" : "denied");
                Analytics.trackEventWithParams(RequestPermissionsActivity.this, "request_permissions",
                        "permission_status", data);
            }
        }

        @Override
        public void onPermissionRationaleShouldBeShown(final List<com.karumi.dexter.listener.PermissionRequest> permissions, final PermissionToken token) {
            super.onPermissionRationaleShouldBeShown(permissions, token);
            // Sets the presenter's settingsOpened flag, which onPermissionsResult checks. The
            // token must then be continued, otherwise the Dexter request stays pending; no
            // rationale UI is shown.
            presenter.onSettingsOpened();
            token.continuePermissionRequest();
        }
    };

    @Override
    public void finishWithResult(boolean canceled) {
        // Cancel maps to RESULT_CANCELED; every other outcome, including denial, maps to
        // RESULT_OK.
        setResult(canceled ? RESULT_CANCELED : RESULT_OK);
        finish();
        // MainActivity is started only when the launching intent asked for it through
        // BACK_TO_MAIN.
        if (getIntent().getBooleanExtra(BACK_TO_MAIN, false)) {
            startActivity(MainActivity.createIntent(this));
        }
    }

    @Override
    public boolean arePermissionsGranted() {
        // Answers from the flags stored in AppPreferences, not from the system's permission state.
        boolean granted = false;
        for (String permission : PERMISSIONS) {
            granted = permissionStorage.isPermissionGranted(permission);
        }
        return granted;
    }

    @Override
    public void savePermissionsState(boolean state) {
        // Writes the same state for every permission in PERMISSIONS.
        for (String permission : PERMISSIONS) {
            permissionStorage.setPermissionGranted(permission, state);
        }
    }

    @Override
    public void showSettingsButton() {
        // The OK and Settings buttons are shown one at a time; showOkButton reverses this.
        btnOk.setVisibility(View.GONE);
        btnSettings.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOkButton() {
        btnOk.setVisibility(View.VISIBLE);
        btnSettings.setVisibility(View.GONE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the settings screen request is handled, and any result from it ends the flow
        // through onPermissionsDenied.
        if (requestCode == 2001) {
            presenter.onPermissionsDenied();
        }
    }


    public static void start(Context context, boolean backToMain) {
        Intent intent = createIntent(context, backToMain);
        context.startActivity(intent);
    }

    /**
     * Builds the launch intent with the BACK_TO_MAIN flag that finishWithResult reads later.
     */
    public static Intent createIntent(Context context, boolean backToMain) {
        Intent intent = new Intent(context, RequestPermissionsActivity.class);
        intent.putExtra(BACK_TO_MAIN, backToMain);
        return intent;
    }

    public static boolean hasPermissions(Context context) {
        boolean hasPermissions = true;
        for (String permission : PERMISSIONS) {
            // Below Marshmallow each check passes, because permissions are granted at install
            // time. From Marshmallow on, every permission must currently be granted for the result
            // to stay true; for example, read granted and write denied gives false.
            hasPermissions &= Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
            PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        return hasPermissions;
    }
}
