/*
 * Exposes application-level objects to the dependency graph. The context and package manager are
 * read from the application held since construction. Threading and environment interfaces are
 * bound to the implementations passed in, and three services come from their own getInstance()
 * methods. Two methods return CallScheduler from different implementations, and each factory picks
 * its binding by calling one of them by name.
 */
package com.mitavio.booster.di.module;

import android.content.Context;
import android.content.pm.PackageManager;

import com.mitavio.booster.environment.ApplicationEnvironment;
import com.mitavio.booster.environment.FileEnvironment;
import com.mitavio.booster.environment.impl.ApplicationEnvironmentImpl;
import com.mitavio.booster.environment.impl.FileEnvironmentImpl;
import com.mitavio.booster.presentation.application.MainApplication;
import com.mitavio.booster.session.NewSessionStore;
import com.mitavio.booster.session.SessionTracker;
import com.mitavio.booster.threading.MainThreadChecker;
import com.mitavio.booster.threading.SingleThreadExecutor;
import com.lordavio.rx.scheduling.CallExecutor;
import com.lordavio.rx.scheduling.CallScheduler;
import com.lordavio.rx.scheduling.ExecutorCallScheduler;
import com.lordavio.rx.scheduling.RuntimeCallScheduler;
import com.lordavio.rx.scheduling.RuntimeChecker;
import com.lordavio.rx.scheduling.SchedulerProvider;
import com.lordavio.util.font.TypefaceCache;

/**
 * Module that wraps application state and exposes it to the graph.
 */
public class AppModule {

    /**
     * Source of the context and package manager; fixed for the module's lifetime.
     */
    private final MainApplication application;

    public AppModule(MainApplication application) {
        this.application = application;
    }

    /**
     * Asks the application on every call; nothing is cached in the module.
     */
    Context provideApplicationContext() {
        return application.getApplicationContext();
    }

    PackageManager providePackageManager() {
        return application.getPackageManager();
    }

    /**
     * Binds the executor interface to the single-thread implementation by returning the argument
     * as is.
     */
    CallExecutor provideCallExecutor(SingleThreadExecutor singleThreadExecutor) {
        return singleThreadExecutor;
    }

    SchedulerProvider provideSchedulerProvider(
            com.mitavio.booster.threading.MainThreadSchedulerProvider schedulerProvider) {
        return schedulerProvider;
    }

    RuntimeChecker provideRuntimeChecker(MainThreadChecker mainThreadChecker) {
        return mainThreadChecker;
    }

    ApplicationEnvironment provideApplicationEnvironment(ApplicationEnvironmentImpl platformEnv) {
        return platformEnv;
    }

    FileEnvironment provideFileEnvironment(FileEnvironmentImpl filePlatform) {
        return filePlatform;
    }

    /**
     * Executor-backed CallScheduler binding; ExecutorCallSchedulerFactory calls this one.
     */
    CallScheduler provideCallScheduler(ExecutorCallScheduler callScheduler) {
        return callScheduler;
    }

    /**
     * Second CallScheduler binding, from the runtime scheduler; it shares the return type with
     * provideCallScheduler, so callers must pick it by method.
     */
    CallScheduler provideRuntimeCallScheduler(RuntimeCallScheduler callScheduler) {
        return callScheduler;
    }

    /**
     * Returns whatever TypefaceCache.getInstance() gives, so every caller shares that instance.
     */
    TypefaceCache provideAnalyticsManager() {
        return TypefaceCache.getInstance();
    }

    /**
     * Delegates to SessionTracker.getInstance(); there is no per-module state.
     */
    SessionTracker provideTracker() {
        return SessionTracker.getInstance();
    }

    NewSessionStore provideDeviceProfile() {
        return NewSessionStore.getInstance();
    }
}
