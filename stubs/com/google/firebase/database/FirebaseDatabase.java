// Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database 10/11): one
// JSON-like tree in memory, shared by the whole process (nothing is synced to a server or kept on
// disk). Nodes are stored immutable: a write builds new maps along its path.
package com.google.firebase.database;

import java.util.List;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private Object root;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, DatabaseReference.parsePath(path, "getReference"));
    }

    synchronized Object read(List<String> path) {
        return Tree.child(root, path);
    }

    synchronized void write(List<String> path, Object node) {
        root = Tree.set(root, path, 0, node);
    }
}
