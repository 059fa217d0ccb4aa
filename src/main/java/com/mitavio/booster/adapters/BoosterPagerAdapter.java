/*
 * Supplies the main pager's pages from a list of fragment classes and matching title resources,
 * chosen once at creation. newInstance picks five pages, or six with a special-offer page when the
 * application says to show it, and logs which layout was used. getItem creates each page on first
 * request and caches it by position. As the pager's page-change listener, the adapter tells the
 * previously active page it is inactive and the new one it is active, then logs the selected page.
 */
package com.mitavio.booster.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.mitavio.booster.MainApplication;
import com.mitavio.booster.MainApplication_;
import com.mitavio.booster.R;
import com.mitavio.booster.fragments.AppDiscoveryFragment_;
import com.mitavio.booster.fragments.BaseFragment;
import com.mitavio.booster.fragments.DashboardFragment_;
import com.mitavio.booster.fragments.PerformanceFragment_;
import com.mitavio.booster.fragments.RAMCleanerFragment_;
import com.mitavio.booster.fragments.SpecialOfferFragment_;
import com.mitavio.booster.fragments.UnusedAppsFragment_;
import com.mitavio.booster.tracking.TrackerManager;

import java.util.HashMap;

public class BoosterPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

    /**
     * These ids are indices into both mClasses and mTitles. PAGE_PROMO_ID is a valid position only
     * in the six-page layout.
     */
    public static final int PAGE_DASHBOARD_ID = 0;
    public static final int PAGE_PERFORMANCE_ID = 1;
    public static final int PAGE_MEMORY_ID = 2;
    public static final int PAGE_UNUSED_APPS_ID = 3;
    public static final int PAGE_APP_DISCOVERY_ID = 4;
    public static final int PAGE_PROMO_ID = 5;

    /**
     * Page last reported as active through onActivateChange(true); it is deactivated on the next
     * selection.
     */
    private BaseFragment mActiveFragment = null;

    private final int[] mTitles;
    private final Class<?>[] mClasses;
    /**
     * Pages created by getItem, keyed by position, so each position is instantiated once per
     * adapter.
     */
    private final HashMap<Integer, BaseFragment> mFragments;
    private final Context mContext;

    /**
     * The two branches fill positions 0 to 4 identically; only the special-offer branch adds
     * position 5. getCount therefore returns 6 or 5.
     */
    public static BoosterPagerAdapter newInstance(Context context, FragmentManager fm) {
        final MainApplication application = MainApplication_.getInstance();
        Class<?> classes[];
        int titles[];
        if (application.showSpecialOffer()) {
            classes = new Class[6];
            titles = new int[6];

            classes[PAGE_DASHBOARD_ID] = DashboardFragment_.class;
            classes[PAGE_PERFORMANCE_ID] = PerformanceFragment_.class;
            classes[PAGE_MEMORY_ID] = RAMCleanerFragment_.class;
            classes[PAGE_UNUSED_APPS_ID] = UnusedAppsFragment_.class;
            classes[PAGE_APP_DISCOVERY_ID] = AppDiscoveryFragment_.class;
            classes[PAGE_PROMO_ID] = SpecialOfferFragment_.class;

            titles[PAGE_DASHBOARD_ID] = R.string.page_dashboard;
            titles[PAGE_PERFORMANCE_ID] = R.string.page_performance;
            titles[PAGE_MEMORY_ID] = R.string.page_ram;
            titles[PAGE_UNUSED_APPS_ID] = R.string.page_unused_apps;
            titles[PAGE_APP_DISCOVERY_ID] = R.string.page_app_discovery;
            titles[PAGE_PROMO_ID] = R.string.page_special_offer;

            TrackerManager.trackEvent(context, "action_bar", "show_specialOffer");
        } else {
            classes = new Class[5];
            titles = new int[5];

            classes[PAGE_DASHBOARD_ID] = DashboardFragment_.class;
            classes[PAGE_PERFORMANCE_ID] = PerformanceFragment_.class;
            classes[PAGE_MEMORY_ID] = RAMCleanerFragment_.class;
            classes[PAGE_UNUSED_APPS_ID] = UnusedAppsFragment_.class;
            classes[PAGE_APP_DISCOVERY_ID] = AppDiscoveryFragment_.class;

            titles[PAGE_DASHBOARD_ID] = R.string.page_dashboard;
            titles[PAGE_PERFORMANCE_ID] = R.string.page_performance;
            titles[PAGE_MEMORY_ID] = R.string.page_ram;
            titles[PAGE_UNUSED_APPS_ID] = R.string.page_unused_apps;
            titles[PAGE_APP_DISCOVERY_ID] = R.string.page_app_discovery;

            TrackerManager.trackEvent(context, "action_bar", "show_promoApps");
        }
        return new BoosterPagerAdapter(context, fm, classes, titles);
    }

    private BoosterPagerAdapter(Context context, FragmentManager fm, Class<?> classes[], int [] titles) {
        super(fm);
        mContext = context;
        mClasses = classes;
        mTitles = titles;
        mFragments = new HashMap<>();
    }

    /**
     * The page name is the simple name of the page's class, for example "DashboardFragment_" at
     * position 0.
     */
    void trackActivePage(int position) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("page_name", mClasses[position].getSimpleName());
        TrackerManager.trackEvent(mContext, "app", "activate_page", params);
    }

    /**
     * On a cache miss, the fragment is built reflectively through the class's no-argument
     * constructor and stored. If reflection throws, the trace is printed, nothing is cached, and
     * null is returned.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = mFragments.get(position);
        if (fragment == null) {
            try {
                Class<?> aClass = mClasses[position];
                aClass.newInstance();
                fragment = (Fragment) aClass.newInstance();
                // The cast requires every class in mClasses to extend BaseFragment; any other type
                // throws ClassCastException here.
                mFragments.put(position, (BaseFragment) fragment);
            } catch (InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return  fragment;
    }

    @Override
    public int getCount() {
        return mClasses.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from the same position index as the classes, so both arrays must stay
        // aligned.
        return mContext.getResources().getString(mTitles[position]);
    }

    // ViewPager.OnPageChangeListener
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * The newly active page is looked up only in the cache; if getItem has not created it yet, no
     * page is notified, but the selection is still tracked.
     */
    @Override
    public void onPageSelected(int position) {
        if (mActiveFragment != null) {
            mActiveFragment.onActivateChange(false);
        }
        mActiveFragment = mFragments.get(position);
        if (mActiveFragment != null) {
            mActiveFragment.onActivateChange(true);
        }
        trackActivePage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
