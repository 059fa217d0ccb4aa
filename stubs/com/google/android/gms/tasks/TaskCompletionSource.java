// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (play-services-tasks 10/11): the
// producer side of a Task, used by the other stand-ins (Firebase auth and database) to complete
// their tasks.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TaskCompletionSource<TResult> {

    private final TaskImpl<TResult> task = new TaskImpl<>();

    public TaskCompletionSource() {
    }

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.complete(result, null);
    }

    public void setException(Exception e) {
        if (e == null) {
            throw new NullPointerException("Exception must not be null");
        }
        task.complete(null, e);
    }

    private static final class TaskImpl<TResult> extends Task<TResult> {

        private final Object lock = new Object();
        private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();
        private boolean complete;
        private TResult result;
        private Exception exception;

        void complete(TResult value, Exception e) {
            List<OnCompleteListener<TResult>> toCall;
            synchronized (lock) {
                if (complete) {
                    throw new IllegalStateException("Task is already complete");
                }
                complete = true;
                result = value;
                exception = e;
                toCall = new ArrayList<>(listeners);
                listeners.clear();
            }
            for (OnCompleteListener<TResult> listener : toCall) {
                post(listener);
            }
        }

        @Override
        public boolean isComplete() {
            synchronized (lock) {
                return complete;
            }
        }

        @Override
        public boolean isSuccessful() {
            synchronized (lock) {
                return complete && exception == null;
            }
        }

        @Override
        public TResult getResult() {
            synchronized (lock) {
                if (!complete) {
                    throw new IllegalStateException("Task is not yet complete");
                }
                if (exception != null) {
                    throw new RuntimeExecutionException(exception);
                }
                return result;
            }
        }

        @Override
        public Exception getException() {
            synchronized (lock) {
                return exception;
            }
        }

        @Override
        public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
            if (listener == null) {
                throw new NullPointerException("Listener must not be null");
            }
            boolean done;
            synchronized (lock) {
                done = complete;
                if (!done) {
                    listeners.add(listener);
                }
            }
            if (done) {
                post(listener);
            }
            return this;
        }

        private void post(final OnCompleteListener<TResult> listener) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(TaskImpl.this);
                }
            });
        }
    }
}
