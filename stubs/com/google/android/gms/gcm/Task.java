// Stand-in for Google's gcm Task. Google Play services can't run here, and what Maven serves of it is built on androidx,
// which can't take this code's support-library activities.
// A scheduled unit of work: the service to wake, a tag, extras, network need and persistence.
// Network constants have the real values (the job queue library has them compiled in).
package com.google.android.gms.gcm;

import android.os.Bundle;

public abstract class Task {

    public static final int NETWORK_STATE_CONNECTED = 0;
    public static final int NETWORK_STATE_UNMETERED = 1;
    public static final int NETWORK_STATE_ANY = 2;

    private final String serviceName;
    private final String tag;
    private final Bundle extras;
    private final int requiredNetwork;
    private final boolean persisted;
    private final boolean updateCurrent;

    protected Task(Builder b) {
        if (b.serviceName == null) {
            throw new IllegalArgumentException("Must provide an endpoint for this task by calling setService(ComponentName).");
        }
        if (b.tag == null) {
            throw new IllegalArgumentException("Must provide a tag for this task by calling setTag(String).");
        }
        this.serviceName = b.serviceName;
        this.tag = b.tag;
        this.extras = b.extras;
        this.requiredNetwork = b.requiredNetwork;
        this.persisted = b.persisted;
        this.updateCurrent = b.updateCurrent;
    }

    public String getServiceName() { return serviceName; }

    public String getTag() { return tag; }

    public Bundle getExtras() { return extras; }

    public int getRequiredNetwork() { return requiredNetwork; }

    public boolean isPersisted() { return persisted; }

    public boolean isUpdateCurrent() { return updateCurrent; }

    public abstract static class Builder {
        protected String serviceName;
        protected String tag;
        protected Bundle extras;
        protected int requiredNetwork = NETWORK_STATE_CONNECTED;
        protected boolean persisted;
        protected boolean updateCurrent;

        public abstract Task build();

        public abstract Builder setService(Class<? extends GcmTaskService> service);

        public abstract Builder setTag(String tag);

        public abstract Builder setExtras(Bundle extras);

        public abstract Builder setRequiredNetwork(int requiredNetwork);

        public abstract Builder setPersisted(boolean persisted);

        public abstract Builder setUpdateCurrent(boolean updateCurrent);
    }
}
