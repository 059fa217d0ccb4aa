/*
 * A started and bindable Android service that keeps memory-buffer state: a saved Bundle, a pending
 * Bundle and an active flag. A helper made in the constructor is attached in onCreate and detached
 * in onDestroy. The static helpers share one explicit intent to start, stop or bind the service.
 * Bound clients get a LocalBinder whose getService returns this instance, so they read the state
 * directly. clearState sets active and forgets the saved bundle; setSavedState clears active and
 * keeps a copy of the given bundle.
 */
package com.mitavio.booster.core.memory;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.mitavio.booster.core.buffer.BufferServiceCallbacks;
import com.mitavio.booster.core.memory.buffer.MemoryBufferHelper;

public class MemoryBufferService extends Service implements BufferServiceCallbacks {

    /**
     * Given this service when built and again in attach and detach, which bracket the service
     * lifetime.
     */
    private final MemoryBufferHelper lifecycleHelper;
    private IBinder binder;

    private Bundle savedState;

    /**
     * Defaults to false; clearState sets it to true and setSavedState back to false.
     */
    private boolean active;
    /**
     * Not touched by clearState, so it survives a reset of the saved state.
     */
    private Bundle pendingState;

    public MemoryBufferService() {
        // A single binder per instance, returned unchanged by every onBind.
        this.binder = new LocalBinder();
        this.lifecycleHelper = new MemoryBufferHelper(this);
    }

    public static void start(Context context) {
        context.startService(createIntent(context));
    }

    public static void stop(Context context) {

        context.stopService(createIntent(context));
    }

    public static void bind(Context context, ServiceConnection serviceConnection, int flags) {

        context.bindService(createIntent(context), serviceConnection, flags);
    }

    public static void unbind(Context context, ServiceConnection serviceConnection) {
        // The connection alone identifies the binding, so no intent is built.
        context.unbindService(serviceConnection);

    }

    public static Intent createIntent(Context applicationContext) {
        return new Intent(applicationContext, MemoryBufferService.class);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        lifecycleHelper.attach(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY makes the system recreate the service after it is killed; the intent may
        // then be null and is not used.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Detach precedes base teardown, mirroring attach after super.onCreate.
        lifecycleHelper.detach(this);
        super.onDestroy();
    }

    public Bundle getSavedState() {
        return savedState;
    }

    public boolean isActive() {
        return active;
    }

    public Bundle getPendingState() {
        return pendingState;
    }

    @Override
    public void clearState() {
        active = true;
        savedState = null;
    }

    @Override
    public void setPendingState(Bundle state) {
        // A copy, so later edits to the caller's bundle do not leak into the stored state.
        this.pendingState = new Bundle(state);
    }

    @Override
    public void setSavedState(Bundle savedState) {
        active = false;
        this.savedState = new Bundle(savedState);
    }

    /**
     * Hands out the live service object, which suits only same-process clients.
     */
    public class LocalBinder extends Binder {

        public MemoryBufferService getService() {
            return MemoryBufferService.this;
        }
    }
}
