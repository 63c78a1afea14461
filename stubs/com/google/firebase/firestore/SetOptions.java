// Stand-in for Cloud Firestore's SetOptions (firebase-firestore is not served here). The app only writes with
// merge(): the given fields replace those of the same name and the others stay.
package com.google.firebase.firestore;

public final class SetOptions {
    private static final SetOptions MERGE = new SetOptions();

    private SetOptions() {
    }

    public static SetOptions merge() {
        return MERGE;
    }
}
