// Stand-in for com.google.firebase.database.DataSnapshot (firebase-database 10/11): an immutable copy
// of the data at a location when it was read.
package com.google.firebase.database;

public class DataSnapshot {

    private final Object node;

    DataSnapshot(Object node) {
        this.node = node;
    }

    /** The data at a relative (slash-separated) path below this one; empty if there is none. */
    public DataSnapshot child(String path) {
        return new DataSnapshot(Tree.child(node, DatabaseReference.parsePath(path, "child")));
    }

    /**
     * The data as plain Java values: null, a String, Boolean, Long or Double, a Map of children, or a
     * List where the children's keys are array indexes (as the real SDK exports them).
     */
    public Object getValue() {
        return Tree.export(node);
    }

    /** The data converted into valueType (a POJO, filled through its setters or fields). */
    public <T> T getValue(Class<T> valueType) {
        return CustomClassMapper.convertToCustomClass(Tree.export(node), valueType);
    }
}
