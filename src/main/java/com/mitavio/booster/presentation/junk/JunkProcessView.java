/*
 * Custom progress view that shows four checklist rows (cache, duplicated files, APK files, junk
 * files), each a CheckableImageView bullet plus a label, and marks them through helpers inherited
 * from ProgressView. Rows are addressed by a fixed index from 0 to 3, used by bulletAt and
 * labelAt. The cache row at index 0 is hidden on Android M and later. Callers either mark all
 * visible rows at once with animateItems or step through them with setItemState and
 * fillBulletsUpTo.
 */
package com.mitavio.booster.presentation.junk;

import android.content.Context;
import android.os.Build;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.booster.R;
import com.mitavio.booster.presentation.progress.ProgressView;
import com.mitavio.booster.ui.CheckableImageView;

public class JunkProcessView extends ProgressView {

    @BindView(R.id.tv_title) TextView tvTitle;

    @BindView(R.id.process_cache) LinearLayout llProcessCache;
    @BindView(R.id.bullet_cache) CheckableImageView ivBulletCache;
    @BindView(R.id.bullet_duplicated_files) CheckableImageView ivBulletDuplicatedFiles;
    @BindView(R.id.bullet_junk_files) CheckableImageView ivBulletJunkFiles;
    @BindView(R.id.bullet_apk_files) CheckableImageView ivBulletApkFiles;

    @BindView(R.id.tv_cache) TextView tvCache;
    @BindView(R.id.tv_duplicated_files) TextView tvDuplicatedFiles;
    @BindView(R.id.tv_junk_files) TextView tvJunkFiles;
    @BindView(R.id.tv_apk_files) TextView tvApkFiles;

    public JunkProcessView(Context context) {
        super(context);
    }

    public JunkProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JunkProcessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This is the hook the superclass calls; the layout must be inflated before ButterKnife.bind,
     * because binding looks up the child views that inflation just added.
     */
    @Override protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.junk_process_view, this, true);
        ButterKnife.bind(this);

        // On M and later the cache row is removed from the layout, and showItems, animateItems and
        // setFirstItemState skip it in the same way.
        if (!isPreMarshmallow()) {
            llProcessCache.setVisibility(GONE);
        }
    }

    @Override
    public void setTitle(@StringRes int resId) {
        tvTitle.setText(resId);
    }

    /**
     * Puts every visible row into its default look with no delay; the order duplicated, APK, junk
     * matches indices 1, 2, 3.
     */
    public void showItems() {
        if (isPreMarshmallow()) {
            showDefault(ivBulletCache, tvCache);
        }
        showDefault(ivBulletDuplicatedFiles, tvDuplicatedFiles);
        showDefault(ivBulletApkFiles, tvApkFiles);
        showDefault(ivBulletJunkFiles, tvJunkFiles);
    }

    /**
     * Staggers the checks 100 ms apart. Before M the delays are 0, 100, 200 and 300 ms for cache,
     * duplicated, APK and junk; from M on the cache row is skipped and they are 0, 100 and 200 ms.
     */
    public void animateItems() {
        long delay = 0;

        if (isPreMarshmallow()) {
            showCheckedDelayed(ivBulletCache, tvCache, delay);
            delay += 100;
        }
        showCheckedDelayed(ivBulletDuplicatedFiles, tvDuplicatedFiles, delay);
        delay += 100;
        showCheckedDelayed(ivBulletApkFiles, tvApkFiles, delay);
        delay += 100;
        showCheckedDelayed(ivBulletJunkFiles, tvJunkFiles, delay);
    }

    /**
     * Checks at once every row whose index is below the given one. For index 3 the cache,
     * duplicated and APK rows are checked and the junk row is left; rows that are already checked
     * are not shown again.
     */
    public void fillBulletsUpTo(int index) {
        if (index > 0 && !ivBulletCache.isChecked()) {
             showCheckedDelayed(ivBulletCache, tvCache, 0);
        }
        if (index > 1 && !ivBulletDuplicatedFiles.isChecked()) {
            showCheckedDelayed(ivBulletDuplicatedFiles, tvDuplicatedFiles, 0);
        }
        if (index > 2 && !ivBulletApkFiles.isChecked()) {
            showCheckedDelayed(ivBulletApkFiles, tvApkFiles, 0);
        }
        if (index > 3 && !ivBulletJunkFiles.isChecked()) {
            showCheckedDelayed(ivBulletJunkFiles, tvJunkFiles, 0);
        }
    }

    @Override public void setFirstItemState(int state) {
        // The cache item is only shown before Marshmallow
        int pos = isPreMarshmallow() ? 0 : 1;
        setItemState(pos, state);
    }

    /**
     * Indices outside 0..3 give null from both lookups, and the call then does nothing.
     */
    public void setItemState(int itemIndex, int state) {
        CheckableImageView bullet = bulletAt(itemIndex);
        TextView label = labelAt(itemIndex);
        if (bullet != null && label != null) {
            showState(bullet, label, state);
        }
    }

    /**
     * Index 3, the junk row, counts as last on every Android version.
     */
    public boolean isLastItem(int index) {
        return index == 3;
    }

    private CheckableImageView bulletAt(int i) {
        CheckableImageView view = null;
        switch (i) {
            case 0: view = ivBulletCache; break;
            case 1: view = ivBulletDuplicatedFiles; break;
            case 2: view = ivBulletApkFiles; break;
            case 3: view = ivBulletJunkFiles; break;
        }
        return view;
    }
    
    private TextView labelAt(int i) {
        TextView label = null;
        switch (i) {
            case 0: label = tvCache; break;
            case 1: label = tvDuplicatedFiles; break;
            case 2: label = tvApkFiles; break;
            case 3: label = tvJunkFiles; break;
        }
        return label;
    }

    private boolean isPreMarshmallow() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }
}
