/*
 * Registers four analytics trackers with one EventRegistry, each limited to its own event-key
 * group from TrackingEventGroups: Google Analytics, AppsFlyer, Batch and Firebase. Parameters come
 * from ParamSources: a JSON file at a fixed system path and, when remote config can be read, a map
 * holding remote_segment. Google Analytics gets both sources through ParamsMapper. AppsFlyer gets
 * only the file through SubParamsJsonMapper. Batch and Firebase get no extra parameters.
 */
package com.mitavio.booster.presentation.application.init;

import android.app.Application;
import android.support.v4.util.ArrayMap;

import com.mitavio.booster.R;
import com.mitavio.booster.analytics.ParamsMapper;
import com.mitavio.booster.analytics.SubParamsJsonMapper;
import com.mitavio.booster.analytics.TrackingEventGroups;
import com.mitavio.booster.util.RemoteConfigValues;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.FirebaseApp;
import com.lordavio.analytics.Analytics;
import com.lordavio.analytics.EventRegistry;
import com.lordavio.analytics.TrackerConfig;
import com.lordavio.analytics.source.ParamSource;
import com.lordavio.analytics.source.file.FileParamSource;
import com.lordavio.analytics.source.map.MapParamSource;
import com.lordavio.analytics.tracker.appsflyer.AppsFlyerTracker;
import com.lordavio.analytics.tracker.batch.BatchTracker;
import com.lordavio.analytics.tracker.firebase.FirebaseTracker;
import com.lordavio.analytics.tracker.ga.GoogleAnalyticsTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.fabric.sdk.android.Fabric;

class TrackerInitializer implements InitTask {

    @Override
    public void initialize(Application application) {
        /* Initialize analytics */
        ParamSource fileParamSource = new FileParamSource("/system/etc/sft_tb_oem.json");

        // The map source, when present, goes in before the file source, so ParamsMapper receives
        // remote segment first and then the file.
        List<ParamSource> paramSourceList = new ArrayList<>();

        // Null when reading the remote segment threw; the list then holds only the file source,
        // and registration still goes ahead.
        ParamSource mapParamSource = loadRemoteSegmentTracker(application);
        if (mapParamSource != null) {
            paramSourceList.add(mapParamSource);
        }
        paramSourceList.add(fileParamSource);

        // The same fileParamSource instance feeds both Google Analytics and AppsFlyer. Only the
        // Google Analytics config calls enableTracking, with false.
        Analytics.register(
                new EventRegistry.EventRegistryBuilder()
                        .addEvent(
                                new TrackerConfig.TrackerConfigBuilder()
                                        .setTracker(
                                                new GoogleAnalyticsTracker(
                                                        application,
                                                        R.xml.app_tracker,
                                                        buildSegmentMap()
                                                )
                                        )
                                        .addEventKeys(TrackingEventGroups.getCoreEvents())
                                        .enableTracking(application, false)
                                        .addParams(paramSourceList, new ParamsMapper())
                                        .build())
                        .addEvent(
                                new TrackerConfig.TrackerConfigBuilder()
                                        .setTracker(
                                                new AppsFlyerTracker())
                                        .addEventKeys(TrackingEventGroups.getAppsFlyerEvents())
                                        .addParam(fileParamSource, new SubParamsJsonMapper())
                                        .build())
                        .addEvent(
                                new TrackerConfig.TrackerConfigBuilder()
                                        .setTracker(
                                                new BatchTracker())
                                        .addEventKeys(TrackingEventGroups.getBatchEvents())
                                        .build())
                        .addEvent(
                                new TrackerConfig.TrackerConfigBuilder()
                                        .setTracker(
                                                new FirebaseTracker())
                                        .addEventKeys(TrackingEventGroups.getFirebaseEvents())
                                        .build())
                        .build()
        );
    }

    /**
     * Maps the remote_segment key, the same key that loadRemoteSegmentTracker uses, to 2 for
     * GoogleAnalyticsTracker, next to the app_tracker XML config.
     */
    private Map<String, Integer> buildSegmentMap() {
        Map<String, Integer> map = new ArrayMap<>();
        map.put("remote_segment", 2);
        return map;
    }

    /**
     * Wraps the segment in a one-entry MapParamSource; a segment of "x" gives {remote_segment=x}.
     * If getRemoteSegment throws, the method returns null after reporting the error.
     */
    private ParamSource loadRemoteSegmentTracker(Application application) {
        ParamSource remoteParamSource = null;
        try {
            final String remoteSegment = RemoteConfigValues.getRemoteSegment();

            ArrayMap<String, String> map = new ArrayMap<>();
            map.put("remote_segment", remoteSegment);
            remoteParamSource = new MapParamSource(map);
        } catch (Throwable e) {
            // Here the flag is true when no FirebaseApp exists for this context, and its key is
            // initializedApp. FirebaseInitializer instead reports initializeApp, set when
            // initialisation was attempted.
            boolean initializedApp = FirebaseApp.getApps(application).isEmpty();
            if (Fabric.isInitialized()) {
                Crashlytics.setBool("initializedApp", initializedApp);
                Crashlytics.logException(e);
            }
        }

        return remoteParamSource;
    }

}
