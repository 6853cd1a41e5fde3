// Stand-in for Google's Api. Google Play services can't run here, and what Maven serves of it is built on androidx,
// which can't take this code's support-library activities.
// Stands for one Play-services API that a GoogleApiClient can be built with.
package com.google.android.gms.common.api;

public final class Api {
}
