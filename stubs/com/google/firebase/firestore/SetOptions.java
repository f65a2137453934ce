// Stand-in for Firestore's write options (part of the on-device Firestore stand-in): merge keeps the fields the data doesn't name.
package com.google.firebase.firestore;

public final class SetOptions {
    private static final SetOptions MERGE = new SetOptions();

    private SetOptions() {
    }

    public static SetOptions merge() {
        return MERGE;
    }
}
