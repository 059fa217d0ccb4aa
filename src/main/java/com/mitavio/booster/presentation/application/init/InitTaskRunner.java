/*
 * Builds a fixed, ordered list of startup steps in the constructor and runs them in that order on
 * the same Application when runAll is called. The order carries dependencies: FirebaseInitializer
 * sets remote config defaults before TrackerInitializer reads the remote segment.
 */
package com.mitavio.booster.presentation.application.init;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class InitTaskRunner {

    private Application application;
    private List<InitTask> steps;

    public InitTaskRunner(Application application) {
        this.application = application;
        init();
    }

    /**
     * Steps run synchronously on the calling thread. An exception that a step does not catch
     * itself ends the loop, so the steps after it are skipped. Calling runAll again runs every
     * step again.
     */
    public void runAll() {
        for (InitTask step : steps) {
            step.initialize(application);
        }
    }

    private void init() {
        createSteps();
    }

    /**
     * Each runner gets fresh step instances, and the order in which they are added is the order in
     * which they run.
     */
    private void createSteps() {
        steps = new ArrayList<>();
        steps.add(new ActivityCallbacksInitializer());
        steps.add(new FirebaseInitializer());
        steps.add(new BatchInitializer());
        steps.add(new DexterInitializer());
        steps.add(new ProviderInitializer());
        steps.add(new ConfigMigrationInitializer());
        steps.add(new SessionInitializer());
        steps.add(new ServicesInitializer());
        steps.add(new LordavioTrackingInitializer());
        steps.add(new StickyNotificationInitializer());
        steps.add(new MiscInitializer());
        steps.add(new TrackerInitializer());
        steps.add(new AdsInitializer());
        steps.add(new LordavioInitializer());
    }
}
