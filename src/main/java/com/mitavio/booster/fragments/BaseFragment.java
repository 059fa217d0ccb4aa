/*
 * Requires each subclass to handle being marked active or inactive by its host.
 */
package com.mitavio.booster.fragments;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {
    public abstract void onActivateChange(boolean active);
}
