// Stand-in for Batch (com.batch.android.BatchUserDataEditor): collects changes to the user's attributes
// and tag collections and applies them, in order, on save(). Names, tags and values are checked as the
// real SDK checks them; a change that fails its check is logged and dropped.
package com.batch.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class BatchUserDataEditor {

    private static final Pattern NAME_PATTERN = Pattern.compile("^[a-zA-Z0-9_]{1,30}$");
    private static final int MAX_VALUE_LENGTH = 64;

    private final List<Batch.User.Change> changes = new ArrayList<>();

    BatchUserDataEditor() {
    }

    public BatchUserDataEditor setAttribute(String key, String value) {
        String name = checkName(key, "attribute key");
        if (name != null && checkValue(value, "String attribute")) {
            changes.add(Batch.User.Change.setAttribute(name, value));
        }
        return this;
    }

    public BatchUserDataEditor setAttribute(String key, boolean value) {
        String name = checkName(key, "attribute key");
        if (name != null) {
            changes.add(Batch.User.Change.setAttribute(name, value));
        }
        return this;
    }

    public BatchUserDataEditor addTag(String collection, String tag) {
        String name = checkName(collection, "tag collection name");
        if (name != null && checkValue(tag, "Tag")) {
            changes.add(Batch.User.Change.addTag(name, tag.toLowerCase(Locale.US)));
        }
        return this;
    }

    public BatchUserDataEditor removeTag(String collection, String tag) {
        String name = checkName(collection, "tag collection name");
        if (name != null && checkValue(tag, "Tag")) {
            changes.add(Batch.User.Change.removeTag(name, tag.toLowerCase(Locale.US)));
        }
        return this;
    }

    public BatchUserDataEditor clearTagCollection(String collection) {
        String name = checkName(collection, "tag collection name");
        if (name != null) {
            changes.add(Batch.User.Change.clearTagCollection(name));
        }
        return this;
    }

    /** Applies the collected changes; the editor is empty afterwards. */
    public void save() {
        Batch.User.apply(changes);
        changes.clear();
    }

    /** The lower-cased name, or null (logged) when it is not 1 to 30 letters, digits or underscores. */
    private static String checkName(String name, String what) {
        if (name == null || !NAME_PATTERN.matcher(name).matches()) {
            Log.e(Batch.TAG, "Invalid " + what + " '" + name + "'. Please make sure that it matches "
                    + NAME_PATTERN.pattern() + ". Ignoring.");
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
