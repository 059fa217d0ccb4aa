/*
 * Immutable description of one file owned by a package: display name, path and size in bytes. The
 * three-argument constructor sets the size to zero.
 */
package com.mitavio.booster.data.source.model;

/** Model class for a file record. */
public class FileRecord {
    private final String packageName;
    private final String name;
    private final String path;
    private final long size;

    public FileRecord(String packageName, String name, String path) {
        this(packageName, name, path, 0);
    }

    public FileRecord(String packageName, String name, String path, long size) {
        this.packageName = packageName;
        this.name = name;
        this.path = path;
        this.size = size;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
