// Stand-in for Realm (io.realm:realm-android-library 2.x), which cannot run on a plain JVM: the
// string-keyed view of a store that a RealmMigration receives. It works on the migration's write
// transaction, which Realm.getInstance commits when migrate returns.
package io.realm;

import java.util.List;

public class DynamicRealm {

    private final Realm.State state;
    private final RealmSchema schema;

    DynamicRealm(Realm.State state) {
        this.state = state;
        this.schema = new RealmSchema(state);
    }

    public RealmSchema getSchema() {
        return schema;
    }

    /** Deletes every object of the class; the class stays in the schema. */
    public void delete(String className) {
        if (!state.classes.containsKey(className)) {
            throw new IllegalArgumentException("The class " + className + " doesn't exist in this Realm.");
        }
        List<RealmModel> rows = state.rows.get(className);
        if (rows != null) {
            rows.clear();
        }
    }
}
