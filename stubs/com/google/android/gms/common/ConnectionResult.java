// Stand-in for Google's ConnectionResult. Google Play services can't run here, and what Maven serves of it is built on androidx,
// which can't take this code's support-library activities.
// Only a parameter type here: nothing connects, so no result is ever made.
package com.google.android.gms.common;

public final class ConnectionResult {
}
