// Stand-in for Batch (com.batch.android.Config): the configuration handed to Batch.setConfig, holding the
// API key.
package com.batch.android;

public final class Config {

    final String apiKey;

    public Config(String apiKey) {
        this.apiKey = apiKey;
    }
}
