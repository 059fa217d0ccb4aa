/*
 * Runs the screen that lists installed apps, with sort options, a multi-select action mode, a
 * per-app bottom-sheet menu and an ad footer. onCreate binds views, injects the adapter, presenter
 * and ad loader, starts the ad load and posts reloadTask, which asks the presenter to load apps
 * once it exists. An app query receiver, registered between onResume and onPause, reports start,
 * progress and completion, and on completion the list goes to the presenter. The presenter answers
 * through AppsView methods such as showApps, showSortedApps and showAppIcon. Install and uninstall
 * broadcasts reload or prune the list, and icons for rows not on screen wait in pendingIcons until
 * their view attaches.
 */
package com.mitavio.booster.presentation.apps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.v4.util.ArrayMap;
import android.support.v7.view.ActionMode;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.booster.R;
import com.mitavio.booster.activities.AppInfoActivity;
import com.mitavio.booster.ads2.AdLoaderSelector;
import com.mitavio.booster.ads2.AdUnit;
import com.mitavio.booster.core.apps.query.AppsQueryReceiver;
import com.mitavio.booster.core.base.LocalReceiver;
import com.mitavio.booster.core.base.QueryCallbacks;
import com.mitavio.booster.di.Provider;
import com.mitavio.booster.di.component.AppComponent;
import com.mitavio.booster.di.component.AppsActivityInjector;
import com.mitavio.booster.di.module.ActivityModule3;
import com.mitavio.booster.domain.model.App;
import com.mitavio.booster.domain.model.AppIcon;
import com.mitavio.booster.presentation.application.MainApplication;
import com.mitavio.booster.presentation.apps.adapter.AppsAdapter;
import com.mitavio.booster.presentation.main.MainActivity;
import com.mitavio.booster.storage.AppPreferences;
import com.mitavio.booster.unused.UsageAppInfo;
import com.crashlytics.android.Crashlytics;
import com.lordavio.ads.Ad;
import com.lordavio.ads.AdEventListener;
import com.lordavio.analytics.Analytics;
import com.lordavio.mvp.presenter.Presenter;
import com.lordavio.activity.PresenterActivity;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppsActivity extends PresenterActivity implements Provider,
    AppsAdapter.OnAppSelectionListener,
    AppsAdapter.OnAppActionListener,
    AppsAdapter.OnAppLongClickListener,
    AppMenuBottomSheet.AppMenuActionListener,
    AppsPresenter.AppsView {

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.actionbar) Toolbar actionbar;
  @BindView(R.id.progressBar) ProgressBar progressBar;
  @BindView(R.id.rvApps) RecyclerView rvApps;
  @BindView(R.id.relNoContent) RelativeLayout relNoContent;

  /**
   * For saving icons to be loaded as soon as their view is attached
   */
  private Map<Integer, AppIcon> pendingIcons = new ArrayMap<>();

  /**
   * Applies a queued icon when its row comes on screen. The entry is removed only once an app_icon
   * view is found, so a row without one leaves the icon queued.
   */
  private final RecyclerView.OnChildAttachStateChangeListener childAttachListener =
        new RecyclerView.OnChildAttachStateChangeListener() {
          @Override public void onChildViewAttachedToWindow(View view) {
            int adapterPos = rvApps.getChildAdapterPosition(view);
            if (pendingIcons.containsKey(adapterPos)) {
              AppIcon iconInfo = pendingIcons.get(adapterPos);
              ImageView iconView = (ImageView) view.findViewById(R.id.app_icon);
              if (iconView != null) {
                iconView.setImageDrawable(iconInfo.getIcon());
                pendingIcons.remove(adapterPos);
              }
            }
          }

          @Override public void onChildViewDetachedFromWindow(View view) {

          }
        };

  protected Lazy<AppPreferences> storageProvider;
  protected AppsAdapter adapter;
  protected AppsPresenter appsPresenter;
  protected AdLoaderSelector loadAppsUseCase;
  private AppsActivityInjector activityComponent;
  private ActionMode actionMode;
  private LinearLayoutManager layoutManager;

  private Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Asks the presenter to start loading; if injection has not yet set the presenter it re-posts
   * itself every 300 ms until it has one. onProgress cancels it.
   */
  private Runnable reloadTask = new Runnable() {
    @Override public void run() {
      if (appsPresenter != null) {
        appsPresenter.startLoading();
      } else {
        scheduleRefresh();
      }
    }
  };

  /**
   * Forwards the app query's start, progress and completion to onQueryStarted, onProgress and
   * onComplete on this activity.
   */
  private final LocalReceiver corePresenter = new AppsQueryReceiver(new QueryCallbacks() {
    @Override public void onStart() {
      onQueryStarted();
    }

    @Override public void onProgress(Bundle bundle) {
      AppsActivity.this.onProgress(bundle);
    }

    @Override public void onComplete(Bundle bundle) {
      AppsActivity.this.onComplete(bundle);
    }
  });

  /**
   * Reloads the list when an app is installed and prunes the list when one is uninstalled. It
   * receives from onCreate until onDestroy.
   */
  private final BroadcastReceiver appsReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      if ("com.mitavio.booster.services.action.NEW_APP".equals(intent.getAction())) {
        appsPresenter.startLoading();
      } else if ("com.mitavio.booster.services.action.UNINSTALL_APP".equals(intent.getAction())) {
        onAppUninstalled();
      }
    }
  };

  @Override public Object get() {
    return getActivityComponent();
  }

  @Override protected Presenter.View createView() {
    return getPresenterListener();
  }

  /**
   * Returns the injected appsPresenter, which is set only once injectDependencies has run.
   */
  @Override protected Presenter createPresenter() {
    return getPresenter();
  }

  public static Intent newIntent(Context context, boolean backToMain) {
    Intent intent = new Intent(context, AppsActivity.class);
    intent.putExtra("backToMain", backToMain);
    return intent;
  }

  public static void start(Context context, boolean backToMain) {
    context.startActivity(newIntent(context, backToMain));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The order matters: layoutManager must exist before showApps or showAppIcon use it, views are
    // bound before anything reads toolbar or rvApps, and injection comes before loadApps and
    // reloadTask, which use loadAppsUseCase, adapter and appsPresenter.
    layoutManager = new LinearLayoutManager(getApplicationContext());
    initView();
    injectDependencies();
    loadApps();
    scheduleRefresh();
    registerReceiver(appsReceiver, createReceiverFilter());
  }

  @Override protected void onDestroy() {
    unregisterReceiver(appsReceiver);
    super.onDestroy();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // String.valueOf turns a null title into the text "null".
    outState.putString("actionbarTitle", String.valueOf(actionbar.getTitle()));
  }

  /**
   * This registration is undone in onPause. Query broadcasts sent while paused are not delivered
   * here.
   */
  @Override protected void onResume() {
    super.onResume();
    corePresenter.register(this);
  }

  @Override protected void onPause() {
    super.onPause();
    corePresenter.unregister(this);
  }

  /**
   * Fills the list the first time: sets the data and all three listeners on the adapter, then
   * attaches the adapter, layout manager, separator decoration and icon attach listener. Each call
   * adds one more decoration and attach listener instead of replacing them; showSortedApps changes
   * only the data.
   */
  @Override public void showApps(List<App> apps) {
    adapter.setApps(apps);
    adapter.setClickListener(this);
    adapter.setLongClickListener(this);
    adapter.setSelectionListener(this);
    rvApps.setLayoutManager(layoutManager);
    rvApps.setAdapter(adapter);
    // Separators on app rows start R.dimen.unused_icon plus twice R.dimen.margin_tall in from the
    // left. The stroke width is the display density cut to an int, so a density of 2.75 gives 2
    // px.
    rvApps.addItemDecoration(new AppsSeparatorDecoration(getResources()
              .getDimensionPixelOffset(R.dimen.unused_icon) + (getResources()
              .getDimensionPixelOffset(R.dimen.margin_tall) * 2), getResources().getColor(R.color.gray_separator),
        (int) getResources().getDisplayMetrics().density));
    rvApps.addOnChildAttachStateChangeListener(childAttachListener);
    updateSubtitle(apps.size());
  }

  @Override public void showSortedApps(List<App> apps) {
    // Queued icons are keyed by position, and the new order moves apps to other positions, so the
    // queue is dropped.
    pendingIcons.clear();
    adapter.setApps(apps);
    updateSubtitle(apps.size());
  }

  /**
   * In each of the three show and hide methods, exactly one of the progress bar, the list and the
   * empty view is visible.
   */
  @Override public void showLoading() {
    progressBar.setVisibility(View.VISIBLE);
    rvApps.setVisibility(View.GONE);
    relNoContent.setVisibility(View.GONE);
  }

  @Override public void hideLoading() {
    progressBar.setVisibility(View.GONE);
    rvApps.setVisibility(View.VISIBLE);
    relNoContent.setVisibility(View.GONE);
  }

  @Override public void showEmptyState() {
    progressBar.setVisibility(View.GONE);
    rvApps.setVisibility(View.GONE);
    relNoContent.setVisibility(View.VISIBLE);
    // Setting the scroll flags to 0 keeps the toolbar from scrolling off with the content while
    // the empty view shows.
    ViewGroup.LayoutParams lp = toolbar.getLayoutParams();
    if (lp instanceof AppBarLayout.LayoutParams) {
      AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) lp;
      params.setScrollFlags(0);
      toolbar.setLayoutParams(params);
    }
  }

  /**
   * findViewByPosition returns null for a row that is not laid out; the icon is then queued and
   * applied by childAttachListener when that row attaches.
   */
  @Override public void showAppIcon(AppIcon iconInfo, int position) {
    View view = layoutManager.findViewByPosition(position);
    if (view != null) {
      ImageView iconView = (ImageView) view.findViewById(R.id.app_icon);
      if (iconView != null) {
        iconView.setImageDrawable(iconInfo.getIcon());
      }
    } else {
      pendingIcons.put(position, iconInfo);
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.activity_apps_menu, menu);
    return super.onCreateOptionsMenu(menu);
  }

  /**
   * Home runs navigateBack and still falls through to super; a recognised sort item is consumed
   * and returns true.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      navigateBack();
    } else if (applySortOrder(item)) {
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * Reads the adapter's selected count after the click. In action mode a count of 0 ends the mode
   * and any other count becomes its title; outside action mode the click opens app info.
   */
  @Override public void onAppClicked(App app) {
    int selected = adapter.getSelectedCount();
    if (actionMode != null) {
      if (selected == 0) {
        actionMode.finish();
      } else {
        actionMode.setTitle(String.valueOf(selected));
      }
    } else {
      onAppInfo(app);
    }
  }

  @Override public void onMoreInfoClicked(App app, String title, int position) {
    trackAction("dashboard_apps_dots_tap");
    AppMenuBottomSheet.newInstance(app, title, position)
        .show(getSupportFragmentManager(), "bottom sheet");
  }

  /**
   * Starts the action mode on the first selection and titles it with the count, for example "3"
   * for three selected apps; when the count drops to 0, an active mode is finished.
   */
  @Override public void onAppLongClicked(App app) {
    int selected = adapter.getSelectedCount();
    if (selected == 0 && actionMode != null) {
      actionMode.finish();
    } else {
      if (actionMode == null) {
        actionMode = startSupportActionMode(new SelectModeCallback());
      }
      actionMode.setTitle(String.valueOf(selected));
    }
  }

  /**
   * Marks the package in the adapter, then opens the system uninstall screen; the later
   * UNINSTALL_APP broadcast leads to onAppUninstalled.
   */
  @Override public void onUninstallApp(String packageName) {
    trackAction("dashboard_apps_uninstall_tap");
    adapter.selectPackage(packageName);
    uninstallPackage(packageName);
  }

  @Override public void onAppInfo(App app) {
    trackAction("dashboard_apps_info_tap");
    // Any exception while building or starting the info screen is reported to Crashlytics when
    // Fabric is set up and shown as a toast; the checked_app event is sent only after a successful
    // start.
    try {
      startActivity(AppInfoActivity.createIntent(getApplicationContext(),
          UsageAppInfo.forPackage((MainApplication) getApplication(), app.getPackageName())));
      Analytics.trackEvent(this, "batch", "checked_app");
    } catch (Exception e) {
      if (io.fabric.sdk.android.Fabric.isInitialized()) {
        Crashlytics.logException(e);
      }
      Toast.makeText(this, R.string.apps_info_app_error, Toast.LENGTH_LONG).show();
    }
  }

  @Override public void onAppOpen(App app) {
    try {
      // getLaunchIntentForPackage returns null for a package with no launchable activity; the open
      // event is tracked only if startActivity returns normally.
      startActivity(getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
      trackAction("dashboard_apps_open_tap");
    } catch (Exception e) {
      if (io.fabric.sdk.android.Fabric.isInitialized()) {
        // The package name is logged when present; the title is logged only when the package name
        // is null.
        if (app.getPackageName() != null) {
          Crashlytics.setString("App PackageName", app.getPackageName());
        } else if (app.getTitle() != null) {
          Crashlytics.setString("App Name", app.getTitle());
        }
        Crashlytics.logException(e);
      }
      Toast.makeText(this, R.string.apps_launching_app_error, Toast.LENGTH_LONG).show();
    }
  }

  @Override public void onAppSelectionChanged(String packageName, int position) {
    // The presenter loads the icon for this row and delivers it through showAppIcon.
    appsPresenter.loadAppIcon(packageName, position);
  }

  @Override public void onAppSelect(App app, int position) {
    // Toggles the row and then reuses the long-click logic to start, retitle or finish the action
    // mode.
    adapter.toggleSelection(app.getPackageName(), position);
    onAppLongClicked(app);
  }

  protected AppsPresenter getPresenter() {
    return appsPresenter;
  }

  protected AppsPresenter.AppsView getPresenterListener() {
    return this;
  }

  public AppsActivityInjector getActivityComponent() {
    return activityComponent;
  }

  public void onAppUninstalled() {
    // The subtitle is recomputed from the adapter's count after pruning, and the uninstall is sent
    // to three analytics destinations.
    adapter.removeUninstalledApps();
    updateSubtitle(adapter.getAppCount());
    trackEvent("batch", "uninstalled_app");
    trackEvent("appsflyer", "someapp_removed");
    trackEvent("firebase", "uninstall_app");
  }

  @Override public void onBackPressed() {
    // super finishes the activity, and navigateBack may then start MainActivity. The toolbar's
    // navigation arrow also comes through here.
    super.onBackPressed();
    navigateBack();
  }

  private void navigateBack() {
    if (getIntent().getBooleanExtra("backToMain", false)) {
      startActivity(MainActivity.createIntent(this));
    }
    trackAction("dashboard_apps_back");
  }

  /**
   * toggleSortOrder returns the new direction: reversed shows an up arrow, otherwise a down arrow.
   * The order-by label is read before the icon change and written back after it.
   */
  public void reverseOrder(MenuItem item) {
    boolean reverse = appsPresenter.toggleSortOrder();
    ActionMenuItemView orderBy = (ActionMenuItemView) findViewById(R.id.item_order_by);
    String title = String.valueOf(orderBy.getText());
    if (reverse) {
      item.setIcon(R.drawable.ic_arrow_up);
    } else {
      item.setIcon(R.drawable.ic_arrow_down);
    }
    orderBy.setText(title);
  }

  protected AppComponent getAppComponent() {
    MainApplication application = (MainApplication) getApplication();
    return application.getAppComponent();
  }

  /**
   * ACTION_DELETE with a package: URI opens the system's uninstall confirmation for that package.
   */
  private void uninstallPackage(String packageName) {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_DELETE);
    intent.setData(Uri.fromParts("package", packageName, null));
    startActivity(intent);
  }

  /**
   * Maps each sort item and its select-mode twin to one code (0 last use, 1 install date, 2 size).
   * The code goes to the presenter and the adapter, and the matching label to the order-by view.
   * For example action_select_sort_by_size calls sortBy(2), shows the size label and logs order
   * "Size". Any other item changes nothing and returns false.
   */
  private boolean applySortOrder(MenuItem item) {
    String order = null;
    ActionMenuItemView orderBy = (ActionMenuItemView) findViewById(R.id.item_order_by);
    switch (item.getItemId()) {
      case R.id.action_sort_by_usage:
      case R.id.action_select_sort_by_usage:
        appsPresenter.sortBy(0);
        orderBy.setText(getString(R.string.apps_sort_by_last_use));
        adapter.setSortOption(0);
        order = "usageDate";
        break;
      case R.id.action_sort_by_install:
      case R.id.action_select_sort_by_install:
        appsPresenter.sortBy(1);
        orderBy.setText(getString(R.string.apps_sort_by_install_date));
        adapter.setSortOption(1);
        order = "installationDate";
        break;
      case R.id.action_sort_by_size:
      case R.id.action_select_sort_by_size:
        appsPresenter.sortBy(2);
        orderBy.setText(getString(R.string.apps_sort_by_size));
        adapter.setSortOption(2);
        order = "Size";
        break;
      default:
        break;
    }

    if (order != null) {
      Map<String, Object> values = new ArrayMap<>();
      values.put("order", order);
      trackActionWithParams("dashboard_apps_changeorder", values);
    }

    // order is either null or a non-empty constant, so this is true exactly when a sort item
    // matched.
    return order != null && !order.isEmpty();
  }

  private void trackAction(String action) {
    trackActionWithParams(action, new ArrayMap<String, Object>());
  }

  private void trackActionWithParams(String action, Map<String, Object> values) {
    Analytics.trackEventWithParams(getApplicationContext(),
        "dashboard", action, values);
  }

  private void trackEvent(String category, String action) {
    Analytics.trackEvent(getApplicationContext(), category, action);
  }

  private void initView() {
    setContentView(R.layout.activity_apps);
    ButterKnife.bind(this);
    setupToolbar();
    setupActionbarMenu();
  }

  private void setupToolbar() {
    setSupportActionBar(toolbar);
    // Routing the arrow through onBackPressed gives it the same finish and navigateBack behaviour
    // as the hardware back key.
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        onBackPressed();
      }
    });
  }

  private void setupActionbarMenu() {
    // The second toolbar gets its menu straight from the resource, not through
    // onCreateOptionsMenu, which fills the support action bar.
    actionbar.inflateMenu(R.menu.activity_apps_toolbar_menu);
  }

  private void injectDependencies() {
    // The subcomponent built here fills storageProvider, adapter, appsPresenter and
    // loadAppsUseCase through inject.
    activityComponent = getAppComponent().createCardSubcomponent(new ActivityModule3(this));
    activityComponent.inject(this);
  }

  private void loadApps() {
    // The ad arrives asynchronously; once loaded it becomes the adapter's footer.
    loadAppsUseCase.loadAd(AdUnit.NATIVE_APPS_LIST)
          .withListener(new AdEventListener() {
            @Override public void onAdLoaded(Ad ad) {
              super.onAdLoaded(ad);
              adapter.setAdFooter(ad);
            }
          }).build().load();
  }

  private IntentFilter createReceiverFilter() {
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.mitavio.booster.services.action.NEW_APP");
    filter.addAction("com.mitavio.booster.services.action.UNINSTALL_APP");
    return filter;
  }

  private void scheduleRefresh() {
    handler.postDelayed(reloadTask, 300L);
  }

  public void onQueryStarted() {
    showLoading();
  }

  public void onProgress(Bundle progressData) {
    // Any progress from a running query cancels a pending reloadTask, so the load in flight is not
    // started again.
    handler.removeCallbacks(reloadTask);
  }

  public void onComplete(Bundle resultData) {
    // The key must match the one the app query puts into its result bundle.
    ArrayList apps =
        resultData.getParcelableArrayList("com.mitavio.booster.receivers.extras.APP_LIST");
    appsPresenter.onAppsLoaded(apps);
  }

  /**
   * Drives the multi-select action mode with its own menu. Delete starts one system uninstall
   * screen per selected package, clears the selection and ends the mode; any other item is handled
   * as a sort option.
   */
  private class SelectModeCallback implements ActionMode.Callback {

    @Override public boolean onCreateActionMode(ActionMode mode, Menu menu) {
      getMenuInflater().inflate(R.menu.activity_apps_menu_select_mode, menu);
      return true;
    }

    @Override public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
      return false;
    }

    @Override public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
      if (item.getItemId() == R.id.action_select_delete) {
        Set<String> selectedPackages = adapter.getSelectedPackages();
        if (selectedPackages != null) {
          trackAction("dashboard_apps_menu_uninstall_tap");
          for (String pack : selectedPackages) {
            uninstallPackage(pack);
          }
        }
        adapter.clearSelection();
        mode.finish();
      } else {
        applySortOrder(item);
      }

      return true;
    }

    @Override public void onDestroyActionMode(ActionMode mode) {
      // Clearing the field lets the next long click start a new mode; the selection is cleared
      // however the mode ends.
      actionMode = null;
      adapter.clearSelection();
    }
  }

  private void updateSubtitle(int apps) {
    actionbar.setTitle(getString(R.string.apps_subtitle, apps));
  }
}
