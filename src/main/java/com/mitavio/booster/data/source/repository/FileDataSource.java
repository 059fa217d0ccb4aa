package com.mitavio.booster.data.source.repository;

import com.mitavio.booster.data.source.model.FileRecord;

import g.e_2;

import java.util.Collection;

/** Main entry point for accessing file data. */
public interface FileDataSource {

    e_2<Collection<FileRecord>> loadFiles(String packageId);
    /**
     * Deletion takes the whole record, not just a path.
     */
    e_2<Boolean> deleteFile(FileRecord record);

}
