/*
 * Declares an Rx lookup that emits an app's icon for a package name.
 */
package com.mitavio.booster.domain.cache;

import com.mitavio.booster.domain.model.AppIcon;

import rx.Observable;

public interface AppIconProvider {

    Observable<AppIcon> loadIcon(String packageName);

}
