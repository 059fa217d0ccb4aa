package com.lordavio.maxwell.framework.catalog.di.module;

/**
 * Module of the catalog screen's component. It binds nothing the component uses, so the
 * component's builder ignores it.
 */
public class ApplicationModule {
}
