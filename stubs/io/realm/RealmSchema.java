// Stand-in for Realm (io.realm:realm-android-library 2.x), which cannot run on a plain JVM: the
// classes (tables) of a store, as a migration sees them through DynamicRealm.getSchema().
package io.realm;

public class RealmSchema {

    private final Realm.State state;

    RealmSchema(Realm.State state) {
        this.state = state;
    }

    public RealmObjectSchema create(String className) {
        checkEmpty(className);
        if (state.classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(className);
        state.classes.put(className, schema);
        return schema;
    }

    /** Null when the store has no such class. */
    public RealmObjectSchema get(String className) {
        checkEmpty(className);
        return state.classes.get(className);
    }

    /** Removes the class and its objects. */
    public void remove(String className) {
        checkEmpty(className);
        if (!state.classes.containsKey(className)) {
            throw new IllegalArgumentException("Cannot remove class because it is not in this Realm: " + className);
        }
        state.classes.remove(className);
        state.rows.remove(className);
    }

    private static void checkEmpty(String className) {
        if (className == null || className.isEmpty()) {
            throw new IllegalArgumentException("Null or empty class names are not allowed");
        }
    }
}
