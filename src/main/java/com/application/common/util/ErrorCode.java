/*
 * Defines integer result codes and maps each one to a user-facing message through getMessage.
 */
package com.application.common.util;

/**
 * This class contains the error codes and the messages shown to users.
 */

public class ErrorCode {

    public static final int VALIDATED = 100;

    public static final int MISSING_DETAILS = 200;

    public static final int IMPROPER_EMAIL = 201;

    public static final int NETWORK_FAILURE = 202;

    public static final int LOGIN_FAILURE = 203;

    public static final int IMPROPER_PASSWORD_LENGTH = 204;

    public static final int AUTHTOKEN_FAILURE = 401;
    public static final int DATAFAILURE = 500;

    /**
     * This method returns the message for the given code.
     */
    public static String getMessage(int code) {
        String message;
        // Codes without a case, such as AUTHTOKEN_FAILURE or DATAFAILURE, fall to default, so
        // getMessage(401) returns "No error found for this code".
        switch (code) {

            case VALIDATED:
                message = "Successfully validated";
                break;
            case MISSING_DETAILS:
                message = "Some details are missing";
                break;
            case IMPROPER_EMAIL:
                message = "Please Enter valid Email Address";
                break;
            case NETWORK_FAILURE:
                message = "There was a network error, please try again ";
                break;
            case LOGIN_FAILURE:
                message = "Could not login to the server, Please try again.";
                break;
            case IMPROPER_PASSWORD_LENGTH:
                // The 8 here is hard-coded and must be kept equal to Constants.PASSWORD_LENGTH.
                message = "Password length should be at least 8 characters";
                break;
            // A default placed before another case still matches only unlisted codes, because
            // label order does not affect matching.
            default:
                message = "No error found for this code";
                break;
            // ZERO_RESULTS is declared below, but as a compile-time constant it is still a legal
            // case label.
            case ZERO_RESULTS:
                message = "No location found for the given address.";
                break;


        }
        return message;
    }

    public static final int ZERO_RESULTS = 0;
}
