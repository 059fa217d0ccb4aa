/*
 * Serves as the base for dashboard section fragments. It holds an optional click callback and
 * defers content loading through initContent until the fragment's enter animation has ended. It
 * also offers helpers that swap in animated child fragments and pick a sector color from a factor.
 */
package com.mitavio.booster.fragments.dashboard;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.mitavio.booster.R;

public abstract class DashboardSectionFragment extends Fragment {

    public static final String SECTION_TITLE_TYPEFACE = "RobotoCondensed-Light.ttf";

    public interface Callback {
        void onSectionClicked();
    }

    /**
     * Package-visible so subclass click handlers can read it; it stays null until setCallback, so
     * callers must check it first.
     */
    Callback mCallback;

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    protected abstract void initContent();

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim = super.onCreateAnimation(transit, enter, nextAnim);
        Context context = getActivity();
        // When the fragment machinery returns no Animation but a resource id was given, the
        // animation is loaded here so a listener can be attached. If there is no animation at all,
        // initContent is never triggered from this method.
        if (context != null && anim == null && nextAnim != 0) {
            anim = AnimationUtils.loadAnimation(context, nextAnim);
        }
        if (enter && anim != null) {
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    initContent();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        return anim;
    }

    /**
     * commitAllowingStateLoss lets this run from event callbacks after state has been saved
     * without throwing, though the swap may not survive a state restore. A null activity makes the
     * call a no-op.
     */
    void replaceFragment(final FragmentActivity activity, Fragment fragment, int resourceId) {
        FragmentManager fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in_down_up, R.anim.fade_out_down_up);
            transaction.replace(resourceId, fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Only a factor of exactly 100 yields the ok color; 99.9 or 100.1 both give the emergency
     * color.
     */
    int getSectorColor(float factor) {
        return factor != 100 ? getResources().getColor(R.color.emergency_sector) : getResources().getColor(R.color.ok_sector);
    }
};
