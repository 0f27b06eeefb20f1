// Replacement for the Firebase Realtime Database client and its server, which no reachable
// registry serves: one tree of JSON values kept in this process. Written from this app's calls.
package com.google.firebase.database;

import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    final JsonObject root = new JsonObject();
    final Set<String> deniedPaths = new HashSet<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /** The server's read rule: listeners at or below a denied path are cancelled with a permission error. */
    public void setReadAllowed(String path, boolean allowed) {
        String normalized = new DatabaseReference(this, path).path;
        if (allowed) {
            deniedPaths.remove(normalized);
        } else {
            deniedPaths.add(normalized);
        }
    }
}
