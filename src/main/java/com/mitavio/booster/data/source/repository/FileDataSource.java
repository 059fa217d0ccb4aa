package com.mitavio.booster.data.source.repository;

import com.mitavio.booster.data.source.model.FileRecord;

import rx.Observable;

import java.util.Collection;

/** Main entry point for accessing file data. */
public interface FileDataSource {

    Observable<Collection<FileRecord>> loadFiles(String packageId);
    /**
     * Deletion takes the whole record, not just a path.
     */
    Observable<Boolean> deleteFile(FileRecord record);

}
