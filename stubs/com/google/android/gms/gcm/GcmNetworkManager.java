// Stand-in for Google's GcmNetworkManager. Google Play services can't run here, and what Maven serves of it is built on androidx,
// which can't take this code's support-library activities.
// One manager per application keeps the scheduled tasks (a task with the tag and service of an
// existing one replaces it); cancelAllTasks removes a service's tasks. Nothing runs them by
// itself: start the service with GcmTaskService.SERVICE_ACTION_EXECUTE_TASK.
package com.google.android.gms.gcm;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class GcmNetworkManager {

    private static final Map<Context, GcmNetworkManager> INSTANCES = new WeakHashMap<>();

    private final List<Task> tasks = new ArrayList<>();

    private GcmNetworkManager() {
    }

    public static synchronized GcmNetworkManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        GcmNetworkManager manager = INSTANCES.get(app);
        if (manager == null) {
            manager = new GcmNetworkManager();
            INSTANCES.put(app, manager);
        }
        return manager;
    }

    public synchronized void schedule(Task task) {
        Iterator<Task> it = tasks.iterator();
        while (it.hasNext()) {
            Task t = it.next();
            if (t.getTag().equals(task.getTag()) && t.getServiceName().equals(task.getServiceName())) {
                it.remove();
            }
        }
        tasks.add(task);
    }

    public synchronized void cancelAllTasks(Class<? extends GcmTaskService> service) {
        Iterator<Task> it = tasks.iterator();
        while (it.hasNext()) {
            if (it.next().getServiceName().equals(service.getName())) {
                it.remove();
            }
        }
    }
}
