// Stand-in for Google's gcm Task. Google Play services can't run here, and what Maven serves of it is built on androidx,
// which can't take this code's support-library activities.
// A scheduled unit of work: the service to wake and a tag (extras, network need and persistence
// are accepted and dropped).
package com.google.android.gms.gcm;

import android.os.Bundle;

public abstract class Task {

    private final String serviceName;
    private final String tag;

    protected Task(Builder b) {
        if (b.serviceName == null) {
            throw new IllegalArgumentException("Must provide an endpoint for this task by calling setService(ComponentName).");
        }
        if (b.tag == null) {
            throw new IllegalArgumentException("Must provide a tag for this task by calling setTag(String).");
        }
        this.serviceName = b.serviceName;
        this.tag = b.tag;
    }

    public String getServiceName() { return serviceName; }

    public String getTag() { return tag; }

    public abstract static class Builder {
        protected String serviceName;
        protected String tag;

        public abstract Task build();

        public abstract Builder setService(Class<? extends GcmTaskService> service);

        public abstract Builder setTag(String tag);

        public abstract Builder setExtras(Bundle extras);

        public abstract Builder setRequiredNetwork(int requiredNetwork);

        public abstract Builder setPersisted(boolean persisted);
    }
}
