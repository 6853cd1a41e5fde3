/*
 * Job queue scheduler service for the GCM network manager backend; it returns the shared
 * JobManager so that scheduled wake-ups run jobs on the app's single queue.
 */
package com.brinetia.medbrief.drawer.sync.service;

import android.support.annotation.NonNull;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.GcmJobSchedulerService;
import com.brinetia.medbrief.drawer.sync.jobs.JobManagerFactory;

public class GcmJobService extends GcmJobSchedulerService {

    @NonNull
    @Override
    protected JobManager getJobManager() {
        return JobManagerFactory.getJobManager();
    }
}
