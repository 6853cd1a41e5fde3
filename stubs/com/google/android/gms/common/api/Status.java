// Stand-in for Google's Status. Google Play services can't run here, and what Maven serves of it is built on androidx,
// which can't take this code's support-library activities.
// A status code (0 is success, as in CommonStatusCodes).
package com.google.android.gms.common.api;

public final class Status implements Result {

    public static final int SUCCESS = 0;
    public static final int ERROR = 13;

    public static final Status RESULT_SUCCESS = new Status(SUCCESS);

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccess() { return statusCode <= SUCCESS; }

    @Override
    public Status getStatus() { return this; }
}
