// Stand-in for com.google.firebase.database.DatabaseError (firebase-database 10/11): why a listen was
// cancelled. The real database cancels a listen when its security rules refuse it; this in-memory
// database has no rules, so it never cancels and never makes one.
package com.google.firebase.database;

public class DatabaseError {

    private final int code;
    private final String message;

    private DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }
}
