/*
 * Receives a query's start, progress bundles through the inherited accept, and the final app list.
 */
package com.mitavio.booster.core.apps.query;

import com.mitavio.booster.domain.model.App;
import com.mitavio.booster.junk.scan.ScanListener;

import java.util.List;

public interface AppsQueryCallback extends ScanListener {

  void onStart();

  void onResults(List<App> results);
}
