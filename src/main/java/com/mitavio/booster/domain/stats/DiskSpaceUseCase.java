/*
 * Turns a junk scan into a storage snapshot: the JunkScanUseCase scan runs with the caller's
 * context and listener, and each Totals it emits is mapped into a Bundle of total, free and junk
 * bytes for internal storage, plus the same three for external storage when the scan found any.
 * Sizes come from StatFs as block count times block size, using the long getters where the
 * platform has them.
 */
package com.mitavio.booster.domain.stats;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import com.mitavio.booster.domain.usecase.junk.scan.JunkScanUseCase;
import com.mitavio.booster.junk.scan.ScanListener;
import com.lordavio.rx.func.ObservableFactory;

import rx.Observable;
import rx.functions.Func1;

public class DiskSpaceUseCase implements ObservableFactory<DiskSpaceUseCase.DiskSpaceParams> {

    /**
     * Supplies the cleanable and other junk byte counts that go into the Bundle.
     */
    private final JunkScanUseCase storageInfo;

    public DiskSpaceUseCase(JunkScanUseCase storageInfo) {
        this.storageInfo = storageInfo;
    }

    @Override
    public Observable<Bundle> toObservable(DiskSpaceParams params) {
        return storageInfo.toObservable(new JunkScanUseCase.Params(params.context, params.cleaner))
                .map(new Func1<JunkScanUseCase.Totals, Bundle>() {
                    @Override
                    public Bundle call(JunkScanUseCase.Totals totals) {
                        Bundle bundle = new Bundle();
                        // ScoreUseCase reads these same keys back, so renaming one here means
                        // changing it there too.
                        bundle.putLong("total_internal_space", internalTotalSpace());
                        bundle.putLong("free_internal_space", internalFreeSpace());
                        bundle.putLong("junk_internal_space", totals.getCleanable());
                        // External keys are added only when the scan reported non-zero other junk;
                        // with zero, ScoreUseCase finds no junk_external_space key and scores
                        // internal storage alone.
                        if(totals.getOther() != 0) {
                            bundle.putLong("total_external_space", externalTotalSpace());
                            bundle.putLong("free_external_space", externalFreeSpace());
                            bundle.putLong("junk_external_space", totals.getOther());
                        }
                        return bundle;
                    }
                });
    }

    private long internalTotalSpace() {
        // A new StatFs on each call means every figure reflects the file system when the map runs,
        // not when the use case was built.
        StatFs stats = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = blockSize(stats);
        long totalBlocks = blockCount(stats);
        // Example: 1,000,000 blocks of 4096 bytes gives 4,096,000,000 bytes.
        return totalBlocks * blockSize;
    }

    private long internalFreeSpace() {
        StatFs stats = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = blockSize(stats);
        long availableBlocks = availableBlocks(stats);
        return availableBlocks * blockSize;
    }



    private long externalTotalSpace() {
        StatFs stats = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = blockSize(stats);
        long totalBlocks = blockCount(stats);
        return totalBlocks * blockSize;
    }

    private long externalFreeSpace() {
        StatFs stats = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = blockSize(stats);
        long availableBlocks = availableBlocks(stats);
        return availableBlocks * blockSize;
    }


    private long blockSize(StatFs stats) {
        // JELLY_BEAN_MR2 is API 18, where the long getters appeared; older devices fall back to
        // the int getters, widened to long.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ?
                stats.getBlockSizeLong() : stats.getBlockSize();
    }

    private long blockCount(StatFs stats) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ?
                stats.getBlockCountLong() : stats.getBlockCount();
    }

    private long availableBlocks(StatFs stats) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ?
                stats.getAvailableBlocksLong() : stats.getAvailableBlocks();
    }


    public static class DiskSpaceParams {
        private final Context context;
        private final ScanListener cleaner;

        public DiskSpaceParams(Context context, ScanListener cleaner) {
            this.context = context;
            this.cleaner = cleaner;
        }
    }
}
