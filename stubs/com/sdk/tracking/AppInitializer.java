// Stand-in for com.sdk.tracking.AppInitializer, the tracking part of an unidentified third-party SDK
// ("com.sdk"). The app hands it the install's identifier at start; what the SDK then sends is not
// known and there is nowhere to send it here, so it only checks its context.
package com.sdk.tracking;

import android.content.Context;

public final class AppInitializer {

    private AppInitializer() {
    }

    public static void init(Context context, String guid) {
        if (context == null) {
            throw new NullPointerException("context");
        }
    }
}
