// Stand-in for com.google.firebase.database.ValueEventListener (firebase-database 10/11).
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
