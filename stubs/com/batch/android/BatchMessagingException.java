// Stand-in for Batch (com.batch.android.BatchMessagingException): thrown when a Batch message cannot be
// shown.
package com.batch.android;

public class BatchMessagingException extends Exception {

    public BatchMessagingException(String message) {
        super(message);
    }
}
