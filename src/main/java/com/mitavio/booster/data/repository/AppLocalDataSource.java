package com.mitavio.booster.data.repository;

import com.mitavio.booster.domain.model.App;
import com.lordavio.rx.paging.Loader;
import com.lordavio.rx.paging.Remover;

/**
 * Loads and removes App records, and checks a package by name.
 */
public interface AppLocalDataSource extends Loader<App>, Remover<App> {

    boolean containsPackage(String packageName);
}
