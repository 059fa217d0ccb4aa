/*
 * Builds a dashboard of three section fragments, added one by one to a shared container with a
 * grow animation, each passing its clicks on to the host's Callbacks. Pull to refresh fades the
 * sections out from last to first with staggered delays, and removing the last one rebuilds the
 * dashboard from scratch. The build loop runs on a background thread that sleeps between sections,
 * while every fragment transaction is posted to the UI thread. mFragments holds the sections now
 * shown and drives both the reverse removal and the rebuild.
 */
package com.mitavio.booster.fragments;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.baoyz.widget.PullRefreshLayout;
import com.mitavio.booster.MainApplication;
import com.mitavio.booster.R;
import com.mitavio.booster.fragments.dashboard.DashboardAppFragment_;
import com.mitavio.booster.fragments.dashboard.DashboardCacheFragment_;
import com.mitavio.booster.fragments.dashboard.DashboardMemoryFragment_;
import com.mitavio.booster.fragments.dashboard.DashboardSectionFragment;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.api.builder.FragmentBuilder;

@EFragment(R.layout.fragment_dashboard)
public class DashboardFragment extends BaseFragment {

    public interface Callbacks {
        void onCacheSectionClicked();

        void onMemorySectionClicked();

        void onUnusedAppsSectionClicked();
    }

    private static final String SECTION_TITLE_TYPEFACE = "RobotoCondensed-Light.ttf";
    private static final String SECTION_ID = "section";
    /**
     * Sections in the order they were added; it changes only in addFragment and removeFragment,
     * which both run on the UI thread.
     */
    private final ArrayList<DashboardSectionFragment> mFragments = new ArrayList<DashboardSectionFragment>();
    @App
    protected MainApplication mMainApp;
    @ViewById(R.id.swipe_refresh_layout)
    protected PullRefreshLayout mRefreshLayout;
    @ViewById(R.id.pull_container)
    protected View mPullContainer;
    @ViewById(R.id.pull_literal)
    protected TextView mPullLiteral;
    /**
     * Builder i pairs with callback i in mSectionCallbacks and with tag "section" + i, so both
     * arrays must keep the same length and order.
     */
    private final FragmentBuilder[] mSectionBuilders = {
            DashboardCacheFragment_.builder(),
            DashboardMemoryFragment_.builder(),
            DashboardAppFragment_.builder()};
    /**
     * Each callback reads mCallbacks at click time, so sections built before setCallbacks is
     * called still reach the host once it is set.
     */
    private final DashboardSectionFragment.Callback[] mSectionCallbacks = {
            new DashboardSectionFragment.Callback() {
                @Override
                public void onSectionClicked() {
                    if (mCallbacks != null)
                        mCallbacks.onCacheSectionClicked();
                }
            },
            new DashboardSectionFragment.Callback() {
                @Override
                public void onSectionClicked() {
                    if (mCallbacks != null)
                        mCallbacks.onMemorySectionClicked();
                }
            },
            new DashboardSectionFragment.Callback() {
                @Override
                public void onSectionClicked() {
                    if (mCallbacks != null)
                        mCallbacks.onUnusedAppsSectionClicked();
                }
            }
    };

    private Callbacks mCallbacks;

    public DashboardFragment() {
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    @Override
    public void onActivateChange(boolean active) {
    }

    @AfterViews
    protected void initViews() {
        initRefreshLayout();
        initDashboard();
    }

    /**
     * Init pull-to-refresh layout and listeners
     */
    void initRefreshLayout() {
        Context context = getActivity();
        if (context != null) {
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.show_and_hide);
            mPullContainer.startAnimation(anim);
            mPullLiteral.setTypeface(mMainApp.getTypefaceFromAssets(SECTION_TITLE_TYPEFACE));
            mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The refresh spinner stops at once, while the fade-outs and the rebuild run
                    // on their own timers.
                    removeFragments();
                    mRefreshLayout.setRefreshing(false);
                }
            });
        }
    }

    /**
     * Animate and init all sections one after the other in a background thread
     */
    @Background(delay = 200)
    void initDashboard() {
        // Runs on a background thread 200 ms after the call. The removal of old tagged sections is
        // posted to the UI thread before any add, so it commits first.
        int nSections = mSectionBuilders.length;
        removeFragmentsByTag();
        for (int idx = 0; idx < nSections; idx++) {
            DashboardSectionFragment fragment = (DashboardSectionFragment) mSectionBuilders[idx].build();
            fragment.setCallback(mSectionCallbacks[idx]);
            addFragment(fragment, SECTION_ID + idx);
            try {
                // With this 300 ms pause, sections are posted at about 200, 500 and 800 ms after
                // initDashboard is called; an interrupt only cuts the pause short.
                Thread.sleep(300);
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Add a fragment to the container with a transition animation
     */
    @UiThread
    void addFragment(DashboardSectionFragment fragment, String id) {
        // A null fragment or a detached host skips the add, and then mFragments does not grow.
        if (fragment != null) {
            FragmentActivity parent = getActivity();
            FragmentManager fragmentManager = (parent != null) ? parent.getSupportFragmentManager() : null;

            if (fragmentManager != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.fade_in_and_grow, 0);
                fragmentTransaction.add(R.id.section_container, fragment, id);
                // Allowing state loss lets the add go through even after the activity has saved
                // its state, but that change is then not part of the saved state.
                fragmentTransaction.commitAllowingStateLoss();
                mFragments.add(fragment);
            }
        }
    }

    /**
     * Removes sections from last to first, each fade starting 200 ms after the one before: with
     * three sections the offsets are 0, 200 and 400 ms. When the list is empty nothing is removed
     * and no rebuild starts.
     */
    void removeFragments() {
        long delay = 0;
        for (int idx = mFragments.size() - 1; idx >= 0; idx--) {
            removeFragment(mFragments.get(idx), delay);
            delay += 200;
        }
    }

    /**
     * Finds sections by their tags section0 to section2 in the fragment manager, so it also
     * removes ones that mFragments does not hold; the transaction is committed even if none were
     * found.
     */
    @UiThread
    void removeFragmentsByTag() {
        FragmentActivity parent = getActivity();
        if (parent == null) {
            return;
        }
        FragmentManager fragmentManager = parent.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        for (int idx = 0; idx < mSectionBuilders.length; idx++) {
            String id = SECTION_ID + idx;
            Fragment fragment = fragmentManager.findFragmentByTag(id);
            if (fragment != null) {
                fragmentTransaction.remove(fragment);
            }
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Remove a fragment from the container with a transition animation
     */
    @UiThread
    void removeFragment(final Fragment fragment, long delay) {
        // The fragment is removed only when its fade-out ends, start offset included, so the delay
        // spaces out the visible removals; nothing happens if the host is detached.
        final FragmentActivity parent = getActivity();
        if (parent != null) {
            Animation anim = AnimationUtils.loadAnimation(parent, R.anim.fade_out_and_stretch);
            anim.setStartOffset(delay);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    FragmentManager fragmentManager = parent.getSupportFragmentManager();
                    if (fragmentManager != null) {
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.remove(fragment);
                        fragmentTransaction.commitAllowingStateLoss();
                        // The removal that empties mFragments starts initDashboard, so the refresh
                        // ends with the sections built again.
                        mFragments.remove(fragment);
                        if (mFragments.isEmpty()) {
                            initDashboard();
                        }
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            View view = fragment.getView();
            // With no view, no animation runs, so the fragment is removed at once.
            if (view != null) {
                view.startAnimation(anim);
            } else {
                FragmentTransaction fragmentTransaction = parent.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.remove(fragment);
                fragmentTransaction.commitAllowingStateLoss();
                mFragments.remove(fragment);
                if (mFragments.isEmpty()) {
                    initDashboard();
                }
            }
        }
    }
}
