/*
 * Lists installed non-system apps from a usage scan, lets the user sort them and tick several,
 * then removes the ticked ones one at a time through the system uninstall screen. Scan start,
 * progress and result arrive as EventBus events while the fragment is started, and a progress
 * widget covers the list until the first sort is applied. The selection list mUninstallApps is
 * kept in step with each item's uninstall flag. Both lists, the sort index and the tracking flag
 * survive recreation through the saved-instance bundle. Uninstalling runs as a loop:
 * onUninstallClicked launches a delete for the first selected app, and onActivityResult drops that
 * app and calls onUninstallClicked again.
 */
package com.mitavio.booster.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.mitavio.booster.MainApplication;
import com.mitavio.booster.MainApplication_;
import com.mitavio.booster.R;
import com.mitavio.booster.activities.AppInfoActivity_;
import com.mitavio.booster.activities.MainActivity_;
import com.mitavio.booster.adapters.UnusedAppsAdapter;
import com.mitavio.booster.dialogs.SortModeDialogFragment;
import com.mitavio.booster.tracking.TrackerManager;
import com.mitavio.booster.ui.WonderWidget;
import com.mitavio.booster.unused.UsageAppInfo;
import com.mitavio.booster.unused.events.ProgressEvent;
import com.mitavio.booster.unused.events.ResultEvent;
import com.mitavio.booster.unused.events.StartEvent;
import com.startapp.android.publish.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_unused_apps)
public class UnusedAppsFragment extends BaseFragment implements SortModeDialogFragment.DialogListener, UnusedAppsAdapter.Callbacks {

    /**
     * Request code that lets onActivityResult tell the uninstall screen's result apart from other
     * results.
     */
    private static final int UNINSTALL_CODE = 1;
    private static final String CURRENT_SELECTION = "current_selection";
    private static final String USAGE_APPS = "usage_apps";
    private static final String UNINSTALL_APPS = "uninstall_apps";
    private static final String TRACK_UNINSTALL = "track_uninstall";

    /**
     * Index into the sort_modes string array and into the comparator choice; it is saved and
     * restored with the bundle.
     */
    private int mCurrentSelection = 2;
    /**
     * Null until a scan result or saved state supplies it, so sorting and searching it only happen
     * after one of those.
     */
    private ArrayList<UsageAppInfo> mUsageApps;
    private UnusedAppsAdapter mAdapter;
    /**
     * Apps ticked for removal, in tick order; the head of this list is the next one sent to the
     * uninstall screen.
     */
    private ArrayList<UsageAppInfo> mUninstallApps = new ArrayList<UsageAppInfo>();
    /**
     * True when the next uninstall click should send a tracking event; it is cleared after sending
     * and set again once the selection is used up, so each batch reports once.
     */
    private boolean mTrackUninstall = true;

    @ViewById(R.id.list_view) protected ListView mListView;
    @ViewById(R.id.group_title) protected TextView mGroupTitle;
    @ViewById(R.id.btn_clear) protected ImageButton mBtnClear;
    @ViewById(R.id.counter) protected TextView mCounter;
    @ViewById(R.id.btn_uninstall) protected Button mBtnUninstall;

    @ViewById(R.id.process_view) protected WonderWidget mProcessView;
    @ViewById(R.id.sort_header) protected View mSortHeader;
    @ViewById(R.id.uninstall_footer) protected View mUninstallFooter;
    @ViewById(R.id.header_shadow) protected View mHeaderShadow;
    @ViewById(R.id.footer_shadow) protected View mFooterShadow;

    @Override
    public void onStart() {
        super.onStart();
        // Sticky registration delivers the latest start, progress and result events at once, so a
        // fragment started after the scan finished still gets the app list.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @AfterViews
    protected void initViews() {
        initFonts();
        initWonderWidget();
        updateUninstallFooterState();
        // A list restored from saved state is sorted and shown without waiting for a new result
        // event.
        if (mUsageApps != null) {
            onSortModeSelected(mCurrentSelection);
        }
    }

    void initFonts() {
        MainApplication mainApp = MainApplication_.getInstance();

        mGroupTitle.setTypeface(mainApp.getTypefaceFromAssets("Roboto-Light.ttf"));
        mBtnUninstall.setTypeface(mainApp.getTypefaceFromAssets("Roboto-Light.ttf"));
    }

    void initWonderWidget() {
        mProcessView.setState(1);
        mProcessView.setText("");
    }

    private void updateUninstallFooterState() {
        int items = mUninstallApps.size();
        // With nothing selected, the clear button and counter keep their layout space but are
        // hidden, and the uninstall button is disabled rather than hidden.
        int visibility = items == 0 ? View.INVISIBLE : View.VISIBLE;

        mBtnClear.setVisibility(visibility);
        mCounter.setVisibility(visibility);
        mCounter.setText(String.valueOf(items));

        mBtnUninstall.setEnabled(!mUninstallApps.isEmpty());
    }

    /**
     * Annotated to run on the UI thread; mAdapter always matches the adapter the list shows, which
     * onClearClicked and onActivityResult notify.
     */
    @UiThread
    void updateAdapter(UnusedAppsAdapter adapter) {
        mListView.setAdapter(adapter);
        mAdapter = adapter;
    }

    void updateListView() {
        // Sorts the shared list in place with the comparator for the current mode, then hands the
        // comparator's compare field to a newly built adapter.
        UsageAppInfo.CustomComparator comparator = SortModeDialogFragment.getComparatorInstance(getActivity(), mCurrentSelection);
        Collections.sort(mUsageApps, comparator);

        updateAdapter(new UnusedAppsAdapter(getActivity(), mUsageApps, comparator.getCompareField(), this));
    }

    void showWonderWidget() {
        mProcessView.setVisibility(View.VISIBLE);
        mSortHeader.setVisibility(View.INVISIBLE);
        mListView.setVisibility(View.INVISIBLE);
        mFooterShadow.setVisibility(View.INVISIBLE);
        mHeaderShadow.setVisibility(View.INVISIBLE);
        mUninstallFooter.setVisibility(View.INVISIBLE);
    }

    void hideWonderWidget() {
        // Acts only while the widget is visible, so later sort changes leave the list views alone;
        // GONE rather than INVISIBLE means the widget no longer takes layout space.
        if (mProcessView.getVisibility() == View.VISIBLE) {
            mProcessView.setVisibility(View.GONE);
            mSortHeader.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.VISIBLE);
            mFooterShadow.setVisibility(View.VISIBLE);
            mHeaderShadow.setVisibility(View.VISIBLE);
            mUninstallFooter.setVisibility(View.VISIBLE);
        }
    }

    @Click(R.id.btn_sort_mode)
    protected void onSortModeClicked() {
        SortModeDialogFragment sortModeDialog = new SortModeDialogFragment();
        sortModeDialog.setListener(this);
        // The dialog opens with the current mode checked and reports the pick through
        // onSortModeSelected.
        sortModeDialog.setSelection(mCurrentSelection);

        sortModeDialog.show(getActivity().getSupportFragmentManager(), "sort_mode");
    }

    @Click(R.id.btn_clear)
    protected void onClearClicked() {
        // Flags live on the same objects the adapter was given, so each one is reset before the
        // list is emptied and the adapter refreshed.
        for (UsageAppInfo appInfo : mUninstallApps) {
            appInfo.setUninstallFlag(false);
        }

        mUninstallApps.clear();
        mAdapter.notifyDataSetChanged();
        updateUninstallFooterState();
    }

    @Click(R.id.btn_uninstall)
    void onUninstallClicked() {
        // The empty branch is reached when onActivityResult calls back after the last selected app
        // has been handled; tracking is then re-armed and the activity is asked for an
        // interstitial ad.
        if (!mUninstallApps.isEmpty()) {
            if (mTrackUninstall) {
                ArrayList<String> packageNames = new ArrayList<String>();
                for (UsageAppInfo appInfo : mUninstallApps) {
                    packageNames.add(appInfo.getPackageName());
                }

                HashMap<String, String> params = new HashMap<String, String>();
                // All selected package names go into one event as a single JSON array string, e.g.
                // ["a.b","c.d"].
                params.put("package_names", new Gson().toJson(packageNames));

                TrackerManager.trackEvent(getActivity(), "unused_apps", "click_uninstall", params);
                mTrackUninstall = false;
            }

            // Only the first selected app is sent here; the rest follow one by one from
            // onActivityResult.
            UsageAppInfo appInfo = mUninstallApps.get(0);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DELETE);
            intent.setData(Uri.fromParts("package", appInfo.getPackageName(), null));
            startActivityForResult(intent, UNINSTALL_CODE);
        } else {
            mTrackUninstall = true;
            MainActivity_ mainActivity = (MainActivity_) getActivity();
            if (mainActivity != null) {
                mainActivity.showAd("unused_fragment_interstitial", 2, 3000L, this);
            }
        }
    }

    @Override
    public void onActivateChange(boolean active) {
    }

    @UiThread
    @Override
    public void onSortModeSelected(int sortMode) {
        // Skipped when detached, since both the resources and the comparator need the activity.
        if (getActivity() != null) {
            // sortMode must be a valid index into sort_modes, or the array access throws
            // ArrayIndexOutOfBoundsException.
            mGroupTitle.setText(getResources().getStringArray(R.array.sort_modes)[sortMode]);
            mCurrentSelection = sortMode;
            updateListView();
            hideWonderWidget();
        }
    }

    @Override
    public void onUninstallStateChanged(UsageAppInfo appInfo, boolean uninstall) {
        if (uninstall) {
            // The contains check keeps an app from being queued twice if the same tick is reported
            // again.
            if (!mUninstallApps.contains(appInfo)) {
                mUninstallApps.add(appInfo);
            }
        } else {
            mUninstallApps.remove(appInfo);
        }

        updateUninstallFooterState();
    }

    @Override
    public void onMoreInfoClicked(UsageAppInfo appInfo) {
        Intent intent = AppInfoActivity_.intent(this).mUsageAppInfo(appInfo).get();
        startActivity(intent);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("package_name", appInfo.getPackageName());
        TrackerManager.trackEvent(getActivity(), "unused_apps", "click_appInfo", params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == UNINSTALL_CODE) {
            if (!mUninstallApps.isEmpty()) {
                UsageAppInfo appInfo = mUninstallApps.get(0);

                // The result code is not read; whether the package still exists decides the
                // outcome, so a cancelled dialog just unticks the app.
                if (!isInstalled(appInfo.getPackageName())) {
                    mUsageApps.remove(appInfo);
                    updateListView();
                } else {
                    appInfo.setUninstallFlag(false);
                }

                // Removed from the selection in both cases so the loop moves on; otherwise the
                // same app would be offered again each round.
                mUninstallApps.remove(appInfo);

                // Continue with the next selected app, if any
                onUninstallClicked();
            }

            updateUninstallFooterState();
            // mAdapter stays null until a list has been built, so a result arriving before then
            // only updates the footer.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Asks the package manager for the app: NameNotFoundException means not installed, and a
     * normal return means installed. It needs an attached activity.
     */
    private boolean isInstalled(String packageName) {
        boolean result = false;

        try {
            PackageManager packageManager = getActivity().getPackageManager();
            packageManager.getApplicationInfo(packageName, 0);
            result = true;
        } catch (PackageManager.NameNotFoundException e) {
            // Ignore exception
        }

        return result;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(CURRENT_SELECTION, mCurrentSelection);
        outState.putParcelableArrayList(USAGE_APPS, mUsageApps);
        outState.putParcelableArrayList(UNINSTALL_APPS, mUninstallApps);
        outState.putBoolean(TRACK_UNINSTALL, mTrackUninstall);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Restored selection entries are swapped for the matching objects in the restored app
        // list, found by package name, and flagged again; entries whose package is absent are
        // dropped.
        if (savedInstanceState != null) {
            mCurrentSelection = savedInstanceState.getInt(CURRENT_SELECTION);
            mUsageApps = savedInstanceState.getParcelableArrayList(USAGE_APPS);

            ArrayList<UsageAppInfo> uninstallApps = savedInstanceState.getParcelableArrayList(UNINSTALL_APPS);
            mUninstallApps = new ArrayList<UsageAppInfo>();
            for (UsageAppInfo appInfo : uninstallApps) {
                UsageAppInfo currentAppInfo = findAppInfo(appInfo.getPackageName());

                if (currentAppInfo != null) {
                    mUninstallApps.add(currentAppInfo);
                    currentAppInfo.setUninstallFlag(true);
                }
            }

            mTrackUninstall = savedInstanceState.getBoolean(TRACK_UNINSTALL);
        }

        return view;
    }

    /**
     * Linear search by package name that stops at the first match; returns null when nothing
     * matches, including on an empty list.
     */
    private UsageAppInfo findAppInfo(String packageName) {
        UsageAppInfo result = null;

        int idx = 0;
        while (idx < mUsageApps.size() && result == null) {
            UsageAppInfo current = mUsageApps.get(idx);
            if (current.getPackageName().equals(packageName)) {
                result = current;
            }

            ++idx;
        }

        return result;
    }

    public void onEventMainThread(StartEvent event) {
        showWonderWidget();
    }

    public void onEventMainThread(ProgressEvent event) {
        // Passes the event's percentage straight to the progress widget.
        mProcessView.setProgressFactor(event.getPercentage());
    }

    public void onEventMainThread(ResultEvent event) {
        // A fresh list is built so system apps and packages removed since the scan are left out;
        // each kept app is unflagged because a redelivered sticky result may still carry earlier
        // flags.
        mUsageApps = new ArrayList<UsageAppInfo>();

        ArrayList<UsageAppInfo> appInfos = event.getUsageAppInfos();
        for (UsageAppInfo appInfo : appInfos) {
            if (!appInfo.isSystem() && isInstalled(appInfo.getPackageName())) {
                appInfo.setUninstallFlag(false);
                mUsageApps.add(appInfo);
            }
        }

        // The old selection is mapped onto the new objects by package name; unlike the restore in
        // onCreateView, an app not found is kept as its old object and still counts in the footer.
        ArrayList<UsageAppInfo> uninstallApps = mUninstallApps;
        mUninstallApps = new ArrayList<UsageAppInfo>();
        for (UsageAppInfo appInfo : uninstallApps) {
            UsageAppInfo currentAppInfo = findAppInfo(appInfo.getPackageName());
            if (currentAppInfo != null) {
                currentAppInfo.setUninstallFlag(true);
                mUninstallApps.add(currentAppInfo);
            } else {
                mUninstallApps.add(appInfo);
            }
        }
        updateUninstallFooterState();

        // Sorting, rebuilding the adapter and hiding the progress widget all go through the
        // sort-mode path with the current mode.
        onSortModeSelected(mCurrentSelection);
    }
}
