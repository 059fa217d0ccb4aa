/*
 * Declares the single entry point that injects a CatalogActivity's dependencies from the catalog
 * graph.
 */
package com.lordavio.maxwell.framework.catalog.di.component;

import com.lordavio.maxwell.framework.catalog.presentation.CatalogActivity;

/**
 * Injects the catalog screen.
 */
public interface CatalogComponent {
    void inject(CatalogActivity activity);
}
