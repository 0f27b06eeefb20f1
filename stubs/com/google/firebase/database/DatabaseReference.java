// Part of the in-process Firebase Realtime Database replacement (see FirebaseDatabase): a
// '/'-separated path into its tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DatabaseReference {
    private final FirebaseDatabase database;
    final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    /** Stores the object's fields at this path, replacing what was there. */
    public void setValue(Object value) {
        // This writes at once through Gson, which maps every non-transient field. The real
        // client's setValue returns a Task, completes asynchronously and maps public fields and
        // getters.
        JsonElement tree = new Gson().toJsonTree(value);
        synchronized (database) {
            JsonObject parent = database.root;
            String[] names = path.split("/");
            for (int i = 0; i < names.length - 1; i++) {
                JsonElement next = parent.get(names[i]);
                if (next == null || !next.isJsonObject()) {
                    next = new JsonObject();
                    parent.add(names[i], next);
                }
                parent = next.getAsJsonObject();
            }
            parent.add(names[names.length - 1], tree);
        }
    }

    /** Answers once, on the main thread, with what the path holds at that moment. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (String denied : database.deniedPaths) {
                    if (path.equals(denied) || path.startsWith(denied + "/")) {
                        listener.onCancelled(new DatabaseError("Permission denied"));
                        return;
                    }
                }
                listener.onDataChange(new DataSnapshot(read()));
            }
        });
    }

    private JsonElement read() {
        synchronized (database) {
            JsonElement node = database.root;
            for (String name : path.split("/")) {
                if (node == null || !node.isJsonObject()) {
                    return null;
                }
                node = node.getAsJsonObject().get(name);
            }
            return node == null ? null : node.deepCopy();
        }
    }
}
