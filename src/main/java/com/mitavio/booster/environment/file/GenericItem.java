package com.mitavio.booster.environment.file;

/**
 * Base type of the file-system items: a named node whose size each subtype computes.
 */
public abstract class GenericItem {

    private final String name;

    public GenericItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract long getSize();

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }
}
