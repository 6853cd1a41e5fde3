// Stand-in for Google's FirebaseUserActions. Google Play services can't run here, and what Maven
// serves of Firebase is built on androidx, which can't take this code's support-library
// activities. One shared instance keeps the actions given to start and to end, in order;
// getStarted()/getEnded() read them back and clear() forgets them.
package com.google.firebase.appindexing;

import java.util.ArrayList;
import java.util.List;

public class FirebaseUserActions {

    private static final FirebaseUserActions INSTANCE = new FirebaseUserActions();

    private final List<Action> started = new ArrayList<>();
    private final List<Action> ended = new ArrayList<>();

    public static FirebaseUserActions getInstance() {
        return INSTANCE;
    }

    public synchronized void start(Action action) {
        if (action == null) {
            throw new NullPointerException("action");
        }
        started.add(action);
    }

    public synchronized void end(Action action) {
        if (action == null) {
            throw new NullPointerException("action");
        }
        ended.add(action);
    }

    public synchronized List<Action> getStarted() {
        return new ArrayList<>(started);
    }

    public synchronized List<Action> getEnded() {
        return new ArrayList<>(ended);
    }

    public synchronized void clear() {
        started.clear();
        ended.clear();
    }
}
