/*
 * Pairs a tab title with a fragment built once, at construction, from the given class through its
 * public no-argument constructor, with the bundle set as its arguments.
 */
package com.mitavio.booster.presentation.main.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class TabItem {

    public final String title;
    public final Fragment fragment;

    public TabItem(String title, Class<? extends Fragment> fragmentClass, Bundle arguments) {
        this.title = title;
        this.fragment = createFragment(fragmentClass, arguments);
    }

    private Fragment createFragment(Class<? extends Fragment> fragmentClass, Bundle arguments) {
        // If instantiation fails, the error is printed and getFragment returns null. If only
        // setArguments throws, the fragment is returned without those arguments.
        Fragment fragment = null;
        try {
            fragment = fragmentClass.newInstance();
            fragment.setArguments(arguments);
        } catch (InstantiationException | IllegalAccessException | IllegalStateException e) {
            e.printStackTrace();
        }
        return fragment;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
