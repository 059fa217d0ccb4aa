/*
 * Shows a titled progress list with two rows, apps and then memory, each made of a checkable
 * bullet and a label. Rows are addressed by index 0 for apps and 1 for memory; any other index
 * maps to no views, so setItemState ignores it. init inflates the layout into this view and binds
 * the fields, which every other method needs. The per-row visuals go through showDefault,
 * showCheckedDelayed and showState, inherited from ProgressView.
 */
package com.mitavio.booster.presentation.memory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.booster.R;
import com.mitavio.booster.presentation.progress.ProgressView;
import com.mitavio.booster.ui.CheckableImageView;

public class MemoryProcessView extends ProgressView {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.bullet_apps)
    CheckableImageView ivBulletApps;

    @BindView(R.id.bullet_memory)
    CheckableImageView ivBulletMemory;

    @BindView(R.id.tv_apps)
    TextView tvApps;

    @BindView(R.id.tv_memory)
    TextView tvMemory;

    public MemoryProcessView(Context context) {
        super(context);
    }

    public MemoryProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MemoryProcessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        // With attachToRoot true the layout's views become children of this view, so
        // ButterKnife.bind finds the bound ids inside it.
        LayoutInflater.from(getContext()).inflate(R.layout.memory_process_view, this, true);
        ButterKnife.bind(this);
    }

    @Override
    public void setTitle(int titleId) {
        tvTitle.setText(titleId);
    }

    public void resetItems() {
        showDefault(ivBulletApps, tvApps);
        showDefault(ivBulletMemory, tvMemory);
    }

    public void animateItems() {
        // The apps row starts at 0 ms and the memory row at 100 ms, staggering the two check
        // animations.
        long delayMillis = 0;
        showCheckedDelayed(ivBulletApps, tvApps, delayMillis);
        showCheckedDelayed(ivBulletMemory, tvMemory, delayMillis += 100);
    }

    public void showCheckedItems(int current) {
        // current counts the finished rows: 1 checks apps, 2 or more checks both rows, and 0 or
        // below checks none. A bullet that is already checked keeps its image.
        if (current > 0 && !ivBulletApps.isChecked()) {
            ivBulletApps.setImageResource(R.drawable.avd_process_checked);
            tvApps.setAlpha(1f);
        }
        if (current > 1 && !ivBulletMemory.isChecked()) {
            ivBulletMemory.setImageResource(R.drawable.avd_process_checked);
            tvMemory.setAlpha(1f);
        }
    }

    @Override
    public void setFirstItemState(int state) {
        // Sends the base class's first-item call to index 0, the apps row.
        setItemState(0, state);
    }

    public void setItemState(int position, int state) {
        CheckableImageView bulletView = getBulletView(position);
        TextView labelView = getLabelView(position);
        if (bulletView != null && labelView != null) {
            showState(bulletView, labelView, state);
        }
    }

    public boolean isMemoryItem(int index) {
        // Index 1 is the memory row, matching getBulletView and getLabelView.
        return index == 1;
    }

    private CheckableImageView getBulletView(int index) {
        CheckableImageView bulletView;
        switch (index) {
            case 0:
                bulletView = ivBulletApps;
                break;
            case 1:
                bulletView = ivBulletMemory;
                break;
            default:
                bulletView = null;
        }
        return bulletView;
    }

    private TextView getLabelView(int index) {
        TextView labelView;
        switch (index) {
            case 0:
                labelView = tvApps;
                break;
            case 1:
                labelView = tvMemory;
                break;
            default:
                labelView = null;
        }
        return labelView;
    }

}
