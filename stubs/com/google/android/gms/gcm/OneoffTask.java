// Stand-in for Google's OneoffTask. Google Play services can't run here, and what Maven serves of it is built on androidx,
// which can't take this code's support-library activities.
// A Task run once, somewhere between windowStart and windowEnd seconds from scheduling (the
// window is checked, then dropped).
package com.google.android.gms.gcm;

import android.os.Bundle;

public class OneoffTask extends Task {

    private OneoffTask(Builder b) {
        super(b);
        if (b.windowStart < 0 || b.windowEnd < b.windowStart) {
            throw new IllegalArgumentException("Invalid execution window [" + b.windowStart + ", " + b.windowEnd + "]");
        }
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
            return this;
        }

        @Override
        public Builder setRequiredNetwork(int requiredNetwork) {
            return this;
        }

        @Override
        public Builder setPersisted(boolean persisted) {
            return this;
        }

        @Override
        public OneoffTask build() {
            return new OneoffTask(this);
        }
    }
}
