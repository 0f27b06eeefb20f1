// Part of the in-process Firebase Realtime Database replacement (see FirebaseDatabase): why a
// listener was cancelled.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
