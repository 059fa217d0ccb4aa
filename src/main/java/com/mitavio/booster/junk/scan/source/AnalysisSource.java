/*
 * Streams files from the folders returned by getWhatsAppFolders as rated analysis items. Folders
 * pass through FolderChildrenCollector (called with true), then FolderFilesCollector, then
 * IndexedItemsFunction. Each resulting element is mapped by WhatsAppMediaMapper. With a listener,
 * GenericItemReportFunction is mapped in just before the media mapper so each element is reported.
 * Without a listener that step is left out and the rest of the chain is the same.
 */
package com.mitavio.booster.junk.scan.source;

import com.mitavio.booster.environment.FileEnvironment;
import com.mitavio.booster.environment.file.FolderItem;
import com.mitavio.booster.junk.scan.ScanListener;
import com.mitavio.booster.junk.functions.FolderChildrenCollector;
import com.mitavio.booster.junk.functions.FolderFilesCollector;
import com.mitavio.booster.junk.functions.GenericItemReportFunction;
import com.mitavio.booster.junk.functions.IndexedItemsFunction;
import com.mitavio.booster.junk.functions.WhatsAppMediaMapper;
import com.mitavio.booster.junk.items.AnalysisItem;
import com.mitavio.booster.junk.ranking.RatedItem;

import java.util.List;

public class AnalysisSource implements JunkSource<RatedItem<AnalysisItem>> {

    public AnalysisSource(FileEnvironment fileEnvironment) {
        this.fileEnvironment = fileEnvironment;
    }

    @Override
    public rx.Observable<RatedItem<AnalysisItem>> open(final ScanListener listener) {
        // defer postpones the folder lookup to subscription time, so each subscriber reads the
        // folder list afresh rather than using a list fixed when open was called.
        return rx.Observable.defer(new rx.functions.Func0<rx.Observable<RatedItem<AnalysisItem>>>() {
            @Override
            public rx.Observable<RatedItem<AnalysisItem>> call() {
                List<FolderItem> folders = fileEnvironment.getWhatsAppFolders();
                // The listener is captured once per open call, so every subscription to the
                // returned observable reports to the same listener.
                if (listener != null) {
                    return rx.Observable.just(folders)
                            .flatMap(new FolderChildrenCollector(fileEnvironment, true))
                            .flatMap(new FolderFilesCollector(fileEnvironment))
                            .flatMap(new IndexedItemsFunction())
                            .map(new GenericItemReportFunction(listener))
                            .map(new WhatsAppMediaMapper());
                } else {
                    return rx.Observable.just(folders)
                            .flatMap(new FolderChildrenCollector(fileEnvironment, true))
                            .flatMap(new FolderFilesCollector(fileEnvironment))
                            .flatMap(new IndexedItemsFunction())
                            .map(new WhatsAppMediaMapper());
                }
            }
        });
    }


    /* dependencies */
    private final FileEnvironment fileEnvironment;
}
