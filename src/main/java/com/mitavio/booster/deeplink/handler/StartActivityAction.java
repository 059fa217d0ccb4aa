/*
 * Defers starting an activity: the Builder collects a context and an Intent, and run later hands
 * that Intent to the context's startActivity.
 */
package com.mitavio.booster.deeplink.handler;

import android.content.Context;
import android.content.Intent;

class StartActivityAction implements Action2 {

    private final Context context;
    private final Intent intent;

    private StartActivityAction(Builder builder) {
        this.context = builder.context;
        this.intent = builder.intent;
    }

    @Override
    public void run() {
        context.startActivity(intent);
    }

    static class Builder {

        private final Context context;
        /**
         * Stays null if setIntent is never called, because build does not check it.
         */
        private Intent intent;

        Builder(Context context) {
            this.context = context;
        }

        Builder setIntent(Intent intent) {
            this.intent = intent;
            return this;
        }

        StartActivityAction build() {
            return new StartActivityAction(this);
        }
    }
}
