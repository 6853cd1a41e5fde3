// Stand-in for Google's Api. Google Play services can't run here, and what Maven serves of it is built on androidx,
// which can't take this code's support-library activities.
// Names one Play-services API that a GoogleApiClient can be built with.
package com.google.android.gms.common.api;

public final class Api {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() { return name; }

    @Override
    public String toString() { return "Api{" + name + "}"; }
}
