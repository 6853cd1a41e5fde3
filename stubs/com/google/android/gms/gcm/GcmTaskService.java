// Stand-in for Google's GcmTaskService. Google Play services can't run here, and what Maven serves of it is built on androidx,
// which can't take this code's support-library activities.
// A Service that runs a task when started with an intent whose action is SERVICE_ACTION_EXECUTE_TASK,
// passing onRunTask the intent's "tag" and "extras". Unlike the real one it runs the task on
// the calling thread.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class GcmTaskService extends Service {

    public static final String SERVICE_ACTION_EXECUTE_TASK = "com.google.android.gms.gcm.ACTION_TASK_READY";
    public static final String SERVICE_ACTION_INITIALIZE = "com.google.android.gms.gcm.SERVICE_ACTION_INITIALIZE";
    public static final String SERVICE_PERMISSION = "com.google.android.gms.permission.BIND_NETWORK_TASK_SERVICE";

    public abstract int onRunTask(TaskParams params);

    /** Called when scheduled tasks were lost (e.g. after an update) and should be rescheduled. */
    public void onInitializeTasks() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (SERVICE_ACTION_EXECUTE_TASK.equals(intent.getAction())) {
                onRunTask(new TaskParams(intent.getStringExtra("tag"), intent.getBundleExtra("extras")));
            } else if (SERVICE_ACTION_INITIALIZE.equals(intent.getAction())) {
                onInitializeTasks();
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
