/*
 * Fetches an app's icon by package name as an Observable.
 */
package com.mitavio.booster.data.repository;

import com.mitavio.booster.domain.model.AppIcon;

public interface AppIconProvider {

    rx.Observable<AppIcon> getIcon(String packageName);
}
