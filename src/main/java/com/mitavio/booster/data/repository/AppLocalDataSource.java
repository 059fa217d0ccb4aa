package com.mitavio.booster.data.repository;

import com.mitavio.booster.domain.model.App;
import com.lordavio.rx.paging.Loader;
import com.lordavio.rx.paging.Remover;

/**
 * Loads and writes App records (Remover's overloads are the writes), and deletes a package's
 * records by name.
 */
public interface AppLocalDataSource extends Loader<App>, Remover<App> {

    boolean removePackage(String packageName);
}
