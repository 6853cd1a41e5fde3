// Stand-in for Google's FirebaseAppIndex. Google Play services can't run here, and what Maven
// serves of Firebase is built on androidx, which can't take this code's support-library
// activities. One shared instance keeps every Indexable it is given, in order; getIndexed()
// reads them back and clear() forgets them. Safe to call from background threads.
package com.google.firebase.appindexing;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FirebaseAppIndex {

    private static final FirebaseAppIndex INSTANCE = new FirebaseAppIndex();

    private final List<Indexable> indexed = new ArrayList<>();

    public static FirebaseAppIndex getInstance() {
        return INSTANCE;
    }

    public synchronized void update(Indexable... indexables) {
        if (indexables == null) {
            throw new NullPointerException("indexables");
        }
        indexed.addAll(Arrays.asList(indexables));
    }

    /** A copy of everything passed to update, oldest first. */
    public synchronized List<Indexable> getIndexed() {
        return new ArrayList<>(indexed);
    }

    public synchronized void clear() {
        indexed.clear();
    }
}
