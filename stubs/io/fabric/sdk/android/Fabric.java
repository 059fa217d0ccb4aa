// Stand-in for Fabric (io.fabric.sdk.android.Fabric): the process-wide singleton that with(Context, Kit...)
// creates once, recording and initializing its kits; isInitialized() tells whether that has happened.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Fabric {

    private static volatile Fabric singleton;

    private final Map<Class<? extends Kit>, Kit> kits;
    private volatile boolean initialized;

    private Fabric(Kit... kits) {
        Map<Class<? extends Kit>, Kit> map = new LinkedHashMap<>();
        for (Kit kit : kits) {
            map.put(kit.getClass(), kit);
        }
        this.kits = Collections.unmodifiableMap(map);
    }

    /** Only the first call creates Fabric; later calls return it unchanged. */
    public static Fabric with(Context context, Kit... kits) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        if (singleton == null) {
            synchronized (Fabric.class) {
                if (singleton == null) {
                    Fabric fabric = new Fabric(kits);
                    singleton = fabric;
                    fabric.init();
                }
            }
        }
        return singleton;
    }

    public static boolean isInitialized() {
        return singleton != null && singleton.initialized;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Kit> T getKit(Class<T> cls) {
        return (T) singleton().kits.get(cls);
    }

    static Fabric singleton() {
        if (singleton == null) {
            throw new IllegalStateException("Must Initialize Fabric before using singleton()");
        }
        return singleton;
    }

    private void init() {
        initialized = true;
        for (Kit kit : kits.values()) {
            // Each kit's doInBackground runs on the calling thread before with returns, so an
            // exception from a kit leaves with; the real Fabric runs kit initialization on a
            // background executor.
            kit.doInBackground();
        }
    }
}
