// Stand-in for Google's GcmTaskService. Google Play services can't run here, and what Maven serves of it is built on androidx,
// which can't take this code's support-library activities.
// A Service that runs a task when started with an intent whose action is SERVICE_ACTION_EXECUTE_TASK,
// passing onRunTask the intent's "extras". Unlike the real one it runs the task on
// the calling thread.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class GcmTaskService extends Service {

    public static final String SERVICE_ACTION_EXECUTE_TASK = "com.google.android.gms.gcm.ACTION_TASK_READY";

    public abstract int onRunTask(TaskParams params);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && SERVICE_ACTION_EXECUTE_TASK.equals(intent.getAction())) {
            onRunTask(new TaskParams(intent.getBundleExtra("extras")));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
