// Stand-in for Batch (com.batch.android.Config): the configuration handed to Batch.setConfig; the API key
// is not needed, since nothing is sent.
package com.batch.android;

public final class Config {

    public Config(String apiKey) {
    }
}
