/*
 * Draws a horizontal storage bar made of three plain FrameLayout strips inside flBar: app storage,
 * free space to its right, and a recoverable strip laid over the right end of the storage strip,
 * with a header label naming the recoverable size. The setters only store sizes; rebuildBar, which
 * also runs on resize once any size is positive, turns them into pixel widths. addRecoverableSize
 * and removeRecoverableSize then resize only the recoverable strip and the header, so rebuildBar
 * must have run first.
 */
package com.mitavio.booster.presentation.whatsApp.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.booster.R;

public class WhatsAppBottomBarView extends FrameLayout {
    @BindView(R.id.llHeaderTitle)
    LinearLayout llHeaderTitle;
    @BindView(R.id.llHeaderSeparator)
    FrameLayout flHeaderSeparator;
    @BindView(R.id.tvHeaderRight)
    TextView tvHeaderRight;
    @BindView(R.id.tvHeaderLeft)
    TextView tvHeaderLeft;
    @BindView(R.id.flBar)
    FrameLayout flBar;

    /**
     * Created once in createBarViews and reused; rebuildBar detaches and re-adds the same
     * instances each time.
     */
    private FrameLayout storageBar;
    private FrameLayout freeBar;
    private FrameLayout recoverableBar;
    private long whatsAppStorageSize;
    private long freeStorageSize;
    private long recoverableStorageSize;

    public WhatsAppBottomBarView(Context context) {
        super(context);
        initViews();
    }

    public WhatsAppBottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WhatsAppBottomBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public WhatsAppBottomBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Widths are proportional to flBar's width, so the bar is rebuilt on every resize; with
        // all sizes zero nothing is drawn.
        if (hasStorageData())
            rebuildBar();
    }

    /**
     * The three setters only store the value; the screen changes only after rebuildBar or the next
     * size change.
     */
    public void setWhatsAppStorageSize(long whatsAppStorageSize) {
        this.whatsAppStorageSize = whatsAppStorageSize;
    }

    public void setFreeStorageSize(long freeStorageSize) {
        this.freeStorageSize = freeStorageSize;
    }

    public void setRecoverableStorageSize(long recoverableStorageSize) {
        this.recoverableStorageSize = recoverableStorageSize;
    }

    public void addRecoverableSize(long recoverableStorageSize) {
        // Clamped to the app storage size so the recoverable strip never outgrows the storage
        // strip, e.g. 80 plus 50 with storage 100 gives 100.
        this.recoverableStorageSize = Math.min(this.recoverableStorageSize + recoverableStorageSize, this.whatsAppStorageSize);
        updateBarWidths();
        updateHeaderTitle();
    }

    public void removeRecoverableSize(long recoverableStorageSize) {
        // Clamped at zero, e.g. 30 minus 50 gives 0, which also hides the header title.
        this.recoverableStorageSize = Math.max(this.recoverableStorageSize - recoverableStorageSize, 0);
        updateBarWidths();
        updateHeaderTitle();
    }

    /**
     * Recomputes only the recoverable strip from flBar's current width, keeping the strip's right
     * edge on the storage strip's laid-out right edge, then copies its width to the header
     * separator. Needs recoverableBar to already sit in flBar, as rebuildBar leaves it, so that it
     * has FrameLayout params.
     */
    private void updateBarWidths() {
        int sumWidth = flBar.getWidth();
        long totalSize = whatsAppStorageSize + freeStorageSize;
        // The float cast keeps the fraction, where long division would give 50/600 = 0; e.g. 50 of
        // 600 on a 300 px bar gives 25 px.
        int recWidth = Math.round(((float) recoverableStorageSize / totalSize)  * sumWidth);
        // A nonzero size that rounds to 0 px still gets one dp, so it stays visible.
        if (recWidth == 0 && recoverableStorageSize > 0) {
            recWidth = getMinimunSeparatorWidth();
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) recoverableBar.getLayoutParams();
        params.width = recWidth;
        params.leftMargin = storageBar.getWidth() - recWidth;
        recoverableBar.setLayoutParams(params);
        setHeaderSeparatorWidth(params.width);
    }

    private void setHeaderSeparatorWidth(int width) {
        int minimunSeparatorWidth = getMinimunSeparatorWidth();
        ViewGroup.LayoutParams params = flHeaderSeparator.getLayoutParams();
        // Caps the separator at one dp: a 25 px strip gives the minimum, while a 0 px strip gives
        // 0 and hides the separator.
        if (width < minimunSeparatorWidth) {
            params.width = width;
        } else {
            params.width = minimunSeparatorWidth;
        }
        flHeaderSeparator.setLayoutParams(params);
    }

    /**
     * Converts 1 dp to pixels against the 160 dpi baseline, e.g. densityDpi 480 gives 3 px; float
     * division keeps fractional scales such as 240/160 = 1.5.
     */
    private int getMinimunSeparatorWidth() {
        float density = getContext().getResources().getDisplayMetrics().densityDpi;
        float dp = 1;
        return Math.round(dp * (density / 160));
    }

    /**
     * Puts the title at the recoverable strip's left edge. Once that edge passes the middle of the
     * bar, the title is anchored right instead, with a margin equal to the free strip's width so
     * that it ends at the storage strip's right edge. Each side shows a different one of the two
     * text views.
     */
    private void updateHeaderTitle() {
        Resources res = getResources();
        String title = res.getString(R.string.whatsapp_summary_files, formatSize(recoverableStorageSize));
        int recMargin = ((FrameLayout.LayoutParams) recoverableBar.getLayoutParams()).leftMargin;
        LayoutParams params = (LayoutParams) llHeaderTitle.getLayoutParams();
        // E.g. with flBar at 300 px and a margin of 75 px, 75 is not above 150, so the title sits
        // on the left at 75 px.
        if (recMargin > flBar.getWidth() / 2) {
            params.gravity = Gravity.RIGHT;
            params.leftMargin = 0;
            params.rightMargin = freeBar.getWidth();
            tvHeaderLeft.setVisibility(VISIBLE);
            tvHeaderRight.setVisibility(GONE);
        } else {
            params.gravity = Gravity.LEFT;
            params.leftMargin = recMargin;
            params.rightMargin = 0;
            tvHeaderLeft.setVisibility(GONE);
            tvHeaderRight.setVisibility(VISIBLE);
        }
        // INVISIBLE rather than GONE keeps the title's space in the layout while nothing is
        // recoverable.
        llHeaderTitle.setVisibility(recoverableStorageSize == 0 ? INVISIBLE : VISIBLE);
        llHeaderTitle.setLayoutParams(params);
        tvHeaderRight.setText(title);
        tvHeaderLeft.setText(title);
    }

    public void rebuildBar() {
        // Clearing first is required because the same three strip views are added again, and
        // adding a view that still has a parent throws.
        flBar.removeAllViews();
        int sumWidth = flBar.getWidth();
        long totalSize = whatsAppStorageSize + freeStorageSize;

        // E.g. width 300, storage 200, free 400: storage gets 100 px and free gets 200 px, while a
        // recoverable size of 50 gives 25 px starting at 75.
        int storageWidth = Math.round(((float) whatsAppStorageSize / totalSize) * sumWidth);
        // Free space takes the remainder, so the two strips fill flBar exactly whatever the
        // rounding.
        int freeWidth = sumWidth - storageWidth;
        int recWidth = Math.round(((float) recoverableStorageSize / totalSize) * sumWidth);
        if (recWidth == 0 && recoverableStorageSize > 0)
            recWidth = getMinimunSeparatorWidth();

        storageBar.setBackgroundColor(getResources().getColor(R.color.whatsapp_storage_bar));
        flBar.addView(storageBar, new FrameLayout.LayoutParams(storageWidth, ViewGroup.LayoutParams.MATCH_PARENT));

        freeBar.setBackgroundColor(getResources().getColor(R.color.whatsapp_free_bar));
        FrameLayout.LayoutParams freeParams = new FrameLayout.LayoutParams(freeWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        freeParams.leftMargin = storageWidth;
        flBar.addView(freeBar, freeParams);

        recoverableBar.setBackgroundColor(getResources().getColor(R.color.whatsapp_recoverable_bar));
        FrameLayout.LayoutParams recParams = new FrameLayout.LayoutParams(recWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        // Added last so it is drawn over the right end of the storage strip.
        recParams.leftMargin = storageWidth - recWidth;
        flBar.addView(recoverableBar, recParams);

        updateHeaderTitle();
    }

    /**
     * Shared by every constructor: inflates the layout into this view, binds the child fields,
     * then creates the strips; binding must happen before any use of flBar.
     */
    private void initViews() {
        inflate(getContext(), R.layout.whatsapp_bottom_bar, this);
        ButterKnife.bind(this);
        createBarViews();
    }

    private void createBarViews() {
        storageBar = new FrameLayout(getContext());
        freeBar = new FrameLayout(getContext());
        recoverableBar = new FrameLayout(getContext());
    }

    private boolean hasStorageData() {
        return whatsAppStorageSize > 0
                || freeStorageSize > 0
                || recoverableStorageSize > 0;
    }

    /**
     * Removes the spaces from the Formatter text, so a value like "12 MB" shows as "12MB".
     */
    private String formatSize(long size) {
        return Formatter.formatFileSize(getContext(), size).replace(" ", "");
    }

}
