/*
 * Static helpers in which each call opens a Batch user editor, applies one change and saves it
 * right away.
 */
package com.mitavio.booster.util;

import com.batch.android.Batch;

public class BatchUserAttributes {
    public static void setAttribute(String key, String value) {
        Batch.User.editor()
                .setAttribute(key, value)
                .save();
    }

    public static void setBooleanAttribute(String key, boolean value) {
        Batch.User.editor()
                .setAttribute(key, value)
                .save();
    }

    public static void addTag(String collection, String value) {
        Batch.User.editor().addTag(collection, value).save();
    }

    public static void removeTag(String collection, String value) {
        Batch.User.editor().removeTag(collection, value).save();
    }

    public static void setPushOptins(boolean tips, boolean marketing) {
        // The push_optins collection is cleared and saved first, and then each enabled option is
        // added in its own save. Passing false for both leaves the collection empty.
        Batch.User.editor().clearTagCollection("push_optins").save();

        if (tips) {
            addTag("push_optins", "tips");
        }

        if (marketing) {
            addTag("push_optins", "marketing");
        }
    }
}
