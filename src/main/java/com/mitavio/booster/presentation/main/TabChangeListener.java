/*
 * Reacts to a ViewPager switching pages. Each selected page is looked up in the tab list by
 * position, an analytics event carrying the tab's title is sent, and the tab's fragment is asked
 * to refresh if it implements Refreshable. The scroll callbacks are left empty.
 */
package com.mitavio.booster.presentation.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.mitavio.booster.presentation.main.adapter.TabItem;
import com.mitavio.booster.presentation.main.fragments.Refreshable;
import com.lordavio.analytics.Analytics;

import java.util.List;
import java.util.Map;

public class TabChangeListener implements ViewPager.OnPageChangeListener {

    private final List<TabItem> tabs;
    private final Context context;

    public TabChangeListener(Context context, List<TabItem> tabs) {
        this.context = context;
        this.tabs = tabs;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // The position indexes the list given at construction, so that list must hold the tabs in
        // the pager's order. A shorter list throws IndexOutOfBoundsException.
        TabItem tabItem = tabs.get(position);
        Map<String, Object> params = new android.support.v4.util.ArrayMap<>();
        params.put("tab", tabItem.getTitle());
        Analytics.trackEventWithParams(context, "app", "main_tab_switch", params);
        notifyTabSelected(tabItem);
    }

    private void notifyTabSelected(TabItem tabItem) {
        Fragment fragment = tabItem.getFragment();
        // A null fragment fails the instanceof test and is skipped.
        if (fragment instanceof Refreshable) {
            ((Refreshable) fragment).refresh();
        }
    }
}
