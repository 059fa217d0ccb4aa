/*
 * Deletes the files whose paths are the names of the given Title values and emits one Boolean.
 * That value is true only when the list is non-empty and every entry was an existing regular file
 * that got removed. The work is deferred, so each subscription repeats the deletions.
 */
package com.mitavio.booster.domain.filecleanup;

import com.mitavio.booster.domain.model.Title;
import com.lordavio.rx.func.ObservableFactory;

import rx.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DeleteFilesUseCase implements ObservableFactory<DeleteFilesUseCase.DeleteFilesArgs> {

    @Override public Observable<Boolean> toObservable(final DeleteFilesArgs args) {
        return Observable.defer(new rx.functions.Func0() {
            @Override public Observable<Boolean> call() {
                return deleteAll();
            }

            public Observable<Boolean> deleteAll() {
                // An empty list starts false and stays false, so having nothing to delete is
                // reported as failure.
                boolean result = args.files.size()>0;
                for (Title analysisItem : args.files) {
                    // The non-short-circuit & still attempts every later file after a failure;
                    // e.g. results true, false, true give false with all three attempted.
                    result = result & deleteFile(analysisItem);
                }
                return Observable.just(result);

            }
        });
    }

    private boolean deleteFile(Title analysisItend) {
        boolean result = false;
        final File file = new File(analysisItend.getName());
        try {
            if (file.isFile()) {
                result = file.delete();
            }
        } catch (SecurityException ex) {
            // No permission to delete: reported as not deleted.
        }
        return result;
    }

    public static final class DeleteFilesArgs {

        List<Title> files = new ArrayList<>();

        public DeleteFilesArgs(List<Title> files) {
            this.files.addAll(files);
        }
    }
}
