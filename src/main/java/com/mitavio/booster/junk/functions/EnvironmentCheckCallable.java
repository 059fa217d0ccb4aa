/*
 * Callable whose Boolean result is whatever ApplicationEnvironment.clearCache returns. isAvailable
 * makes that call every time call runs, so the call is repeated on each invocation.
 */
package com.mitavio.booster.junk.functions;

import com.mitavio.booster.environment.ApplicationEnvironment;

import java.util.concurrent.Callable;

public class EnvironmentCheckCallable implements Callable<Boolean> {

    private final ApplicationEnvironment environment;

    public EnvironmentCheckCallable(ApplicationEnvironment environment) {
        this.environment = environment;
    }

    @Override
    public Boolean call() throws Exception {
        return isAvailable();
    }

    public Boolean isAvailable() {
        return environment.clearCache();
    }

}
