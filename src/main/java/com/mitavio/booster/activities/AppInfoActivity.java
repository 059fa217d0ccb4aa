/*
 * Shows one installed app's details: the header, a storage breakdown, cache size, permission
 * groups and a security panel, plus actions for web searches, uninstall and the system settings
 * page. onCreate reads an optional UsageAppInfo extra, then injectComponent binds the views and
 * works out the package name. It loads InstalledAppInfo on a worker thread and posts showAppInfo
 * back through the main-thread handler, or finishes the activity if nothing loads. A null appInfo
 * means the screen was opened without that extra, and only in that case are Tracker2 events sent
 * or the launch button built.
 */
package com.mitavio.booster.activities;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitavio.booster.R;
import com.mitavio.booster.activities.base.BaseInjectedActivity;
import com.mitavio.booster.security.SecurityCheckRunner;
import com.mitavio.booster.storage.AppPreferences;
import com.mitavio.booster.unused.UsageAppInfo;
import com.mitavio.booster.util.AppEntry;
import com.mitavio.booster.util.InstalledAppInfo;
import com.mitavio.booster.util.PackageHelper;
import com.mitavio.booster.util.StoreLauncher;
import com.lordavio.analytics.Analytics;
import com.lordavio.analytics.Tracker2;
import com.lordavio.util.app.DeviceUtils;
import com.lordavio.util.font.FontAsset;
import com.lordavio.util.font.TypefaceCache;

import java.util.List;

@SuppressLint("Registered")
public class AppInfoActivity extends BaseInjectedActivity {


    /**
     * ButterKnife fills these fields only when injectComponent calls bind, so no code may touch
     * them before that.
     */
    @BindView(R.id.scroll_view)
    protected ScrollView mScrollView;
    @BindView(R.id.app_icon)
    protected ImageView mAppIcon;
    @BindView(R.id.app_title)
    protected TextView mAppTitle;
    @BindView(R.id.section_storage)
    protected TextView mStorageView;
    @BindView(R.id.section_security)
    protected TextView mSecurityView;
    @BindView(R.id.section_cache)
    protected TextView mCacheView;
    @BindView(R.id.section_permissions)
    protected TextView mPermissionsView;
    @BindView(R.id.section_search)
    protected TextView mSearchView;
    @BindView(R.id.section_articles)
    protected TextView mArticlesView;
    @BindView(R.id.storage_container)
    protected LinearLayout mStorageContainer;
    @BindView(R.id.security_container)
    protected LinearLayout mSecurityContainer;
    @BindView(R.id.cache_container)
    protected LinearLayout mCacheContainer;
    @BindView(R.id.cache_section)
    protected ViewGroup mCacheSection;
    @BindView(R.id.permissions_container)
    protected LinearLayout mPermissionsContainer;
    @BindView(R.id.uninstall)
    protected TextView mUninstallView;
    @BindView(R.id.system_info)
    protected TextView mSystemInfoView;
    @BindView(R.id.security_section)
    protected RelativeLayout mSecuritySection;

    /**
     * Taken from appInfo when it is present, otherwise from the scheme-specific part of the intent
     * data; it stays null if neither exists.
     */
    protected String packageName;
    /**
     * Written on the worker thread in loadAppInfo; showAppInfo is posted only after it is
     * non-null, and the show and click methods dereference it.
     */
    protected InstalledAppInfo appDetails;
    /**
     * Set only by readExtras; null switches on the Tracker2 events and the launch button.
     */
    protected UsageAppInfo appInfo;
    protected LayoutInflater inflater;

    /**
     * Set in applyTypeface and reused by every item builder, so applyTypeface must run before any
     * rows are inflated.
     */
    private Typeface typeface;
    /**
     * Analytics parameters; injectComponent puts package_name here before the first event, and
     * each click handler passes the map along.
     */
    final android.support.v4.util.ArrayMap<String, Object> extras = new android.support.v4.util.ArrayMap<>();
    /**
     * Bound to the main looper, so the loader thread can hand UI work back to it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_info);
        // Must come before injectComponent, which reads appInfo to choose where the package name
        // comes from.
        readExtras();
        injectComponent();
    }

    public static Intent createIntent(Context context, UsageAppInfo appInfo) {
        Intent intent = new Intent(context, AppInfoActivity.class);
        // The key must match the one that readExtras looks up.
        intent.putExtra("UsageAppInfo", appInfo);
        return intent;
    }

    protected void injectComponent() {
        // Bind first, because applyTypeface and the scroll listener both use the bound views.
        ButterKnife.bind(this);
        applyTypeface();
        setUpTitleScrollListener();

        inflater = LayoutInflater.from(this);
        // Without the parcelable the package comes from the intent's data URI, for example when an
        // external caller opens the screen.
        if (appInfo == null) {
            packageName = extractPackageName(getIntent());
        } else {
            packageName = appInfo.getPackageName();
        }

        extras.put("package_name", packageName);

        if (appInfo == null) {
            // Only launches without appInfo are reported here.
            Analytics.trackEventWithParams(this, "app_info", "show_fromLauncher", extras);
            Tracker2.getInstance().sendEvent(
                    storage.get().getUniqueUserId(),
                    "ExampleHelperApp",
                    "showActivity", packageName);
        }
        // Loading happens off the main thread; loadAppInfo posts its UI work back through handler.
        Thread loadAppDetailsThread = new Thread(new Runnable() {
            @Override
            public void run() {
                loadAppInfo(packageName);
            }
        });
        loadAppDetailsThread.start();

        // Built at once on the main thread, whether or not the app details have loaded yet.
        setUpSecuritySection();
    }

    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        // With no extras or no matching key, appInfo stays null.
        if (extras != null) {
            if (extras.containsKey("UsageAppInfo")) {
                appInfo = (UsageAppInfo) extras.getParcelable("UsageAppInfo");
            }
        }
    }

    private void setUpSecuritySection() {
        // A boolean resource can remove the whole section; in that case the security container
        // stays empty.
        if(!getResources().getBoolean(R.bool.security_section)) {
            mSecuritySection.setVisibility(View.GONE);
            return;
        }

        // A non-null result means the checks found a package, and its label is shown with the
        // secure layout; null selects the unsecure layout.
        String securePackageName = SecurityCheckRunner.runChecks(this, false);
        int layout = securePackageName != null ? R.layout.app_info_security_secure : R.layout.app_info_security_unsecure;

        View securityItem = View.inflate(this, layout, null);

        // Each layout has its own child ids, so the views are looked up according to which layout
        // was inflated.
        if(layout == R.layout.app_info_security_secure) {
            TextView appNameTextView = (TextView) securityItem.findViewById(R.id.access_control_secure_app_name);
            TextView secureTitle = (TextView) securityItem.findViewById(R.id.access_control_secure_title);
            ImageView okSignImage = (ImageView) securityItem.findViewById(R.id.access_control_secure_icon);

            Drawable icon = getResources().getDrawable(R.drawable.ic_done_apps);
            android.support.v4.graphics.drawable.DrawableCompat.setTint(icon, getResources().getColor(R.color.ok_sector));
            okSignImage.setImageDrawable(icon);

            appNameTextView.setText(PackageHelper.getAppLabel(getApplicationContext(), securePackageName));
            appNameTextView.setTypeface(typeface);
            secureTitle.setTypeface(typeface);
        } else {
            TextView unsecureTitle = (TextView) securityItem.findViewById(R.id.access_control_unsecure_title);
            ImageView noIcon = (ImageView) securityItem.findViewById(R.id.access_control_unsecure_icon);
            Button fixIt = (Button) securityItem.findViewById(R.id.access_control_unsecure_fix);

            Drawable icon = getResources().getDrawable(R.drawable.ic_cancel);
            android.support.v4.graphics.drawable.DrawableCompat.setTint(icon, getResources().getColor(R.color.help_activity_danger));
            noIcon.setImageDrawable(icon);

            fixIt.setTypeface(typeface);
            unsecureTitle.setTypeface(typeface);

            // The button opens the store page of the package named in a string resource, with a
            // fixed referrer string.
            fixIt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StoreLauncher.launch(AppInfoActivity.this,
                            getResources().getString(R.string.helper_locker_package_name),
                            "utm_source%3Dexample_tools%26utm_medium%3Dcrossprom%26utm_term%3Dexample_helper");
                }
            });
        }

        mSecurityContainer.addView(securityItem);
    }

    private void applyTypeface() {
        typeface = TypefaceCache.getInstance().getTypeface(FontAsset.ROBOTO_CONDENSED_LIGHT);
        mAppTitle.setTypeface(typeface);
        mStorageView.setTypeface(typeface);
        mCacheView.setTypeface(typeface);
        mPermissionsView.setTypeface(typeface);
        mArticlesView.setTypeface(typeface);
        mSearchView.setTypeface(typeface);
        mUninstallView.setTypeface(typeface);
        mSystemInfoView.setTypeface(typeface);
        mSecurityView.setTypeface(typeface);
    }

    private void setUpTitleScrollListener() {
        final int[] scrollViewLocation = new int[2];
        final int[] titleLocation = new int[2];
        final int[] titleHeight = new int[1];
        // The int arrays act as mutable holders that the anonymous listener can update, so the
        // measured values are cached across scroll callbacks.
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The height reads zero before layout, so it is measured again on each callback
                // until it is non-zero.
                if (titleHeight[0] == 0) {
                    titleHeight[0] = mAppTitle.getMeasuredHeight();
                }
                mAppTitle.getLocationOnScreen(titleLocation);
                // The scroll view's screen position is fetched only while its cached top is still
                // zero.
                if (scrollViewLocation[1] == 0) {
                    mScrollView.getLocationOnScreen(scrollViewLocation);
                }
                // Example: title top 300, scroll view top 200, height 40 gives 300 - 200 + 20 =
                // 120, above zero, so the generic app name is shown. After scrolling the title to
                // 150: 150 - 200 + 20 = -30, so the bar shows the app's label. Exactly zero leaves
                // the title unchanged, and the height is halved with integer division.
                float titleY = titleLocation[1] - scrollViewLocation[1] + titleHeight[0] / 2;
                if (titleY > 0) {
                    setTitle(R.string.app_name_helper);
                } else if (titleY < 0) {
                    setTitle(mAppTitle.getText());
                }
            }
        });
    }

    /**
     * For data "package:com.example.app" the scheme-specific part is "com.example.app". A null
     * intent or missing data gives null, and data that is read is then cleared from the intent.
     */
    private String extractPackageName(Intent intent) {
        Uri data = intent != null ? intent.getData() : null;
        String packageName = null;
        if (data != null) {
            packageName = data.getSchemeSpecificPart();
            intent.setData(null);
        }
        return packageName;
    }

    /**
     * Runs on the worker thread. A null package name leaves appDetails unset, so the else branch
     * finishes the activity.
     */
    protected void loadAppInfo(String packageName) {
        if (packageName != null) {
            appDetails = InstalledAppInfo.load(this, packageName);
        }
        if (appDetails != null) {
            // View updates must run on the main thread, so they are posted to the handler instead
            // of run here.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showAppInfo();
                }
            });
            if (appInfo == null) {
                Tracker2.getInstance().sendEvent(
                        storage.get().getUniqueUserId(),
                        "ExampleHelperApp",
                        "appInfoReady", this.packageName);
            }
        } else {
            if (appInfo == null) {
                Tracker2.getInstance().sendEvent(
                        storage.get().getUniqueUserId(),
                        "ExampleHelperApp",
                        "appInfoNotReady", this.packageName);
            }
            finish();
        }
    }

    /**
     * The scroll view is revealed only after every section is filled.
     */
    protected void showAppInfo() {
        showHeader();
        showStorage();
        showCache();
        showPermissions();
        mScrollView.setVisibility(View.VISIBLE);
    }

    private void showHeader() {
        if (appDetails != null) {
            Drawable icon = appDetails.getIcon();
            mAppIcon.setImageDrawable(icon);
            mAppTitle.setText(appDetails.getLabel());
        }
    }

    /**
     * Total size always comes first. Each later non-zero size is preceded by a separator, so
     * separators fall only between rows. Example: total, code and data non-zero with the rest zero
     * gives total, separator, code, separator, data.
     */
    private void showStorage() {
        addSizeItem(mStorageContainer, R.string.helper_total_size, appDetails.getTotalSize());
        if (appDetails.getCodeSize() != 0) {
            addSeparator(mStorageContainer);
            addSizeItem(mStorageContainer, R.string.helper_app_size, appDetails.getCodeSize());
        }
        if (appDetails.getDataSize() != 0) {
            addSeparator(mStorageContainer);
            addSizeItem(mStorageContainer, R.string.helper_data_size, appDetails.getDataSize());
        }
        if (appDetails.getMediaSize() != 0) {
            addSeparator(mStorageContainer);
            addSizeItem(mStorageContainer, R.string.helper_other_size, appDetails.getMediaSize());
        }
        if (appDetails.getInternalSize() != 0) {
            addSeparator(mStorageContainer);
            addSizeItem(mStorageContainer, R.string.helper_internal_size, appDetails.getInternalSize());
        }
        if (appDetails.getExternalSize() != 0) {
            addSeparator(mStorageContainer);
            addSizeItem(mStorageContainer, R.string.helper_external_size, appDetails.getExternalSize());
        }
    }

    /**
     * A zero cache size hides the whole section; otherwise the recoverable size, a separator and
     * the launch row are added.
     */
    private void showCache() {
        if (appDetails.getCacheSize() != 0) {
            addSizeItem(mCacheContainer, R.string.helper_recoverable_size, appDetails.getCacheSize());
            addSeparator(mCacheContainer);
            addLaunchButton(mCacheContainer);
        } else {
            mCacheSection.setVisibility(View.GONE);
        }
    }

    /**
     * A null array shows the no-permissions disclaimer. Any non-null array, even an empty one,
     * shows the normal disclaimer and then each non-null group with its alternate names listed
     * beneath it.
     */
    private void showPermissions() {
        AppEntry[] permissionGroups = appDetails.getPermissionGroups();
        if (permissionGroups != null) {
            addPermissionsDisclaimer(mPermissionsContainer);
            boolean hasPermissions = false;
            for (AppEntry permissionGroup : permissionGroups) {
                if (permissionGroup != null) {
                    // hasPermissions turns true after the first group, so a separator goes before
                    // every later group but never before the first.
                    if (hasPermissions) {
                        addSeparator(mPermissionsContainer);
                    }
                    addPermissionGroup(mPermissionsContainer, permissionGroup);
                    for (CharSequence permissionName : permissionGroup.getAlternateNames()) {
                        addPermission(mPermissionsContainer, permissionName);
                    }
                    hasPermissions = true;
                }
            }
        } else {
            addNoPermissionsDisclaimer(mPermissionsContainer);
        }
    }

    private void addSizeItem(ViewGroup container, int resId, long size) {
        // Inflating with attachToRoot false applies the container's layout params while leaving
        // the add to the explicit addView call.
        View itemView = inflater.inflate(R.layout.helper_item, container, false);
        TextView textView = (TextView) itemView.findViewById(R.id.item_text);
        textView.setTypeface(typeface);
        textView.setText(resId);
        textView = (TextView) itemView.findViewById(R.id.item_value);
        textView.setTypeface(typeface);
        // Formatter turns the raw byte count into a localized, human-readable size string.
        textView.setText(Formatter.formatFileSize(this, size));
        container.addView(itemView);
    }

    private void addSeparator(ViewGroup container) {
        View view = inflater.inflate(R.layout.helper_item_separator, container, false);
        container.addView(view);
    }

    private void addLaunchButton(ViewGroup container) {
        // The launch row is built only when appInfo is null; otherwise the container gets nothing
        // from this method.
        if (appInfo == null) {
            View buttonView = inflater.inflate(R.layout.helper_turbo_booster_launch, container, false);

            TextView textView = (TextView) buttonView.findViewById(R.id.recover_text);
            textView.setTypeface(typeface);

            Button buttonTextView = (Button) buttonView.findViewById(R.id.btn_launch);
            buttonTextView.setTypeface(typeface);
            buttonTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PackageManager packageManager = getPackageManager();
                    // The first hard-coded package is tried before the second. If neither has a
                    // launch intent, only a failure event is sent and nothing starts.
                    Intent intent = packageManager.getLaunchIntentForPackage("com.mitavio.booster.pro");
                    if (intent == null) {
                        intent = packageManager.getLaunchIntentForPackage("com.mitavio.booster");
                    }
                    if (intent != null) {
                        startActivity(intent);
                        Tracker2.getInstance().sendEvent(
                                ((AppPreferences) storage.get()).getUniqueUserId(),
                                "ExampleHelperApp",
                                "clickLaunch", getPackageName() );
                        Analytics.trackEvent(AppInfoActivity.this, "app_info", "click_launchTurboBooster");
                    } else {
                        Tracker2.getInstance().sendEvent(
                                ((AppPreferences) storage.get()).getUniqueUserId(),
                                "ExampleHelperApp",
                                "clickLaunch_fail", getPackageName() );
                    }
                }
            });
            container.addView(buttonView);
        }
    }

    private void addPermissionsDisclaimer(ViewGroup container) {
        View disclaimerView = inflater.inflate(R.layout.helper_permissions_disclaimer, container, false);
        TextView textView = (TextView) disclaimerView.findViewById(R.id.disclaimer_text);
        textView.setTypeface(typeface);
        container.addView(disclaimerView);
    }

    private void addNoPermissionsDisclaimer(ViewGroup container) {
        View disclaimerView = inflater.inflate(R.layout.helper_no_permissions_disclaimer, container, false);
        TextView textView = (TextView) disclaimerView.findViewById(R.id.disclaimer_text);
        textView.setTypeface(typeface);
        container.addView(disclaimerView);
    }

    private void addPermissionGroup(ViewGroup container, AppEntry permissionGroup) {
        View permissionGroupView = inflater.inflate(R.layout.helper_permission_group, container, false);
        ImageView iconView = (ImageView) permissionGroupView.findViewById(R.id.permission_icon);
        iconView.setImageDrawable(permissionGroup.getIcon());
        TextView textView = (TextView) permissionGroupView.findViewById(R.id.permission_text);
        textView.setTypeface(typeface);
        textView.setText(permissionGroup.getLabel());
        container.addView(permissionGroupView);
    }

    private void addPermission(ViewGroup container, CharSequence permissionItem) {
        View permissionView = inflater.inflate(R.layout.helper_permission, container, false);
        TextView textView = (TextView) permissionView.findViewById(R.id.permission_text);
        textView.setTypeface(typeface);
        textView.setText(permissionItem);
        container.addView(permissionView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @OnClick(R.id.search_articles)
    protected void onArticlesClicked() {
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        // The app label is formatted into a query string from resources, and the search starts
        // only if some activity resolves the intent, so a missing handler does not crash. The
        // analytics events are sent either way.
        intent.putExtra(SearchManager.QUERY, String.format(getString(R.string.helper_articles_query), appDetails.getLabel()));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
        if (appInfo == null) {
            Tracker2.getInstance().sendEvent(
                    storage.get().getUniqueUserId(),
                    "ExampleHelperApp",
                    "clickArticles", appDetails.getPackageName());
        }
        Analytics.trackEventWithParams(this, "app_info", "click_article", extras);
    }

    @OnClick(R.id.search)
    protected void onSearchClicked() {
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        intent.putExtra(SearchManager.QUERY, String.format(getString(R.string.helper_more_info_query), appDetails.getLabel()));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
        if (appInfo == null) {
            Tracker2.getInstance().sendEvent(
                    storage.get().getUniqueUserId(),
                    "ExampleHelperApp",
                    "clickMoreInfo", appDetails.getPackageName());
        }
        Analytics.trackEventWithParams(this, "app_info", "click_search", extras);
    }

    @OnClick(R.id.uninstall)
    protected void onUninstallClicked() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DELETE);
        intent.setData(Uri.fromParts("package", appDetails.getPackageName(), null));
        // Request code 1 is the one onActivityResult checks for.
        startActivityForResult(intent, 1);
        if (appInfo == null) {
            Tracker2.getInstance().sendEvent(
                    storage.get().getUniqueUserId(),
                    "ExampleHelperApp",
                    "clickUninstall", appDetails.getPackageName());
        }
        Analytics.trackEventWithParams(this, "app_info", "click_uninstall", extras);
    }

    @OnClick(R.id.system_info)
    protected void onSystemInfoClicked() {
        PackageManager pm = getPackageManager();
        if (pm != null) {
            Intent systemInfoIntent = new Intent();
            systemInfoIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            systemInfoIntent.setData(Uri.parse("package:" + appDetails.getPackageName()));
            // This lists every activity that can show the settings page for this package URI, so
            // this app's own handlers can be filtered out.
            List<ResolveInfo> list = pm.queryIntentActivities(systemInfoIntent, 65536);
            String ownPackageName = getPackageName();
            int i = 0;
            // The index advances only when nothing was removed, because a removal shifts later
            // items down. Example: [own, other] removes index 0, leaving [other] at index 0, which
            // is then kept.
            while (i < list.size()) {
                String packageName = list.get(i).activityInfo.packageName;
                if (ownPackageName.equals(packageName)) {
                    list.remove(i);
                } else {
                    i++;
                }
            }
            // The first remaining handler is started through an explicit component. If none
            // remain, nothing starts, but the events below are still sent.
            if (list.size() >= 1) {
                ResolveInfo ri = list.get(0);
                Intent launch = new Intent();
                launch.setComponent(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name));
                launch.setData(systemInfoIntent.getData());
                startActivity(launch);
            }
        }
        if (appInfo == null) {
            Tracker2.getInstance().sendEvent(
                    storage.get().getUniqueUserId(),
                    "ExampleHelperApp",
                    "clickSystemInfo", appDetails.getPackageName());
        }
        Analytics.trackEventWithParams(this, "app_info", "click_moreDetails", extras);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The uninstall result code is not used; the activity instead checks whether the package
        // is still installed and closes if it is gone.
        if (requestCode == 1) {
            if (!DeviceUtils.isPackageInstalled(getApplicationContext(), appDetails.getPackageName())) {
                finish();
            }
        }
    }
}
