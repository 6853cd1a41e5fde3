// Stand-in for Google's TaskParams. Google Play services can't run here, and what Maven serves of it is built on androidx,
// which can't take this code's support-library activities.
// What a GcmTaskService is given when a task runs: the task's extras.
package com.google.android.gms.gcm;

import android.os.Bundle;

public class TaskParams {

    private final Bundle extras;

    public TaskParams(Bundle extras) {
        this.extras = extras;
    }

    public Bundle getExtras() { return extras; }
}
