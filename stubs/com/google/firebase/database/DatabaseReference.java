// Stand-in for com.google.firebase.database.DatabaseReference (firebase-database 10/11): a location in
// the process-wide in-memory database. Writes apply at once and their tasks complete successfully;
// a single-value listener gets the data as it is when the listener is added, delivered on the main
// looper like the real SDK's callbacks.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class DatabaseReference {

    private static final Pattern INVALID_PATH = Pattern.compile("[\\[\\]\\.#$]");

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = Collections.unmodifiableList(path);
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(parsePath(pathString, "child"));
        return new DatabaseReference(database, childPath);
    }

    /**
     * Writes value here, replacing what was there: null removes it; a String, Boolean, int, long or
     * double is stored as is; a Map or List becomes children; another object is converted to children
     * through its public getters and fields (see CustomClassMapper). ServerValue.TIMESTAMP is stored
     * as the write's System.currentTimeMillis().
     */
    public Task<Void> setValue(Object value) {
        Object node = Tree.normalize(CustomClassMapper.convertToPlainJavaTypes(value),
                System.currentTimeMillis());
        database.write(path, node);
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }
        final DataSnapshot snapshot = new DataSnapshot(database.read(path));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    static List<String> parsePath(String pathString, String method) {
        if (pathString == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in " + method + "()");
        }
        if (INVALID_PATH.matcher(pathString).find()) {
            throw new DatabaseException("Invalid Firebase Database path: " + pathString
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
        List<String> segments = new ArrayList<>();
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return segments;
    }

    @Override
    public String toString() {
        return "/" + android.text.TextUtils.join("/", path);
    }
}
