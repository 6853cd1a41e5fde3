// Stand-in for Google's ConnectionResult. Google Play services can't run here, and what Maven serves of it is built on androidx,
// which can't take this code's support-library activities.
// Holds an error code (SUCCESS or a failure) and an optional message.
package com.google.android.gms.common;

public final class ConnectionResult {

    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int NETWORK_ERROR = 7;
    public static final int INTERNAL_ERROR = 8;
    public static final int API_UNAVAILABLE = 16;

    private final int errorCode;
    private final String errorMessage;

    public ConnectionResult(int errorCode) {
        this(errorCode, null);
    }

    public ConnectionResult(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() { return errorCode; }

    public String getErrorMessage() { return errorMessage; }

    public boolean isSuccess() { return errorCode == SUCCESS; }

    @Override
    public String toString() {
        return "ConnectionResult{" + errorCode + (errorMessage == null ? "" : ", " + errorMessage) + "}";
    }
}
