// Stand-in for Google's OneoffTask. Google Play services can't run here, and what Maven serves of it is built on androidx,
// which can't take this code's support-library activities.
// A Task run once, somewhere between windowStart and windowEnd seconds from scheduling.
package com.google.android.gms.gcm;

import android.os.Bundle;

public class OneoffTask extends Task {

    private final long windowStart;
    private final long windowEnd;

    private OneoffTask(Builder b) {
        super(b);
        if (b.windowStart < 0 || b.windowEnd < b.windowStart) {
            throw new IllegalArgumentException("Invalid execution window [" + b.windowStart + ", " + b.windowEnd + "]");
        }
        this.windowStart = b.windowStart;
        this.windowEnd = b.windowEnd;
    }

    public long getWindowStart() { return windowStart; }

    public long getWindowEnd() { return windowEnd; }

    @Override
    public String toString() {
        return "OneoffTask{" + getTag() + " -> " + getServiceName() + ", window=[" + windowStart + ", " + windowEnd + "]}";
    }

    public static class Builder extends Task.Builder {
        private long windowStart = -1;
        private long windowEnd = -1;

        public Builder() {
        }

        public Builder setExecutionWindow(long windowStartDelaySeconds, long windowEndDelaySeconds) {
            this.windowStart = windowStartDelaySeconds;
            this.windowEnd = windowEndDelaySeconds;
            return this;
        }

        @Override
        public Builder setService(Class<? extends GcmTaskService> service) {
            this.serviceName = service.getName();
            return this;
        }

        @Override
        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        @Override
        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        @Override
        public Builder setRequiredNetwork(int requiredNetwork) {
            this.requiredNetwork = requiredNetwork;
            return this;
        }

        @Override
        public Builder setPersisted(boolean persisted) {
            this.persisted = persisted;
            return this;
        }

        @Override
        public Builder setUpdateCurrent(boolean updateCurrent) {
            this.updateCurrent = updateCurrent;
            return this;
        }

        @Override
        public OneoffTask build() {
            return new OneoffTask(this);
        }
    }
}
