// Stand-in for com.google.android.gms.common.api.GoogleApiClient (play-services-base 10/11): the
// client the app builds with the APIs it uses. connect() asks GoogleApiAvailability whether Play
// services are usable; if not, each OnConnectionFailedListener gets a ConnectionResult with that
// code, posted to the main looper (the real auto-manage helper may first show a resolution dialog;
// none is shown here). enableAutoManage ties connect/disconnect to the activity's onStart/onStop
// and, like the real one, allows one auto-managed client per activity.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The real client also reports success to ConnectionCallbacks and offers isConnected. This stub
 * has neither, so a successful connect only sets a private flag that nothing outside reads.
 */
public abstract class GoogleApiClient {

    public abstract void connect();

    public abstract void disconnect();

    public abstract boolean hasApi(Api<?> api);

    public abstract Context getContext();

    /**
     * Not in the real API: lets the stand-ins of the APIs read the options the client was built
     * with (the real client hands them to its internal API clients).
     */
    public abstract <O extends Api.ApiOptions> O getApiOptions(Api<O> api);

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    /**
     * Here failure listeners can be given only through enableAutoManage; the real Builder also has
     * addOnConnectionFailedListener and addConnectionCallbacks.
     */
    public static final class Builder {

        private static final Map<Activity, GoogleApiClient> AUTO_MANAGED = new WeakHashMap<>();

        private final Context context;
        private final Map<Api<?>, Api.ApiOptions> apis = new LinkedHashMap<>();
        private FragmentActivity autoManageActivity;
        private OnConnectionFailedListener autoManageListener;

        public Builder(Context context) {
            if (context == null) {
                throw new NullPointerException("Context must not be null");
            }
            this.context = context;
        }

        public Builder addApi(Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
            if (api == null) {
                throw new NullPointerException("Api must not be null");
            }
            apis.put(api, null);
            return this;
        }

        public <O extends Api.ApiOptions.HasOptions> Builder addApi(Api<O> api, O options) {
            if (api == null) {
                throw new NullPointerException("Api must not be null");
            }
            if (options == null) {
                throw new NullPointerException("Null options are not permitted for this Api");
            }
            apis.put(api, options);
            return this;
        }

        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            if (activity == null) {
                throw new NullPointerException("Null activity is not permitted.");
            }
            autoManageActivity = activity;
            autoManageListener = listener;
            return this;
        }

        public GoogleApiClient build() {
            if (apis.isEmpty()) {
                throw new IllegalArgumentException("must call addApi() to add at least one API");
            }
            ClientImpl client = new ClientImpl(context, apis);
            if (autoManageActivity != null) {
                synchronized (AUTO_MANAGED) {
                    if (AUTO_MANAGED.containsKey(autoManageActivity)) {
                        throw new IllegalStateException("Already managing a GoogleApiClient with id 0");
                    }
                    AUTO_MANAGED.put(autoManageActivity, client);
                }
                if (autoManageListener != null) {
                    client.failedListeners.add(autoManageListener);
                }
                client.manage(autoManageActivity);
            }
            return client;
        }

        static void release(Activity activity) {
            synchronized (AUTO_MANAGED) {
                AUTO_MANAGED.remove(activity);
            }
        }
    }

    private static final class ClientImpl extends GoogleApiClient {

        private final Context context;
        private final Map<Api<?>, Api.ApiOptions> apis;
        final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();
        private boolean connected;

        ClientImpl(Context context, Map<Api<?>, Api.ApiOptions> apis) {
            this.context = context;
            this.apis = new LinkedHashMap<>(apis);
        }

        /**
         * The real connect is asynchronous and binds to Play services. Here only the availability
         * check runs, synchronously, and a usable device counts as connected at once.
         */
        @Override
        public void connect() {
            int code;
            synchronized (this) {
                if (connected) {
                    return;
                }
                code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
                connected = code == ConnectionResult.SUCCESS;
            }
            if (code != ConnectionResult.SUCCESS) {
                final ConnectionResult result = new ConnectionResult(code);
                for (final OnConnectionFailedListener listener : failedListeners) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onConnectionFailed(result);
                        }
                    });
                }
            }
        }

        /**
         * The real disconnect also cancels calls that have not run yet. Here it only clears the
         * flag.
         */
        @Override
        public synchronized void disconnect() {
            connected = false;
        }

        @Override
        public boolean hasApi(Api<?> api) {
            return apis.containsKey(api);
        }

        @Override
        public Context getContext() {
            return context;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <O extends Api.ApiOptions> O getApiOptions(Api<O> api) {
            return (O) apis.get(api);
        }

        void manage(final FragmentActivity activity) {
            final Application application = activity.getApplication();
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityStarted(Activity a) {
                    if (a == activity) {
                        connect();
                    }
                }

                @Override
                public void onActivityStopped(Activity a) {
                    if (a == activity) {
                        disconnect();
                    }
                }

                @Override
                public void onActivityDestroyed(Activity a) {
                    if (a == activity) {
                        application.unregisterActivityLifecycleCallbacks(this);
                        Builder.release(activity);
                    }
                }

                @Override
                public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                }
            });
        }
    }
}
