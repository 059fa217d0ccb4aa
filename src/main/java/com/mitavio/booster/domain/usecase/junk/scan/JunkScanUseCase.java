/*
 * Chooses which junk sections to scan from the Android version and storage permission, hands them
 * with weights to WeightedScan, and folds every found item into one Totals of summed sizes.
 * Section streams are built when toObservable runs; the single Totals is emitted once all merged
 * section streams complete.
 */
package com.mitavio.booster.domain.usecase.junk.scan;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.PermissionChecker;

import com.mitavio.booster.junk.scan.ScanListener;
import com.lordavio.rx.func.ObservableFactory;

import rx.Observable;

/*
* Use case used to scan the device looking for cache files thart can be removed and
* residual files of already uninstalled apps.
* */
public class JunkScanUseCase implements ObservableFactory<JunkScanUseCase.Params> {

  private final JunkSectionScanner repository;

  public JunkScanUseCase(JunkSectionScanner repository) {
    this.repository = repository;
  }

  @Override public Observable<Totals> toObservable(final Params params) {

    final WeightedScan scan = new WeightedScan(repository);
    // Section 1 is scanned only below API 23 (M), where it takes weight 75 of the total.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      scan.addSection(1, 75);
    }

    // Before M the first test is already true, so the permission check is skipped; from M on,
    // sections 4, 3 and 2 need READ_EXTERNAL_STORAGE granted. With neither branch taken no section
    // is added, the merged stream completes empty and the result is one Totals with both sums
    // zero.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionChecker.checkSelfPermission(params.context,
        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
      scan.addSection(4, 25).addSection(3, 0.1f).addSection(2, 0.1f);
    }
    return scan.scan(params.listener).collect(new TotalsProvider(), new TotalsAccumulator());
  }

  public static class Totals {

    private long cleanable;
    private long other;

    public void addCleanable(long junk) {
      this.cleanable += junk;
    }

    public void addOther(long other) {
      this.other += other;
    }

    public long getCleanable() {
      return cleanable;
    }

    public long getOther() {
      return other;
    }
  }

  public static class Params {

    private final Context context;
    private final ScanListener listener;

    public Params(Context context, ScanListener listener) {
      this.context = context;
      this.listener = listener;
    }
  }
}
