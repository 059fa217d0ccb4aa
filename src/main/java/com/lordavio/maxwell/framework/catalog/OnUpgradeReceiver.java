/*
 * Refreshes the catalog repository when the app's own package has been replaced by an update. The
 * repository comes from a component built on the first matching broadcast, using the receiving
 * context and CatalogActivity.catalogConfig; the component and repository are then kept for later
 * broadcasts to this instance. Any other action is ignored.
 */
package com.lordavio.maxwell.framework.catalog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lordavio.maxwell.framework.catalog.di.component.CatalogDataComponent;
import com.lordavio.maxwell.framework.catalog.di.component.CatalogDependencies;
import com.lordavio.maxwell.framework.catalog.di.component.CatalogEntityComponent;
import com.lordavio.maxwell.framework.catalog.di.module.ActivityModule;
import com.lordavio.maxwell.framework.catalog.di.module.ContextModule;
import com.lordavio.maxwell.framework.catalog.domain.interactor.CatalogRepository;
import com.lordavio.maxwell.framework.catalog.presentation.CatalogActivity;

public class OnUpgradeReceiver extends BroadcastReceiver {

    private CatalogDependencies component;
    private CatalogRepository catalog;

    public OnUpgradeReceiver() {
    }

    OnUpgradeReceiver(CatalogRepository catalog) {
        this.catalog = catalog;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_MY_PACKAGE_REPLACED)) {
            // A repository given to the package-private constructor leaves component null, so on
            // the first update broadcast a component is still built and its repository replaces
            // the given one.
            if (component == null) {
                initComponent(context);
            }

            if (catalog != null) {
                catalog.refresh(null);
            }
        }
    }

    private void initComponent(Context context) {
        component = CatalogDataComponent.builder()
                .entityComponent(CatalogEntityComponent.create())
                .contextModule(new ContextModule(context))
                .activityModule(new ActivityModule(context, CatalogActivity.catalogConfig))
                .build();
        // inject fills this receiver's injectable members; the repository is then read straight
        // from the component, so catalog is set even without an injected field.
        component.inject(this);
        catalog = component.getCatalogRepository();
    }
}
