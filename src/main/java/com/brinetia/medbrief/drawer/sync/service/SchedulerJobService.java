/*
 * Job queue scheduler service for the Android framework JobScheduler; it returns the same shared
 * JobManager from JobManagerFactory, so scheduled runs use the app's one queue.
 */
package com.brinetia.medbrief.drawer.sync.service;

import android.support.annotation.NonNull;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.brinetia.medbrief.drawer.sync.jobs.JobManagerFactory;

public class SchedulerJobService extends FrameworkJobSchedulerService {
    @NonNull
    @Override
    protected JobManager getJobManager() {
        return JobManagerFactory.getJobManager();
    }
}
