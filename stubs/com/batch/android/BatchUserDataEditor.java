// Stand-in for Batch (com.batch.android.BatchUserDataEditor): collects changes to the user's attributes
// and tag collections and logs them, in order, on save(); nothing is sent. Names, tags and values are
// checked as the real SDK checks them; a change that fails its check is logged and dropped.
package com.batch.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BatchUserDataEditor {

    private static final int MAX_VALUE_LENGTH = 64;

    private final List<String> changes = new ArrayList<>();

    BatchUserDataEditor() {
    }

    public BatchUserDataEditor setAttribute(String key, String value) {
        String name = checkName(key, "attribute key");
        if (name != null && checkValue(value, "String attribute")) {
            changes.add("set " + name + " = " + value);
        }
        return this;
    }

    public BatchUserDataEditor setAttribute(String key, boolean value) {
        String name = checkName(key, "attribute key");
        if (name != null) {
            changes.add("set " + name + " = " + value);
        }
        return this;
    }

    public BatchUserDataEditor addTag(String collection, String tag) {
        String name = checkName(collection, "tag collection name");
        if (name != null && checkValue(tag, "Tag")) {
            changes.add("add tag " + tag.toLowerCase(Locale.US) + " to " + name);
        }
        return this;
    }

    public BatchUserDataEditor removeTag(String collection, String tag) {
        String name = checkName(collection, "tag collection name");
        if (name != null && checkValue(tag, "Tag")) {
            changes.add("remove tag " + tag.toLowerCase(Locale.US) + " from " + name);
        }
        return this;
    }

    public BatchUserDataEditor clearTagCollection(String collection) {
        String name = checkName(collection, "tag collection name");
        if (name != null) {
            changes.add("clear tags of " + name);
        }
        return this;
    }

    /** Logs the collected changes; the editor is empty afterwards. */
    public void save() {
        for (String change : changes) {
            Log.i(Batch.TAG, "User data: " + change);
        }
        changes.clear();
    }

    /** The lower-cased name, or null (logged) when it is not 1 to 30 letters, digits or underscores. */
    private static String checkName(String name, String what) {
        if (name == null || !Batch.NAME_PATTERN.matcher(name).matches()) {
            Log.e(Batch.TAG, "Invalid " + what + " '" + name + "'. Please make sure that it matches "
                    + Batch.NAME_PATTERN.pattern() + ". Ignoring.");
            return null;
        }
        return name.toLowerCase(Locale.US);
    }

    private static boolean checkValue(String value, String what) {
        if (value == null || value.trim().isEmpty() || value.length() > MAX_VALUE_LENGTH) {
            Log.e(Batch.TAG, what + " value '" + value + "' must be 1 to " + MAX_VALUE_LENGTH
                    + " characters long. Ignoring.");
            return false;
        }
        return true;
    }
}
