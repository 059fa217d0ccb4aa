/*
 * Picks which junk types to clean, and their progress weights, from the OS version and the
 * storage-read permission. It then runs them through WeightedProgressBuilder with the args'
 * listener.
 */
package com.mitavio.booster.domain.junkclean;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.PermissionChecker;

import com.mitavio.booster.junk.scan.ScanListener;
import com.lordavio.rx.func.ObservableFactory;

import rx.Observable;

public class JunkScanUseCase implements ObservableFactory<JunkScanUseCase.ScanArgs> {

    private final CleanExecutor executor;

    public JunkScanUseCase(CleanExecutor executor) {
        this.executor = executor;
    }

    @Override public Observable<Boolean> toObservable(ScanArgs args) {
        WeightedProgressBuilder builder = new WeightedProgressBuilder(executor);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // cache folders
            builder.addStep(1, 75);
        }
        // The version check short-circuits, so the permission is only queried on M and later.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || PermissionChecker.checkSelfPermission(args.context, "android.permission.READ_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED) {
            // APK, residual and log files
            builder.addStep(4, 25)
                    .addStep(3, 0.1f)
                    .addStep(2, 0.1f);
        }
        // Below M the total weight is 100.2 and type 1 covers about 75% of progress. On M+ with
        // permission the total is 25.2 and type 4 covers about 99%. Without permission no steps
        // are added and the result is true.
        return builder.run(args.listener);
    }

    public static class ScanArgs {

        private final Context context;
        private final ScanListener listener;

        public ScanArgs(Context context, ScanListener listener) {
            this.context = context;
            this.listener = listener;
        }
    }
}
