/*
 * Action that removes one junk type from JunkCache when called; CleanExecutor attaches it so that
 * a type is dropped once its clean task completes.
 */
package com.mitavio.booster.domain.junkclean;

import com.mitavio.booster.domain.cache.JunkCache;

public class CleanJunkAction implements rx.functions.Action0 {

    private final JunkCache repository;
    private final int type;

    public CleanJunkAction(JunkCache repository, int type) {
        this.repository = repository;
        this.type = type;
    }

    @Override public void call() {
        repository.remove(type);
    }
}
