/*
 * Serves a FragmentPagerAdapter from a list of TabItems, returning each tab's ready-built fragment
 * and its title by position.
 */
package com.mitavio.booster.presentation.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabsPagerAdapter extends FragmentPagerAdapter {

    private final List<TabItem> tabs = new ArrayList<>();

    public TabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTabs(List<TabItem> tabs) {
        // Copies the tabs so later edits to the caller's list do not reach the pager; no change
        // notification is sent here.
        this.tabs.clear();
        this.tabs.addAll(tabs);
    }

    @Override
    public Fragment getItem(int i) {
        // FragmentPagerAdapter calls this only for positions it holds no fragment for, so the
        // fragment made in TabItem is the one shown.
        return tabs.get(i).getFragment();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getTabTitle(position);
    }

    // Every item is reported as gone so the pager rebuilds its pages
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    public String getTabTitle(int position) {
        return tabs.get(position).getTitle();
    }
}
