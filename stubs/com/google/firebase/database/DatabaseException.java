// Stand-in for com.google.firebase.database.DatabaseException (firebase-database 10/11): thrown for
// invalid paths, values and class mappings, and made by DatabaseError.toException().
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {

    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
