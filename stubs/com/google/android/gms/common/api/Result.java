// Stand-in for Google's Result. Google Play services can't run here, and what Maven serves of it is built on androidx,
// which can't take this code's support-library activities.
// The outcome of a Play-services call, carrying its Status.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
