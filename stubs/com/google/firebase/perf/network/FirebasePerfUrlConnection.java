// Stand-in for Firebase Performance (com.google.firebase.perf.network): hands the connection back unchanged and records nothing.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
