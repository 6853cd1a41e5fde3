package com.application.common.registration;

import android.util.Patterns;

import com.application.common.util.Constants;
import com.application.common.util.ErrorCode;
import com.application.common.util.StringUtils;

/**
 * This is a helper class which is used to validate the login data
 */
public class LoginHelper {

    /**
     * Check if given email and password is valid or not
     *
     * @param email    given email
     * @param password given password
     * @return formatted error code based on validity
     */
    public static int validate(String email, String password) {

        int code;

        if (ifEmpty(email) || ifEmpty(password)) {
            code = ErrorCode.MISSING_DETAILS;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            code = ErrorCode.IMPROPER_EMAIL;
        } else if (password.length() < Constants.PASSWORD_LENGTH) {
            code = ErrorCode.IMPROPER_PASSWORD_LENGTH;
        } else {
            code = ErrorCode.VALIDATED;
        }

        return code;
    }


    /**
     * Check if given email is valid or not
     *
     * @param email given email
     * @return formatted error code based on validity
     */
    public static int validateEmail(String email) {

        int code;

        if (ifEmpty(email)) {
            code = ErrorCode.MISSING_DETAILS;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            code = ErrorCode.IMPROPER_EMAIL;
        } else {
            code = ErrorCode.VALIDATED;
        }

        return code;
    }

    /**
     * Check if given input String is null or empty
     *
     * @param s string to be checked
     * @return true if it is empty, false otherwise
     */
    public static boolean ifEmpty(String s) {
        return StringUtils.isNullOrEmpty(s);
    }


}
