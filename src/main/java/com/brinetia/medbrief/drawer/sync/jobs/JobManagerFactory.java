package com.brinetia.medbrief.drawer.sync.jobs;

import android.content.Context;
import android.os.Build;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.birbit.android.jobqueue.scheduling.GcmJobSchedulerService;
import com.brinetia.medbrief.drawer.sync.service.GcmJobService;
import com.brinetia.medbrief.drawer.sync.service.SchedulerJobService;

/**
 * Holds the app's single JobManager. init() must run first (App.onCreate does it), or
 * getJobManager() returns null.
 */
public class JobManagerFactory {

    private static JobManager jobManager;

    /**
     * Builds the JobManager. Persistent jobs are woken through the framework JobScheduler on
     * API 21 and above, and through GCM below that.
     */
    public static synchronized void init(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;

        Configuration.Builder builder = new Configuration.Builder(appContext)
                .minConsumerCount(1) // always keep at least one consumer alive
                .maxConsumerCount(3) // up to 3 consumers at a time
                .loadFactor(3) // 3 jobs per consumer
                .consumerKeepAlive(120); // wait 2 minutes

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.scheduler(FrameworkJobSchedulerService.createSchedulerFor(appContext,
                    SchedulerJobService.class), true);
        } else {
            builder.scheduler(GcmJobSchedulerService.createSchedulerFor(appContext,
                    GcmJobService.class), true);
        }

        jobManager = new JobManager(builder.build());
    }

    public static synchronized JobManager getJobManager() {
        return jobManager;
    }
}
