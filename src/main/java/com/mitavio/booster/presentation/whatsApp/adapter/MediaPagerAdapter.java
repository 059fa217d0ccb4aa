/*
 * Feeds a view pager one fragment per MediaFileGrid, choosing a video page or an image page from
 * the file's media type. Each fragment gets the item itself under EXTRA_MEDIA_ITEM, and under
 * EXTRA_CHECKED whether its identifier is in checkedPaths. A page therefore starts with the
 * selection state known when it was created.
 */
package com.mitavio.booster.presentation.whatsApp.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.mitavio.booster.presentation.whatsApp.fragments.ImagePageFragment;
import com.mitavio.booster.presentation.whatsApp.fragments.VideoPageFragment;
import com.mitavio.booster.util.MediaTypes;

import java.util.List;

public class MediaPagerAdapter extends FragmentStatePagerAdapter {

    private final List<MediaFileGrid> grids;
    private final List<String> checkedPaths;

    public MediaPagerAdapter(FragmentManager fm, List<MediaFileGrid> grids,
                             List<String> checkedPaths) {
        super(fm);
        // The lists are stored without copying, so later changes by the caller show in getCount
        // and in pages created afterwards.
        this.grids = grids;
        this.checkedPaths = checkedPaths;
    }

    @Override
    public int getCount() {
        return grids.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        MediaFileGrid mediaFileGrid = grids.get(position);
        int type = MediaTypes.getMediaType(mediaFileGrid.identifier());
        // 2 marks a video
        if (type == 2) {
            fragment = new VideoPageFragment();
        } else {
            fragment = new ImagePageFragment();
        }
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_MEDIA_ITEM", mediaFileGrid);
        // contains uses String equality on identifiers, and a page already created keeps the flag
        // it was given.
        args.putBoolean("EXTRA_CHECKED", checkedPaths.contains(mediaFileGrid.identifier()));
        fragment.setArguments(args);
        return fragment;
    }
}
