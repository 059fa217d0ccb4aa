// Stand-in for com.google.android.gms.tasks.RuntimeExecutionException (play-services-tasks 10/11):
// thrown by Task.getResult() of a failed task, wrapping the task's exception.
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {

    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
