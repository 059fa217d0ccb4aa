/*
 * Serves the three pages of the home tutorial to a ViewPager. Each page is a tutorial page
 * fragment built with its own title and message string ids. Pages are returned from a fixed array,
 * so the count is always three.
 */
package com.mitavio.booster.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mitavio.booster.R;
import com.mitavio.booster.fragments.home.HomeTutorialPageFragment_;

public class HomeTutorialPagerAdapter extends FragmentPagerAdapter {

    /**
     * Built while the adapter is constructed, so each adapter instance owns its own three
     * fragments, created before the pager asks for them.
     */
    Fragment fragments[] = new Fragment[] {
            HomeTutorialPageFragment_.builder()
                    .titleId(R.string.home_tutorial_page1_title)
                    .messageId(R.string.home_tutorial_page1_message)
                    .build(),
            HomeTutorialPageFragment_.builder()
                    .titleId(R.string.home_tutorial_page2_title)
                    .messageId(R.string.home_tutorial_page2_message)
                    .build(),
            HomeTutorialPageFragment_.builder()
                    .titleId(R.string.home_tutorial_page3_title)
                    .messageId(R.string.home_tutorial_page3_message)
                    .build()
    };

    public HomeTutorialPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // No bounds check: positions outside 0 to 2 throw ArrayIndexOutOfBoundsException.
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
