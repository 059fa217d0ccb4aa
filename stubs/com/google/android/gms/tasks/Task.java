// Stand-in for com.google.android.gms.tasks.Task (play-services-tasks 10/11): the result of an
// asynchronous call, completed with a result or an exception. Only the members the app calls.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    /** Throws IllegalStateException before completion and RuntimeExecutionException after a failure. */
    public abstract TResult getResult();

    public abstract Exception getException();

    /**
     * Like the real one (listener on the main-thread executor), the listener is always posted to the
     * main looper, also when the task has already completed; under Robolectric it runs when the main
     * looper is idled (a paused looper runs it at the next idle).
     */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
